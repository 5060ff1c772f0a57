/*
 * Binds the share screen's preview image and its save and share buttons. inflate turns
 * module_onekey_puzzle_activity_share_layout into a view and passes it to bind. bind looks up
 * ivPreviewImg, tvSaveAlbum, tvShareQq and tvShareWx in that order. The binding exists only when
 * all four were found; otherwise bind throws with the resource name of the first missing one.
 */
package com.sy.module_onekey_puzzle_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_onekey_puzzle_hmy.R;

/**
 * Binds the views of module_onekey_puzzle_activity_share_layout. If one is absent, bind throws NullPointerException.
 */
public final class ModuleOnekeyPuzzleActivityShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreviewImg;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareWx;

  private ModuleOnekeyPuzzleActivityShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPreviewImg,
      @NonNull TextView tvSaveAlbum,
      @NonNull TextView tvShareQq,
      @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.ivPreviewImg = ivPreviewImg;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvShareQq = tvShareQq;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is added to it next when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityShareLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; the throw after the block reads it.
    int id;
    missingId: {
      id = R.id.ivPreviewImg;
      // Looks among the views under rootView for the id, and gets null when none matches.
      ImageView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
        break missingId;
      }

      id = R.id.tvSaveAlbum;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tvShareQq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout with another root type throws here.
      return new ModuleOnekeyPuzzleActivityShareLayoutBinding((LinearLayout) rootView, ivPreviewImg, tvSaveAlbum, tvShareQq, tvShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
