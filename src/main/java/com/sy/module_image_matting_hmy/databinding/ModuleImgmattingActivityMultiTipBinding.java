/*
 * Binds the module_imgmatting_activity_multi_tip layout, a NestedScrollView holding a next
 * TextView, a Banner, a MyActionBar and a RecyclerView. Either inflate overload creates the tree
 * and calls bind. bind resolves the four ids in order and builds the binding only when every one
 * is found, otherwise it throws. Unlike most layouts in this package, the root is a
 * NestedScrollView, which is why getRoot and the final cast use that type.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.sy.module_image_matting_hmy.R;
import com.youth.banner.Banner;

public final class ModuleImgmattingActivityMultiTipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Banner is a third-party carousel view; bind only locates it, and any adapter or images must be
   * supplied by the caller.
   */
  @NonNull
  public final Banner mattPreviewBanner;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclBannerTag;

  private ModuleImgmattingActivityMultiTipBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnNext, @NonNull Banner mattPreviewBanner,
      @NonNull MyActionBar myActionBar, @NonNull RecyclerView rclBannerTag) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.mattPreviewBanner = mattPreviewBanner;
    this.myActionBar = myActionBar;
    this.rclBannerTag = rclBannerTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingActivityMultiTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are dropped until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingActivityMultiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; attach stays false so the inflater
    // returns the NestedScrollView root, not the parent.
    View root = inflater.inflate(R.layout.module_imgmatting_activity_multi_tip, parent, false);
    // attachToParent set with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingActivityMultiTipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // All four lookups must succeed to reach the return; any null jumps past it to the throw.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mattPreviewBanner;
      // A view under mattPreviewBanner that is not a Banner fails this assignment with
      // ClassCastException.
      Banner mattPreviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (mattPreviewBanner == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rclBannerTag;
      RecyclerView rclBannerTag = ViewBindings.findChildViewById(rootView, id);
      if (rclBannerTag == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a NestedScrollView, for example if bind
      // is called on a child of the tree rather than its root.
      return new ModuleImgmattingActivityMultiTipBinding((NestedScrollView) rootView, btnNext,
          mattPreviewBanner, myActionBar, rclBannerTag);
    }
    // getResourceName maps the numeric id to its package:id/entry name, so the error shows, for
    // example, rclBannerTag instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
