/*
 * Binds the template list page: a refreshable RecyclerView and an error area, a NestedScrollView
 * holding ErrorTipsView. inflate builds module_onekey_puzzle_fragment_item_template and passes the
 * root to bind. bind finds errorTipsContainerView, errorTipsView, rvTemplateView and
 * smartRefreshLayout by id, in that order. A binding is returned only when all four were found,
 * and the root must be a FrameLayout.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.module_onekey_puzzle_hmy.R;
import com.sy.module_onekey_puzzle_hmy.widget.ErrorTipsView;

/**
 * Binds the views of module_onekey_puzzle_fragment_item_template. If one is absent, bind throws NullPointerException.
 */
public final class ModuleOnekeyPuzzleFragmentItemTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView errorTipsContainerView;

  @NonNull
  public final ErrorTipsView errorTipsView;

  @NonNull
  public final RecyclerView rvTemplateView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ModuleOnekeyPuzzleFragmentItemTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView errorTipsContainerView,
      @NonNull ErrorTipsView errorTipsView,
      @NonNull RecyclerView rvTemplateView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.errorTipsContainerView = errorTipsContainerView;
    this.errorTipsView = errorTipsView;
    this.rvTemplateView = rvTemplateView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleFragmentItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleFragmentItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_fragment_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleFragmentItemTemplateBinding bind(@NonNull View rootView) {
    // Set before each lookup; once a lookup breaks out, it keeps that view's id for the message.
    int id;
    // A labeled block: any null result breaks past the return to the throw below, so no binding
    // with a null field can be made.
    missingId: {
      id = R.id.errorTipsContainerView;
      NestedScrollView errorTipsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsContainerView == null) {
        break missingId;
      }

      id = R.id.errorTipsView;
      // Looked up under rootView like the others, not under its container view.
      ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsView == null) {
        break missingId;
      }

      id = R.id.rvTemplateView;
      RecyclerView rvTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; another type throws
      // ClassCastException.
      return new ModuleOnekeyPuzzleFragmentItemTemplateBinding((FrameLayout) rootView, errorTipsContainerView, errorTipsView, rvTemplateView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only smartRefreshLayout is absent, the three earlier lookups succeed, id is
    // R.id.smartRefreshLayout, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
