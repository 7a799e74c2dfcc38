/*
 * Binds a device series row, whose root is a ConstraintLayout, to its image and name views.
 * inflate builds the row from item_device_series_content and hands it to bind, which finds the
 * image and then the name by id and throws if either is missing. contentLayout is no child but the
 * root itself, so rootView and contentLayout hold one object.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import appres.AppResources;

public final class ItemDeviceSeriesContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImage;

  /**
   * Same object as rootView; no id lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView deviceNameText;

  public ItemDeviceSeriesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView deviceNameText) {
    this.rootView = rootView;
    this.deviceImage = deviceImage;
    this.contentLayout = contentLayout;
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
    // Attach is false so the inflater returns the layout root, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(AppResources.Layout.item_device_series_content, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSeriesContentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = AppResources.Id.iv_device_img;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a root of the wrong type throws
      // ClassCastException only when the image view exists; otherwise the missing-view error comes
      // first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.Id.tv_device_name;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      return new ItemDeviceSeriesContentBinding((ConstraintLayout) rootView, deviceImage,
          contentLayout, deviceNameText);
    }
    // getResourceName gives the full package:type/entry name of the failed id, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
