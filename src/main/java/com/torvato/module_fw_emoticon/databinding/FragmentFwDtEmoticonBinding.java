/*
 * Gives typed access to the layout fragment_fw_dt_emoticon: two TextViews, hotTab and newTab, and
 * a RecyclerView. The short inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take a
 * component. Those overloads pass the layout id to ViewDataBinding, which builds the concrete
 * binding, and the result is returned cast to this type.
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

public abstract class FragmentFwDtEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotTab;

  @NonNull
  public final TextView newTab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters come in the order hotTab, newTab, recyclerView, so a subclass must pass its
   * views in that order whatever slot numbers its view table gives them.
   */
  protected FragmentFwDtEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotTab, TextView newTab, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotTab = hotTab;
    this.newTab = newTab;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFwDtEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to root before it is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwDtEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete class and the view tree; this is the single place the three
    // overloads above finally reach for a parented inflate.
    return ViewDataBinding.<FragmentFwDtEmoticonBinding>inflateInternal(inflater, R.layout.fragment_fw_dt_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFwDtEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFwDtEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the view is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<FragmentFwDtEmoticonBinding>inflateInternal(inflater, R.layout.fragment_fw_dt_emoticon, null, false, component);
  }

  public static FragmentFwDtEmoticonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFwDtEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_fw_dt_emoticon, because that is the
    // layout id given to bind.
    return (FragmentFwDtEmoticonBinding)bind(component, view, R.layout.fragment_fw_dt_emoticon);
  }
}
