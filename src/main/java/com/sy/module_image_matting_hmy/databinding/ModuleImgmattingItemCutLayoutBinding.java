/*
 * Binds the module_imgmatting_item_cut_layout layout, a ConstraintLayout holding a cover
 * ImageView, a name TextView and a plain View named vSelectStatus. inflate builds the tree and
 * calls bind. bind finds the three ids in order and constructs the binding only when all three
 * exist. If any one is absent, bind throws and reports the first missing id.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_image_matting_hmy.R;

public final class ModuleImgmattingItemCutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCutCover;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as plain View, so any view class under this id is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vSelectStatus;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ModuleImgmattingItemCutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCutCover, @NonNull TextView tvName, @NonNull View vSelectStatus) {
    this.rootView = rootView;
    this.ivCutCover = ivCutCover;
    this.tvName = tvName;
    this.vSelectStatus = vSelectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingItemCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give no layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingItemCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root needed by bind; if
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.module_imgmatting_item_cut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingItemCutLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Breaking out of this block skips the return and goes to the throw.
    missingId: {
      id = R.id.ivCutCover;
      ImageView ivCutCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCutCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSelectStatus;
      // Being a plain View, this lookup cannot fail a cast; only a null result breaks out.
      View vSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (vSelectStatus == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even after all three
      // views are found.
      return new ModuleImgmattingItemCutLayoutBinding((ConstraintLayout) rootView, ivCutCover,
          tvName, vSelectStatus);
    }
    // For example, with tvName present and vSelectStatus absent, the message ends with
    // vSelectStatus's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
