/*
 * Binds the layout module_onekey_puzzle_template_item_layout to a ConstraintLayout root holding a
 * ShapeableImageView and two TextViews. bind checks ivCover, then tvTemplateName, then tvUseCount,
 * and the private constructor stores them. Both inflate overloads return a binding only if all
 * three children are present.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sy.module_onekey_puzzle_hmy.R;

public final class ModuleOnekeyPuzzleTemplateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvUseCount;

  private ModuleOnekeyPuzzleTemplateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvTemplateName,
      @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTemplateName = tvTemplateName;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot to a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false here, a parent only contributes layout parameters; the
    // separate addView below is what actually attaches the view.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_template_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleTemplateItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child currently being searched, so the first null result breaks out with that
    // id. If ivCover exists but tvTemplateName does not, the message names tvTemplateName and
    // tvUseCount is skipped.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvUseCount;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only when the root of the bound view is that type; any
      // other root throws ClassCastException here.
      return new ModuleOnekeyPuzzleTemplateItemLayoutBinding((ConstraintLayout) rootView, ivCover,
          tvTemplateName, tvUseCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
