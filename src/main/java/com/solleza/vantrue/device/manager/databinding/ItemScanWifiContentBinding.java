/*
 * Binds the item_scan_wifi_content layout, a LinearLayout root holding a device image and a device
 * name, to typed fields. The inflate overloads build the view and hand it to bind, which checks
 * the two required children in order and throws on the first one it cannot find. The llContainer
 * field is the root view itself, so it needs no lookup.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import resources.AppResources;

public final class ItemScanWifiContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDeviceName;

  public ItemScanWifiContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceImg, @NonNull LinearLayout llContainer,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.llContainer = llContainer;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanWifiContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned unattached, with no parent-derived layout params, and the caller adds
    // it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanWifiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so that flag requires a non-null parent. With
    // false, parent only supplies layout params.
    View root = inflater.inflate(AppResources.layout.item_scan_wifi_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanWifiContentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException before tv_device_name is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = AppResources.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemScanWifiContentBinding((LinearLayout) rootView, ivDeviceImg, llContainer,
          tvDeviceName);
    }
    // For example, when iv_device_img is found but tv_device_name is not, id holds
    // tv_device_name's id and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
