/*
 * Exposes the RecyclerView and toolbar of a LinearLayout-rooted layout as final fields that are
 * set once and never reassigned. The static factories form a chain. The one-argument inflate
 * delegates with no parent, the three-argument inflate creates the tree, and bind validates the
 * tree and constructs the object. A caller that already holds a matching tree can call bind
 * directly and skip inflation.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null and attachToParent false, as the one-argument overload passes, the root
    // comes back unattached and the caller must add it to a container or window itself.
    View root = inflater.inflate(AppResources.Layout.device_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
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

      // Both lookups have succeeded by this point, so the constructor receives non-null views as
      // its annotations require.
      return new DeviceSettingListBinding((LinearLayout) rootView, recyclerSettingList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
