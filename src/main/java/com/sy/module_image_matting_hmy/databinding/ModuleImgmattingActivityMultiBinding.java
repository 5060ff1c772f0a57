/*
 * Binds the module_imgmatting_activity_multi layout, whose root is a ConstraintLayout, to three
 * typed fields: an export ImageView, a MyActionBar and a RecyclerView. inflate creates the tree
 * and delegates to bind, which checks the three ids in declaration order and throws on the first
 * one not found. The resulting object is immutable, and its fields stay valid as long as the
 * inflated tree does.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.sy.module_image_matting_hmy.R;

public final class ModuleImgmattingActivityMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclMatting;

  /**
   * Reachable only from bind, which guarantees none of the arguments is null.
   */
  private ModuleImgmattingActivityMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExport, @NonNull MyActionBar myActionBar,
      @NonNull RecyclerView rclMatting) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.myActionBar = myActionBar;
    this.rclMatting = rclMatting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingActivityMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingActivityMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching is done
    // by hand below when the caller asks, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_imgmatting_activity_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingActivityMultiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Breaking out of this labeled block lands on the error path, leaving id at the value whose
    // lookup just failed.
    missingId: {
      id = R.id.btnExport;
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      // MyActionBar comes from a shared widget package; if the id matches a view of another class,
      // this assignment throws ClassCastException.
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rclMatting;
      RecyclerView rclMatting = ViewBindings.findChildViewById(rootView, id);
      if (rclMatting == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a tree whose root is not a ConstraintLayout.
      return new ModuleImgmattingActivityMultiBinding((ConstraintLayout) rootView, btnExport,
          myActionBar, rclMatting);
    }
    // For example, with btnExport present but rclMatting absent, the message ends with the
    // resource name of rclMatting, never of myActionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
