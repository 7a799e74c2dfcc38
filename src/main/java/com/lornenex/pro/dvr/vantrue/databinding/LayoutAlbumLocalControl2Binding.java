/*
 * Binds the album_local_control_2 layout, which adds a trim button to the delete and sync buttons.
 * Both inflate overloads hand the new root to bind, which finds the three buttons under it and
 * fails on the first one it cannot find. Use bind alone for a root inflated elsewhere. The root
 * ConstraintLayout is exposed twice, as rootView and as albumControl.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutAlbumLocalControl2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout albumControl;

  @NonNull
  public final AppCompatImageButton btnFileDel;

  @NonNull
  public final AppCompatImageButton btnFileSync;

  @NonNull
  public final AppCompatImageButton btnFileTrim;

  public LayoutAlbumLocalControl2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumControl, @NonNull AppCompatImageButton btnFileDel,
      @NonNull AppCompatImageButton btnFileSync, @NonNull AppCompatImageButton btnFileTrim) {
    this.rootView = rootView;
    this.albumControl = albumControl;
    this.btnFileDel = btnFileDel;
    this.btnFileSync = btnFileSync;
    this.btnFileTrim = btnFileTrim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumLocalControl2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumLocalControl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params and returns the
    // inflated root itself; attachToParent true then adds it manually and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_album_local_control_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumLocalControl2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout albumControl = (ConstraintLayout) rootView;

      id = R.id.btn_file_del;
      AppCompatImageButton btnFileDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.btn_file_sync;
      AppCompatImageButton btnFileSync = ViewBindings.findChildViewById(rootView, id);
      if (btnFileSync == null) {
        break missingId;
      }

      // Lookups run in the order del, sync, trim, so if several buttons are missing the error
      // names only the earliest.
      id = R.id.btn_file_trim;
      AppCompatImageButton btnFileTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnFileTrim == null) {
        break missingId;
      }

      return new LayoutAlbumLocalControl2Binding((ConstraintLayout) rootView, albumControl,
          btnFileDel, btnFileSync, btnFileTrim);
    }
    // Example: with only btn_file_trim absent, the first two lookups succeed and the message names
    // the btn_file_trim id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
