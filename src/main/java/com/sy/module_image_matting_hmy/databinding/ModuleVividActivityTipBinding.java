/*
 * Binds the layout module_vivid_activity_tip, whose root is a NestedScrollView. It holds a
 * TextView, a Banner, a MyActionBar and a RecyclerView. bind looks the four children up in field
 * order and fails on the first one absent. The inflate overloads only produce a root for bind to
 * resolve.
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

public final class ModuleVividActivityTipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Banner mattPreviewBanner;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rclBannerTag;

  private ModuleVividActivityTipBinding(@NonNull NestedScrollView rootView,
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
  public static ModuleVividActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVividActivityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lends its layout parameters, because the attach step is always
    // false at this point.
    View root = inflater.inflate(R.layout.module_vivid_activity_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVividActivityTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnNext, mattPreviewBanner, myActionBar, rclBannerTag. If only rclBannerTag is
    // absent, the first three are found and the exception names rclBannerTag. If btnNext is
    // absent, nothing after it is searched.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mattPreviewBanner;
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

      // The cast requires the bound root to be a NestedScrollView; a root of another type throws
      // ClassCastException after all four lookups succeed.
      return new ModuleVividActivityTipBinding((NestedScrollView) rootView, btnNext,
          mattPreviewBanner, myActionBar, rclBannerTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
