/*
 * Binds the device info row in the version screen: a LinearLayout root holding an image and a name
 * text view. bind finds the two children by id and reuses the root itself as llParent, so the
 * binding exposes the root through two fields.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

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

import com.solleza.vantrue.R;

public final class ItemVersionDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImage;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView deviceName;

  public ItemVersionDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceImage, @NonNull LinearLayout llParent,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceImage = deviceImage;
    this.llParent = llParent;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_version_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionDeviceInfoBinding bind(@NonNull View rootView) {
    // Lookup order is image, then name; the llParent cast sits between them but is not an id
    // lookup, so only those two ids can reach the error.
    int id;
    missingId: {
      id = R.id.iv_device_img;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, before the name
      // lookup runs.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      return new ItemVersionDeviceInfoBinding((LinearLayout) rootView, deviceImage, llParent,
          deviceName);
    }
    // Names the missing view so that a mismatch between the layout and this binding shows in the
    // crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
