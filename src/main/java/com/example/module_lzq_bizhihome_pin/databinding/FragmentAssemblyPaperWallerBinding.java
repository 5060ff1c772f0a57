/*
 * Gives typed, non-null access to the eight views with ids in fragment_assembly_paper_waller: a
 * banner frame and image, three lists and three texts. inflate creates the layout and its binding
 * together, while bind attaches a binding to a root inflated elsewhere. Both go through the module
 * mapper, which builds FragmentAssemblyPaperWallerBindingImpl.
 */
package com.example.module_lzq_bizhihome_pin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_bizhihome_pin.R;

public abstract class FragmentAssemblyPaperWallerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMore2;

  @NonNull
  public final TextView tvMore3;

  /**
   * _localFieldCount is the number of observables the binding tracks; the generated subclass
   * passes 0.
   */
  protected FragmentAssemblyPaperWallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, ImageView ivBanner, RecyclerView rvList,
      RecyclerView rvList2, RecyclerView rvList3, TextView tvMore, TextView tvMore2,
      TextView tvMore3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivBanner = ivBanner;
    this.rvList = rvList;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.tvMore = tvMore;
    this.tvMore2 = tvMore2;
    this.tvMore3 = tvMore3;
  }

  @NonNull
  public static FragmentAssemblyPaperWallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root's layout params are still read against that
    // parent.
    return ViewDataBinding.<FragmentAssemblyPaperWallerBinding>inflateInternal(inflater, R.layout.fragment_assembly_paper_waller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssemblyPaperWallerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped, so the caller sets params when
    // adding it.
    return inflate(inflater, null, false);
  }

  public static FragmentAssemblyPaperWallerBinding bind(@NonNull View view) {
    // The view must be this layout's root and still carry its compiled tag; otherwise the module
    // mapper throws.
    return (FragmentAssemblyPaperWallerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_assembly_paper_waller);
  }
}
