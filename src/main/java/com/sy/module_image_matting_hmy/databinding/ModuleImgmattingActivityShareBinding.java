/*
 * Binds the module_imgmatting_activity_share layout, a ConstraintLayout with a thumbnail
 * ImageView, a title TextView, a save Button, three TextView buttons, a MyActionBar and a Flow
 * helper, to eight final fields. inflate produces the tree and passes it to bind. bind looks each
 * id up in the order the fields are declared and calls the private constructor only after all
 * eight are found, so the constructor never sees null. If any view is absent, bind throws instead
 * of returning, naming the first id it could not find.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvevo.common.mvvm.widget.MyActionBar;
import com.sy.module_image_matting_hmy.R;

public final class ModuleImgmattingActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final TextView btnWechatCircle;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it is looked up by
   * id like the other views and exposed so callers can change its settings.
   */
  @NonNull
  public final Flow flowBottom;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Called only by bind once all eight lookups are non-null.
   */
  private ModuleImgmattingActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMore, @NonNull Button btnSave, @NonNull TextView btnWechat,
      @NonNull TextView btnWechatCircle, @NonNull Flow flowBottom, @NonNull ImageView ivThumb,
      @NonNull MyActionBar myActionBar, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnSave = btnSave;
    this.btnWechat = btnWechat;
    this.btnWechatCircle = btnWechatCircle;
    this.flowBottom = flowBottom;
    this.ivThumb = ivThumb;
    this.myActionBar = myActionBar;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not the parent, comes back for bind; the
    // attach flag is honoured by the addView below.
    View root = inflater.inflate(R.layout.module_imgmatting_activity_share, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingActivityShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // A null from any of the eight lookups breaks to the throw, and the constructor is never
    // called on a partial set.
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // Declared as Button; if the view with this id is of a class that is not a Button, this
      // assignment throws ClassCastException, not the missing-view error.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btnWechatCircle;
      TextView btnWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatCircle == null) {
        break missingId;
      }

      id = R.id.flowBottom;
      // Found by id in the same way as visible views.
      Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException even though
      // every child was found.
      return new ModuleImgmattingActivityShareBinding((ConstraintLayout) rootView, btnMore, btnSave,
          btnWechat, btnWechatCircle, flowBottom, ivThumb, myActionBar, tvShareTitle);
    }
    // Only the first absent id is named: with btnSave and ivThumb both missing, the message shows
    // btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
