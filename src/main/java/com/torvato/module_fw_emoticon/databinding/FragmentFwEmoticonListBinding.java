/*
 * Gives typed access to the layout fragment_fw_emoticon_list: a RecyclerView, NewEmoticonList, and
 * a TextView, tvFwtitle, whose view id is tv_fwtitle. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component. Those overloads pass the layout id to ViewDataBinding, which produces the concrete
 * binding.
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

public abstract class FragmentFwEmoticonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView NewEmoticonList;

  @NonNull
  public final TextView tvFwtitle;

  /**
   * The parameter order is NewEmoticonList, then tvFwtitle, and any subclass must pass its views
   * in that order.
   */
  protected FragmentFwEmoticonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView NewEmoticonList, TextView tvFwtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NewEmoticonList = NewEmoticonList;
    this.tvFwtitle = tvFwtitle;
  }

  @NonNull
  public static FragmentFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFwEmoticonListBinding>inflateInternal(inflater, R.layout.fragment_fw_emoticon_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwEmoticonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached and lacks parent layout
    // parameters.
    return ViewDataBinding.<FragmentFwEmoticonListBinding>inflateInternal(inflater, R.layout.fragment_fw_emoticon_list, null, false, component);
  }

  public static FragmentFwEmoticonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFwEmoticonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_fw_emoticon_list, the layout id handed to
    // bind.
    return (FragmentFwEmoticonListBinding)bind(component, view, R.layout.fragment_fw_emoticon_list);
  }
}
