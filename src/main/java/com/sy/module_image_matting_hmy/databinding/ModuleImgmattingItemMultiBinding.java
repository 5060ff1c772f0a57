/*
 * Binds the layout module_imgmatting_item_multi to typed fields: a ConstraintLayout root, two
 * ShapeableImageViews, a ProgressBar and a TextView. Both inflate overloads end in bind, which is
 * the only place the child views are looked up. The private constructor only stores what bind
 * found, so every instance holds four non-null children from a single root.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sy.module_image_matting_hmy.R;

public final class ModuleImgmattingItemMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ShapeableImageView ivBottomBar;

  @NonNull
  public final ProgressBar mattingProgress;

  @NonNull
  public final TextView tvName;

  private ModuleImgmattingItemMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull ShapeableImageView ivBottomBar,
      @NonNull ProgressBar mattingProgress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomBar = ivBottomBar;
    this.mattingProgress = mattingProgress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingItemMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout parameters and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingItemMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters. The add happens separately below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_imgmatting_item_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingItemMultiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first child not found.
    // For example, if ivBg and ivBottomBar exist but mattingProgress does not, the message names
    // mattingProgress and tvName is never searched.
    missingId: {
      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBottomBar;
      ShapeableImageView ivBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBar == null) {
        break missingId;
      }

      id = R.id.mattingProgress;
      ProgressBar mattingProgress = ViewBindings.findChildViewById(rootView, id);
      if (mattingProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ModuleImgmattingItemMultiBinding((ConstraintLayout) rootView, ivBg, ivBottomBar,
          mattingProgress, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
