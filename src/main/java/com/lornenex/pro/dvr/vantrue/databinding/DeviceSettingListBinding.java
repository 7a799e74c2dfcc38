/*
 * Binds the device_setting_list layout to the same three view fields as the certification binding:
 * a LinearLayout root, a RecyclerView and an AppToolbar. The two classes differ only in the layout
 * resource they inflate.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class DeviceSettingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSettingList;

  @NonNull
  public final AppToolbar toolbar;

  public DeviceSettingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSettingList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerSettingList = recyclerSettingList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its sizing is left
    // to whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_setting_list;
      // Lookups run in declaration order, so if both views were missing, only the
      // recycler_setting_list id would be named, because the block is left at the first null.
      RecyclerView recyclerSettingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettingList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceSettingListBinding((LinearLayout) rootView, recyclerSettingList, toolbar);
    }
    // getResourceName yields the full package:type/entry name, so a missing toolbar is reported
    // with a name ending in id/toolbar rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
