/*
 * Binds the frag_device_setting_child_switch layout, a LinearLayoutTouch root with a RecyclerView
 * and an AppToolbar inside, using the same two child ids as the setting-list bindings. bind checks
 * the RecyclerView and then the toolbar. It returns a binding only if both exist, and otherwise
 * throws naming the absent id.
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

import resources.AppResources;

public final class FragDeviceSettingChildSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutTouch rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingChildSwitchBinding(@NonNull LinearLayoutTouch rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutTouch getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root, never parent.
    View root = inflater.inflate(AppResources.Layout.frag_device_setting_child_switch, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when asking to attach, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingChildSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = AppResources.Id.recycler_setting_list;
      // If the view under recycler_setting_list is not a RecyclerView, this fails with
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutTouch root; any other root class throws
      // ClassCastException.
      return new FragDeviceSettingChildSwitchBinding((LinearLayoutTouch) rootView, recyclerView,
          toolbar);
    }
    // The message carries the resource name, not the numeric id, of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
