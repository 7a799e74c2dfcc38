/*
 * Binds the album_remote_control layout, exposing its delete and download buttons as typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind. bind confirms that the two
 * buttons exist under that root and then builds the holder. The ConstraintLayout root is shared by
 * rootView and albumControl.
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

public final class LayoutAlbumRemoteControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout albumControl;

  @NonNull
  public final AppCompatImageButton btnFileDel;

  @NonNull
  public final AppCompatImageButton btnFileDownload;

  public LayoutAlbumRemoteControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumControl, @NonNull AppCompatImageButton btnFileDel,
      @NonNull AppCompatImageButton btnFileDownload) {
    this.rootView = rootView;
    this.albumControl = albumControl;
    this.btnFileDel = btnFileDel;
    this.btnFileDownload = btnFileDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it, not parent, comes back for bind; parent still shapes
    // its layout params, and attachToParent true needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.layout_album_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumRemoteControlBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout albumControl = (ConstraintLayout) rootView;

      id = R.id.btn_file_del;
      AppCompatImageButton btnFileDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.btn_file_download;
      AppCompatImageButton btnFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDownload == null) {
        break missingId;
      }

      return new LayoutAlbumRemoteControlBinding((ConstraintLayout) rootView, albumControl,
          btnFileDel, btnFileDownload);
    }
    // Example: if btn_file_del is missing, the break happens on the first lookup, and
    // getResourceName turns that id into package:id/btn_file_del for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
