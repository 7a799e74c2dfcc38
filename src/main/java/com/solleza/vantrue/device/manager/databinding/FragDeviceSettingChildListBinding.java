/*
 * Binds the frag_device_setting_child_list layout: a LinearLayoutTouch root with a RecyclerView
 * and an AppToolbar beneath it. Creation runs inflate, then bind, then the constructor. bind stops
 * at the first child it cannot find by throwing a NullPointerException that names it.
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

public final class FragDeviceSettingChildListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutTouch rootView;

  /**
   * Looked up under the recycler_setting_list id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingChildListBinding(@NonNull LinearLayoutTouch rootView,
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
  public static FragDeviceSettingChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no parent-based layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root itself; when parent is non-null it only
    // supplies layout params.
    View root = inflater.inflate(AppResources.Layout.frag_device_setting_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingChildListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      // Example: if recycler_setting_list exists but toolbar does not, id is reassigned to
      // AppResources.Id.toolbar before the failed search, so the message names toolbar.
      id = AppResources.Id.recycler_setting_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayoutTouch or this cast throws ClassCastException.
      return new FragDeviceSettingChildListBinding((LinearLayoutTouch) rootView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
