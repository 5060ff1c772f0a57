/*
 * Gives typed access to the layout fragment_fw_make_emoticon: the FrameLayout bannerContainer and
 * three ImageViews, makeGif, picToGif and videoToGif. The short inflate and bind overloads insert
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component. Those overloads give the layout id to ViewDataBinding, which builds the concrete
 * binding returned here as this type.
 */
package com.torvato.module_fw_emoticon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvato.module_fw_emoticon.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentFwMakeEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView makeGif;

  @NonNull
  public final ImageView picToGif;

  @NonNull
  public final ImageView videoToGif;

  /**
   * The parameter order is bannerContainer, makeGif, picToGif, videoToGif, and a subclass must
   * pass its views in exactly this order.
   */
  protected FragmentFwMakeEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView makeGif, ImageView picToGif, ImageView videoToGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.makeGif = makeGif;
    this.picToGif = picToGif;
    this.videoToGif = videoToGif;
  }

  @NonNull
  public static FragmentFwMakeEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwMakeEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a parent all end here with the same layout id, so the layout id
    // needs changing in this call and its two siblings below.
    return ViewDataBinding.<FragmentFwMakeEmoticonBinding>inflateInternal(inflater, R.layout.fragment_fw_make_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFwMakeEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwMakeEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment return a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentFwMakeEmoticonBinding>inflateInternal(inflater, R.layout.fragment_fw_make_emoticon, null, false, component);
  }

  public static FragmentFwMakeEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFwMakeEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_fw_make_emoticon, because that is the layout
    // id given to bind.
    return (FragmentFwMakeEmoticonBinding)bind(component, view, R.layout.fragment_fw_make_emoticon);
  }
}
