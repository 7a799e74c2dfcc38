/*
 * Binds the device_detection_description layout, a LinearLayout with a RecyclerView and an
 * AppToolbar, to typed fields. inflate passes the new tree to bind. bind returns a fully populated
 * instance or throws a NullPointerException naming the first required id it could not find.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceDetectionDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppToolbar toolbar;

  public DeviceDetectionDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent. If
    // attachToParent is true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.device_detection_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetectionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    
      // The field name recyclerList is shared with DeviceBluetoothListBinding, but the two are
      // filled from different ids.
      id = AppResources.id.recycler_device_detection_desc_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The toolbar id recurs across layouts. The search covers only the descendants of rootView,
      // so a toolbar elsewhere on screen is never picked up.
      id = AppResources.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceDetectionDescriptionBinding((LinearLayout) rootView, recyclerList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
