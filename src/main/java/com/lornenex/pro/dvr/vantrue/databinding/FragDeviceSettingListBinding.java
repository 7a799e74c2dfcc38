/*
 * Binds the frag_device_setting_list layout, whose root is a LinearLayoutTouch, to its recycler
 * list and toolbar. The no-parent inflate overload delegates to the full one, which inflates the
 * layout and passes the root to bind. bind verifies both views by ID and then constructs the
 * binding. If either is missing it throws an exception naming the first absent ID.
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
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_list
 */
public final class FragDeviceSettingListBinding implements ViewBinding {
  /**
   * bind casts to LinearLayoutTouch, so a root of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutTouch rootView;

  @NonNull
  public final RecyclerView recyclerSettingList;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingListBinding(@NonNull LinearLayoutTouch rootView,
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
  public static FragDeviceSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit branch below. parent, if non-null, contributes only
    // layout params during inflation.
    View root = inflater.inflate(R.layout.frag_device_setting_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup so that, after a break, id identifies the view that
    // was not found. For example, a missing toolbar leaves id equal to R.id.toolbar.
    missingId: {
      id = R.id.recycler_setting_list;
      RecyclerView recyclerSettingList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettingList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragDeviceSettingListBinding((LinearLayoutTouch) rootView, recyclerSettingList,
          toolbar);
    }
    // Resolves that ID to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
