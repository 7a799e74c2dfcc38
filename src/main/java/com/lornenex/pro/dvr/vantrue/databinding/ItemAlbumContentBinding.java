/*
 * Binds the item_album_content layout, whose root is a ConstraintLayoutSquareView, to a thumbnail,
 * a camera image, a download-state image, a select-state image, and file-size and time labels.
 * Callers inflate it through an inflate overload or wrap an existing view with bind. All six
 * children must be present: bind resolves them one by one and throws with the name of the first
 * that is missing, so a layout change that drops or renames any of these IDs fails at bind time
 * rather than on later use.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.ConstraintLayoutSquareView;

public final class ItemAlbumContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayoutSquareView rootView;

  @NonNull
  public final ImageView ivAlbumThumbnail;

  @NonNull
  public final ImageView ivDeviceCamera;

  @NonNull
  public final ImageView ivFileDownloadState;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final TextView tvAlbumFileSize;

  @NonNull
  public final TextView tvAlbumTime;

  public ItemAlbumContentBinding(@NonNull ConstraintLayoutSquareView rootView,
      @NonNull ImageView ivAlbumThumbnail, @NonNull ImageView ivDeviceCamera,
      @NonNull ImageView ivFileDownloadState, @NonNull ImageView ivSelectState,
      @NonNull TextView tvAlbumFileSize, @NonNull TextView tvAlbumTime) {
    this.rootView = rootView;
    this.ivAlbumThumbnail = ivAlbumThumbnail;
    this.ivDeviceCamera = ivDeviceCamera;
    this.ivFileDownloadState = ivFileDownloadState;
    this.ivSelectState = ivSelectState;
    this.tvAlbumFileSize = tvAlbumFileSize;
    this.tvAlbumTime = tvAlbumTime;
  }

  @Override
  @NonNull
  public ConstraintLayoutSquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the root is returned
    // detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater returning the item root, not the parent. That
    // matters because bind must receive the root. Attaching happens below, and with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_album_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumContentBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run thumbnail, camera, download state, select state, file size, time. id
    // tracks the current one. If the time label is absent, the first five pass and the break
    // leaves id at tv_album_time.
    missingId: {
      id = R.id.iv_album_thumbnail;
      ImageView ivAlbumThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_device_camera;
      ImageView ivDeviceCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCamera == null) {
        break missingId;
      }

      id = R.id.iv_file_download_state;
      ImageView ivFileDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDownloadState == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_album_file_size;
      TextView tvAlbumFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumFileSize == null) {
        break missingId;
      }

      id = R.id.tv_album_time;
      TextView tvAlbumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTime == null) {
        break missingId;
      }

      // Reached only with all six views non-null. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayoutSquareView.
      return new ItemAlbumContentBinding((ConstraintLayoutSquareView) rootView, ivAlbumThumbnail,
          ivDeviceCamera, ivFileDownloadState, ivSelectState, tvAlbumFileSize, tvAlbumTime);
    }
    // Only reachable by break. The stored id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
