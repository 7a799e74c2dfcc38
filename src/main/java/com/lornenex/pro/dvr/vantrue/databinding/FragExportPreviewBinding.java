/*
 * Binds the export preview layout: a zoomable ImageViewTouch, delete, share and sync buttons, and
 * a toolbar. Either inflate overload inflates the layout detached, optionally adds it to the given
 * parent, and passes it to bind. bind finds the five children in order and returns an instance
 * only when all are present; otherwise it throws naming the first id it could not find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragExportPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFileDel;

  @NonNull
  public final AppCompatImageButton btnFileShare;

  @NonNull
  public final AppCompatImageButton btnFileSync;

  /**
   * ImageViewTouch comes from the imagezoom library; this class only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final AppToolbar toolbar;

  public FragExportPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnFileDel, @NonNull AppCompatImageButton btnFileShare,
      @NonNull AppCompatImageButton btnFileSync, @NonNull ImageViewTouch imageView,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnFileDel = btnFileDel;
    this.btnFileShare = btnFileShare;
    this.btnFileSync = btnFileSync;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root, not parent, so bind receives the view
    // whose children it searches; parent only supplies layout parameters here and must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.frag_export_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExportPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_file_del;
      AppCompatImageButton btnFileDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.btn_file_share;
      AppCompatImageButton btnFileShare = ViewBindings.findChildViewById(rootView, id);
      if (btnFileShare == null) {
        break missingId;
      }

      id = R.id.btn_file_sync;
      AppCompatImageButton btnFileSync = ViewBindings.findChildViewById(rootView, id);
      if (btnFileSync == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageViewTouch imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this point means all five lookups succeeded; the cast requires the inflated root
      // to be a LinearLayout.
      return new FragExportPreviewBinding((LinearLayout) rootView, btnFileDel, btnFileShare,
          btnFileSync, imageView, toolbar);
    }
    // With the three buttons found but image_view absent, id is R.id.image_view and the toolbar
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
