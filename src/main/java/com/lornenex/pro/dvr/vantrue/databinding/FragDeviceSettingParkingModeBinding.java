/*
 * Binds the frag_device_setting_parking_mode layout to a recycler list and a toolbar under a
 * LinearLayoutTouch root. inflate creates the tree and hands the root to bind. bind looks up both
 * views by ID and throws, naming the first missing one, if either is absent. The final fields hold
 * the views of one inflated tree.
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
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_parking_mode
 */
public final class FragDeviceSettingParkingModeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutTouch, so any other root type throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutTouch rootView;

  /**
   * Read from R.id.recycler_setting_list, even though the field is named recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingParkingModeBinding(@NonNull LinearLayoutTouch rootView,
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
  public static FragDeviceSettingParkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingParkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The branch below adds the view to parent only when asked, so it
    // is never added twice.
    View root = inflater.inflate(R.layout.frag_device_setting_parking_mode, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingParkingModeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. The first null result breaks out of the
    // block and skips construction, so the exception names exactly that view.
    missingId: {
      id = R.id.recycler_setting_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragDeviceSettingParkingModeBinding((LinearLayoutTouch) rootView,
          recyclerView, toolbar);
    }
    // Maps the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
