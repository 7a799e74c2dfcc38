/*
 * Wraps the item_device_series_content layout, a ConstraintLayout root with a device image and a
 * device name text. bind finds the two children under the root and fails on the first one missing.
 * llParent is not looked up but is the root itself, so it and rootView always hold the same
 * ConstraintLayout.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemDeviceSeriesContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TextView deviceNameText;

  public ItemDeviceSeriesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceImage, @NonNull ConstraintLayout llParent,
      @NonNull TextView deviceNameText) {
    this.rootView = rootView;
    this.deviceImage = deviceImage;
    this.llParent = llParent;
    this.deviceNameText = deviceNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSeriesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSeriesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams here; attaching, when asked, is done by addView below,
    // so the root is returned either way.
    View root = inflater.inflate(R.layout.item_device_series_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSeriesContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_device_img;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      // Taken from the root by cast, so id still holds R.id.iv_device_img; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.tv_device_name;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      return new ItemDeviceSeriesContentBinding((ConstraintLayout) rootView, deviceImage, llParent,
          deviceNameText);
    }
    // Example: with tv_device_name absent, id is R.id.tv_device_name here and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
