/*
 * Binds the layout module_imgmatting_paint_setting_layout to its ConstraintLayout root, a SeekBar
 * and a TextView. bind resolves seekBar and then tvName, and the private constructor stores them.
 * Nothing is looked up again after construction, and getRoot always returns the view that was
 * bound.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_image_matting_hmy.R;

public final class ModuleImgmattingPaintSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvName;

  private ModuleImgmattingPaintSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar seekBar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingPaintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout parameters; it must be added to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingPaintSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_imgmatting_paint_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingPaintSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in one of two ways: a normal return once both children are found, or
    // a break that falls through to the exception with id still set to the child that failed.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ModuleImgmattingPaintSettingLayoutBinding((ConstraintLayout) rootView, seekBar,
          tvName);
    }
    // getResourceName turns the numeric id into its resource name, so the exception reports which
    // child is missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
