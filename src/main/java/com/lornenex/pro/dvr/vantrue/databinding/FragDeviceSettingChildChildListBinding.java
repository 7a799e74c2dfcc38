/*
 * Binds the frag_device_setting_child_child_list layout: inflate builds the view tree and passes
 * its root to bind. bind finds the recycler list and the toolbar by ID and builds the binding only
 * if both exist. Every field is final and non-null once construction succeeds, so callers can use
 * them without null checks.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.LinearLayoutTouch;
import com.lordenor.lib.widget.AppToolbar;

/**
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_child_child_list
 */
public final class FragDeviceSettingChildChildListBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayoutTouch, so inflating any layout whose root has another
   * type throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutTouch rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The recyclerGsonsorList argument is stored in recyclerList, so the field name and the ID it is
   * read from (recycler_gsonsor_list) differ.
   */
  public FragDeviceSettingChildChildListBinding(@NonNull LinearLayoutTouch rootView,
      @NonNull RecyclerView recyclerGsonsorList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerList = recyclerGsonsorList;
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
    // The view is never attached inside inflate itself. Attachment happens only in the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_device_setting_child_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingChildChildListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first missing view, and id still holds that view's ID.
    // Lookups run list first, then toolbar, so if both are absent only the list is reported.
    missingId: {
      id = R.id.recycler_gsonsor_list;
      RecyclerView recyclerGsonsorList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGsonsorList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragDeviceSettingChildChildListBinding((LinearLayoutTouch) rootView,
          recyclerGsonsorList, toolbar);
    }
    // Builds the message from the resource name of id, so the exception names the view that failed
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
