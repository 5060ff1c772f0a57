/*
 * Gives typed, non-null access to fragment_model_lib's two frames, flLayout and flLayoutAd.
 * inflate builds the layout and its binding together. bind attaches a binding to a root inflated
 * elsewhere, and the module mapper accepts that root only while it still carries this layout's
 * tag.
 */
package com.example.module_lzq_bizhihome_pin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_bizhihome_pin.R;

public abstract class FragmentModelLibBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flLayoutAd;

  /**
   * Subclasses pass their observable count, then the two frames in this order.
   */
  protected FragmentModelLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, FrameLayout flLayoutAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.flLayoutAd = flLayoutAd;
  }

  @NonNull
  public static FragmentModelLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same one bind passes.
    return ViewDataBinding.<FragmentModelLibBinding>inflateInternal(inflater, R.layout.fragment_model_lib, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModelLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes take effect only once the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  public static FragmentModelLibBinding bind(@NonNull View view) {
    return (FragmentModelLibBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_model_lib);
  }
}
