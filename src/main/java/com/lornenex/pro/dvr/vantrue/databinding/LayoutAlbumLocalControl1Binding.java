/*
 * Binds the album_local_control_1 layout so callers reach its delete and sync buttons through
 * typed fields instead of findViewById. Both inflate overloads end in bind, which checks that both
 * buttons exist before it builds the holder. Call bind directly when the root was inflated
 * elsewhere. The root layout itself also serves as the album control container, so no separate
 * lookup is made for it.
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

public final class LayoutAlbumLocalControl1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout albumControl;

  @NonNull
  public final AppCompatImageButton btnFileDel;

  @NonNull
  public final AppCompatImageButton btnFileSync;

  public LayoutAlbumLocalControl1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumControl, @NonNull AppCompatImageButton btnFileDel,
      @NonNull AppCompatImageButton btnFileSync) {
    this.rootView = rootView;
    this.albumControl = albumControl;
    this.btnFileDel = btnFileDel;
    this.btnFileSync = btnFileSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumLocalControl1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumLocalControl1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params but returns the new root, which
    // bind needs; attaching is done by hand, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_album_local_control_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumLocalControl1Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any button
      // lookup.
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

      return new LayoutAlbumLocalControl1Binding((ConstraintLayout) rootView, albumControl,
          btnFileDel, btnFileSync);
    }
    // Example: if btn_file_sync is absent, id still holds R.id.btn_file_sync and the message ends
    // in that id's full name, in the package:id/btn_file_sync form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
