/*
 * Holds typed references to the views of the module_imgmatting_activity layout so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the eleven child views by id in a fixed order and only then calls the private constructor;
 * callers may also call bind on a tree they inflated themselves. Each public field is final and
 * set once, so one binding object always describes one complete tree, and bind throws rather than
 * return a binding with any view absent.
 */
package com.sy.module_image_matting_hmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_image_matting_hmy.R;
import com.sy.module_image_matting_hmy.customview.CutView;
import com.sy.module_image_matting_hmy.customview.PhotoEditView;

public final class ModuleImgmattingActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnContrast;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnUndo;

  /**
   * Typed as the module's own CutView, so callers need no cast; bind fails with ClassCastException
   * if the view under this id is of another class.
   */
  @NonNull
  public final CutView cutView;

  @NonNull
  public final PhotoEditView photoEditView;

  @NonNull
  public final RelativeLayout rlActionContainer;

  @NonNull
  public final RecyclerView rvActionListView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * references are stored unchecked.
   */
  private ModuleImgmattingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnContrast, @NonNull ImageView btnExport,
      @NonNull ImageView btnRedo, @NonNull ImageView btnRefresh, @NonNull ImageView btnUndo,
      @NonNull CutView cutView, @NonNull PhotoEditView photoEditView,
      @NonNull RelativeLayout rlActionContainer, @NonNull RecyclerView rvActionListView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContrast = btnContrast;
    this.btnExport = btnExport;
    this.btnRedo = btnRedo;
    this.btnRefresh = btnRefresh;
    this.btnUndo = btnUndo;
    this.cutView = cutView;
    this.photoEditView = photoEditView;
    this.rlActionContainer = rlActionContainer;
    this.rvActionListView = rvActionListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleImgmattingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleImgmattingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout params of that parent's type, and always false
    // for attach: with true the inflater would return the parent instead of the root that bind
    // needs.
    View root = inflater.inflate(R.layout.module_imgmatting_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleImgmattingActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each failed lookup breaks out of this block straight to the throw, skipping the return, so
    // only a full set of found views reaches the constructor.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView; a match of the wrong class fails the implicit
      // cast on this assignment with ClassCastException instead of reaching the throw.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContrast;
      ImageView btnContrast = ViewBindings.findChildViewById(rootView, id);
      if (btnContrast == null) {
        break missingId;
      }

      id = R.id.btnExport;
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cutView;
      CutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.photoEditView;
      PhotoEditView photoEditView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditView == null) {
        break missingId;
      }

      id = R.id.rlActionContainer;
      RelativeLayout rlActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlActionContainer == null) {
        break missingId;
      }

      id = R.id.rvActionListView;
      RecyclerView rvActionListView = ViewBindings.findChildViewById(rootView, id);
      if (rvActionListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ModuleImgmattingActivityBinding((ConstraintLayout) rootView, btnBack, btnContrast,
          btnExport, btnRedo, btnRefresh, btnUndo, cutView, photoEditView, rlActionContainer,
          rvActionListView, toolbar);
    }
    // Only the first absent id in lookup order is reported: if btnBack and btnRefresh are both
    // missing, the message names btnBack, in its package:id/entry form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
