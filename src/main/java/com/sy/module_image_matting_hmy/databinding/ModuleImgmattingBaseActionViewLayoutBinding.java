/*
 * Binds the module_imgmatting_base_action_view_layout layout, a ConstraintLayout with a
 * RelativeLayout bottom container, close and confirm ImageViews and a title TextView. inflate
 * creates the tree and bind resolves the four ids in order. bind returns an immutable binding only
 * when all four are present and otherwise throws with the first missing id. bottomContainer is
 * exposed as a RelativeLayout so callers can add or replace its content.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_image_matting_hmy.R;

public final class ModuleImgmattingBaseActionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, reached only from bind, which ensures no argument is null.
   */
  private ModuleImgmattingBaseActionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingBaseActionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params derived from its layout_ attributes until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingBaseActionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; false keeps the inflater returning the root so
    // bind receives it, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.module_imgmatting_base_action_view_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingBaseActionViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Any null lookup leaves the block early; id then holds that view's id for the error message.
    missingId: {
      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; a tree with another root type throws ClassCastException
      // at this cast.
      return new ModuleImgmattingBaseActionViewLayoutBinding((ConstraintLayout) rootView,
          bottomContainer, ivClose, ivConfirm, tvTitle);
    }
    // For example, if ivClose is found but ivConfirm is not, the message carries ivConfirm's
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
