/*
 * Gives typed access to the crop screen's UCropView and MyActionBar. inflate creates
 * module_onekey_puzzle_activity_crop_image and passes it to bind. bind finds both children by id,
 * in that order, and builds the binding only when both exist.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.sy.module_onekey_puzzle_hmy.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binds the views of module_onekey_puzzle_activity_crop_image. If one is absent, bind throws NullPointerException.
 */
public final class ModuleOnekeyPuzzleActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final MyActionBar myActionBar;

  private ModuleOnekeyPuzzleActivityCropImageBinding(@NonNull LinearLayout rootView,
      @NonNull UCropView cropView,
      @NonNull MyActionBar myActionBar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.myActionBar = myActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is added afterwards only
    // if attachToParent is set.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the exception after the block names the one not found.
    int id;
    missingId: {
      id = R.id.cropView;
      // A null result jumps past the constructor call to the throw below.
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleOnekeyPuzzleActivityCropImageBinding((LinearLayout) rootView, cropView, myActionBar);
    }
    // For a missing myActionBar, cropView was already found, so id is R.id.myActionBar and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
