/*
 * Holds typed references to the dialog_template views. inflate builds the layout and hands it to
 * bind. bind looks up each required child by id and returns a binding with all five set, or throws
 * naming the first id that is absent. The root must be a ConstraintLayout, since bind casts it.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.sy.module_onekey_puzzle_hmy.R;

/**
 * Binds the views of dialog_template. If one is absent, bind throws NullPointerException.
 */
public final class DialogTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ShapeableImageView rivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCount;

  private DialogTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss,
      @NonNull ImageView ivEnter,
      @NonNull ShapeableImageView rivCover,
      @NonNull TextView tvTitle,
      @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivEnter = ivEnter;
    this.rivCover = rivCover;
    this.tvTitle = tvTitle;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. Attaching is
    // done by hand next, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block on null, so reaching the return means all five views
    // exist.
    missingId: {
      id = R.id.ivDismiss;
      // Searches the views under rootView for the id, not rootView itself.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.rivCover;
      ShapeableImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseCount;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      return new DialogTemplateBinding((ConstraintLayout) rootView, ivDismiss, ivEnter, rivCover, tvTitle, tvUseCount);
    }
    // For example, if ivDismiss and ivEnter are found but rivCover is not, id still holds
    // R.id.rivCover and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
