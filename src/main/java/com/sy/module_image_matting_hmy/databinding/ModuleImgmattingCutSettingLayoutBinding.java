/*
 * Binds the module_imgmatting_cut_setting_layout layout, a ConstraintLayout holding one
 * RecyclerView, to a typed field. inflate builds the tree and passes it to bind. With a single
 * view to find, bind checks it directly and throws when it is absent, so it has no labeled block.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_image_matting_hmy.R;

public final class ModuleImgmattingCutSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCutDataView;

  private ModuleImgmattingCutSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCutDataView) {
    this.rootView = rootView;
    this.rvCutDataView = rvCutDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingCutSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes give no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingCutSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent; parent
    // is used only for layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_imgmatting_cut_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingCutSettingLayoutBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain null check replaces the labeled block used by the
    // larger bindings.
    int id = R.id.rvCutDataView;
    RecyclerView rvCutDataView = ViewBindings.findChildViewById(rootView, id);
    if (rvCutDataView == null) {
      // Turns the numeric id into its package:id/rvCutDataView resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new ModuleImgmattingCutSettingLayoutBinding((ConstraintLayout) rootView, rvCutDataView);
  }
}
