/*
 * Wraps the parking-mode settings layout in one object that holds typed references to its root,
 * its settings list and its toolbar. Both inflate methods end in bind, and bind also accepts a
 * view that was inflated elsewhere. bind looks up each required child in a fixed order and stops
 * at the first one that is absent, so any binding it returns has every field set.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.widget.LinearLayoutTouch;
import com.solleza.vantrue.widget.AppToolbar;

import res.AppResources;

public final class FragDeviceSettingParkingModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutTouch rootView;

  @NonNull
  public final RecyclerView recyclerSettingList;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingParkingModeBinding(@NonNull LinearLayoutTouch rootView,
      @NonNull RecyclerView recyclerSettingList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerSettingList = recyclerSettingList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutTouch getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceSettingParkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingParkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so the parent only supplies layout params and the
    // result is the layout's own root rather than the parent. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.Layout.frag_device_setting_parking_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingParkingModeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the throw sees id still
    // set to the id that was not found. For example, a missing toolbar makes the message carry the
    // full resource name of AppResources.Id.toolbar.
    missingId: {
      id = AppResources.Id.recycler_setting_list;
      RecyclerView recyclerSettingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettingList == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutTouch; any other root type makes this cast throw
      // ClassCastException.
      return new FragDeviceSettingParkingModeBinding((LinearLayoutTouch) rootView, recyclerSettingList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
