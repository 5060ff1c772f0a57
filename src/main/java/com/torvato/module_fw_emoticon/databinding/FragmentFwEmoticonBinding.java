/*
 * Gives typed access to the layout fragment_fw_emoticon: two RecyclerViews, HotEmoticonList and
 * NewEmoticonList, and two TextViews, hotMore and newMore. The short inflate and bind overloads
 * add DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take a
 * component. Those overloads hand the layout id to ViewDataBinding, which creates the concrete
 * binding returned here.
 */
package com.torvato.module_fw_emoticon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvato.module_fw_emoticon.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentFwEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView HotEmoticonList;

  @NonNull
  public final RecyclerView NewEmoticonList;

  @NonNull
  public final TextView hotMore;

  @NonNull
  public final TextView newMore;

  /**
   * The parameter order is HotEmoticonList, NewEmoticonList, hotMore, newMore, and a subclass must
   * match it regardless of its own slot numbering.
   */
  protected FragmentFwEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView HotEmoticonList, RecyclerView NewEmoticonList, TextView hotMore, TextView newMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.HotEmoticonList = HotEmoticonList;
    this.NewEmoticonList = NewEmoticonList;
    this.hotMore = hotMore;
    this.newMore = newMore;
  }

  @NonNull
  public static FragmentFwEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false uses root only for layout parameters; true adds the view to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFwEmoticonBinding>inflateInternal(inflater, R.layout.fragment_fw_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFwEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment give a detached view without parent layout parameters.
    return ViewDataBinding.<FragmentFwEmoticonBinding>inflateInternal(inflater, R.layout.fragment_fw_emoticon, null, false, component);
  }

  public static FragmentFwEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFwEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_fw_emoticon, because that layout id is what
    // bind is asked to match.
    return (FragmentFwEmoticonBinding)bind(component, view, R.layout.fragment_fw_emoticon);
  }
}
