/*
 * Binds the layout module_onekey_puzzle_activity_material to a ConstraintLayout root and six
 * required children. These are a NestedScrollView, an ErrorTipsView, a FrameLayout, a
 * MagicIndicator, a MyActionBar and a NoScrollViewPager. Both inflate overloads delegate to bind,
 * which looks each child up once in field order and either builds the binding or throws. After
 * construction, the fields and root never change.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.dorvevo.common.mvvm.widget.NoScrollViewPager;
import com.sy.module_onekey_puzzle_hmy.R;
import com.sy.module_onekey_puzzle_hmy.widget.ErrorTipsView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleOnekeyPuzzleActivityMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both errorTipsContainerView and errorTipsView are required, so a layout that drops either one
   * makes bind throw.
   */
  @NonNull
  public final NestedScrollView errorTipsContainerView;

  @NonNull
  public final ErrorTipsView errorTipsView;

  @NonNull
  public final FrameLayout flLayoutAd;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ModuleOnekeyPuzzleActivityMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView errorTipsContainerView, @NonNull ErrorTipsView errorTipsView,
      @NonNull FrameLayout flLayoutAd, @NonNull MagicIndicator magicIndicator,
      @NonNull MyActionBar myActionBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.errorTipsContainerView = errorTipsContainerView;
    this.errorTipsView = errorTipsView;
    this.flLayoutAd = flLayoutAd;
    this.magicIndicator = magicIndicator;
    this.myActionBar = myActionBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; parent only supplies layout parameters, and attaching
    // happens in the next step only when asked.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves the id of the first absent child for the
    // message. For example, with the first four children present and myActionBar absent, the
    // message names myActionBar and viewPager is not searched.
    missingId: {
      id = R.id.errorTipsContainerView;
      NestedScrollView errorTipsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsContainerView == null) {
        break missingId;
      }

      id = R.id.errorTipsView;
      ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsView == null) {
        break missingId;
      }

      // The resource id is spelled fl_layout_ad while the field is flLayoutAd, so a search of the
      // layout for the field name will not find it.
      id = R.id.fl_layout_ad;
      FrameLayout flLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutAd == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six children are non-null here. The cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new ModuleOnekeyPuzzleActivityMaterialBinding((ConstraintLayout) rootView,
          errorTipsContainerView, errorTipsView, flLayoutAd, magicIndicator, myActionBar, viewPager);
    }
    // Reached only by a break. getResourceName gives the child's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
