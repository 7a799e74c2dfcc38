/*
 * Binds the frag_device_choose layout, a LinearLayout root with a RecyclerView for devices and an
 * AppToolbar, to typed fields. Both inflate overloads finish in bind, which resolves the list and
 * then the toolbar by id. It either returns the binding or throws a NullPointerException naming
 * the first id not found.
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

public final class FragDeviceChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeviceList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.rvDeviceList = rvDeviceList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here, so the root, not parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.frag_device_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the about and device list layouts use for their toolbars. The
      // search is limited to this root's descendants, so only this layout's toolbar is matched.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragDeviceChooseBinding((LinearLayout) rootView, rvDeviceList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
