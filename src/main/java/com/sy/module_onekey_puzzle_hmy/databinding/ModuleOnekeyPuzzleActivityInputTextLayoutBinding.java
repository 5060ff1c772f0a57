/*
 * Binds the text input screen's EditText and its close and confirm buttons. inflate makes
 * module_onekey_puzzle_activity_input_text_layout and passes the root to bind. bind checks
 * etInputView, ivClose and ivConfirm in that order and stops at the first one absent. All three
 * fields are non-null in any binding that is returned.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_onekey_puzzle_hmy.R;

/**
 * Binds the views of module_onekey_puzzle_activity_input_text_layout. If one is absent, bind throws NullPointerException.
 */
public final class ModuleOnekeyPuzzleActivityInputTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  private ModuleOnekeyPuzzleActivityInputTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm) {
    this.rootView = rootView;
    this.etInputView = etInputView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params from a parent are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityInputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the root goes through bind either way. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_input_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityInputTextLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it still holds the missing view's id.
    int id;
    missingId: {
      id = R.id.etInputView;
      EditText etInputView = ViewBindings.findChildViewById(rootView, id);
      if (etInputView == null) {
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

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new ModuleOnekeyPuzzleActivityInputTextLayoutBinding((LinearLayout) rootView, etInputView, ivClose, ivConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with etInputView and ivClose present but ivConfirm absent, the message names
    // ivConfirm's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
