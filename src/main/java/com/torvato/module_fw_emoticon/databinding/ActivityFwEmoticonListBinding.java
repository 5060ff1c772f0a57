/*
 * Gives typed access to the layout activity_fw_emoticon_list, whose only named view is the
 * FrameLayout with id fragment. The short inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads that take a
 * component. Those overloads hand the layout id to ViewDataBinding, which builds the concrete
 * binding and returns it cast to this type.
 */
package com.torvato.module_fw_emoticon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvato.module_fw_emoticon.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityFwEmoticonListBinding extends ViewDataBinding {
  /**
   * Final, so it is assigned once in the constructor and points at the same view for the binding's
   * whole life.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight through to ViewDataBinding.
   */
  protected ActivityFwEmoticonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it; with true, the returned binding's root is already inside root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFwEmoticonListBinding>inflateInternal(inflater, R.layout.activity_fw_emoticon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the root view gets no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityFwEmoticonListBinding>inflateInternal(inflater, R.layout.activity_fw_emoticon_list, null, false, component);
  }

  public static ActivityFwEmoticonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFwEmoticonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_fw_emoticon_list, because this is the
    // layout id handed to bind.
    return (ActivityFwEmoticonListBinding)bind(component, view, R.layout.activity_fw_emoticon_list);
  }
}
