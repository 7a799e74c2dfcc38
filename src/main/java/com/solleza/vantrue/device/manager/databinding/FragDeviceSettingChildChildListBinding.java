/*
 * Binds the frag_device_setting_child_child_list layout, whose root is a LinearLayoutTouch holding
 * a RecyclerView and an AppToolbar. inflate builds the view tree and passes its root to bind. bind
 * finds both children, RecyclerView first, and throws if either is absent.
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

public final class FragDeviceSettingChildChildListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutTouch rootView;

  /**
   * Looked up under recycler_gsonsor_list, not the recycler_setting_list id that the other
   * setting-list bindings here use.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingChildChildListBinding(@NonNull LinearLayoutTouch rootView,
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
  public static FragDeviceSettingChildChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingChildChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.frag_device_setting_child_child_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingChildChildListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = AppResources.Id.recycler_gsonsor_list;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, so a
      // matching id on the root itself is not found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutTouch throws ClassCastException here even though both
      // children were found.
      return new FragDeviceSettingChildChildListBinding((LinearLayoutTouch) rootView, recyclerView,
          toolbar);
    }
    // If both children are missing, only recycler_gsonsor_list is reported, since that lookup runs
    // first and breaks before the toolbar is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
