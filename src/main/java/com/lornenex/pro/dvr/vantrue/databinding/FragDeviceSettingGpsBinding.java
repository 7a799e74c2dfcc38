/*
 * Binds the frag_device_setting_gps layout to a recycler list and a toolbar. inflate creates the
 * view tree and passes its root to bind. bind checks both IDs before constructing the binding and
 * throws with the first missing ID's resource name otherwise. Once built, the fields are final and
 * refer to views in that one tree.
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

/**
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_gps
 */
public final class FragDeviceSettingGpsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSettingList;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingGpsBinding(@NonNull LinearLayout rootView,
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
  public static FragDeviceSettingGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added to parent at most once, in the step below.
    // parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.frag_device_setting_gps, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingGpsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a null result breaks out with id naming that view. The
    // list is checked before the toolbar, so a layout missing both reports only the list.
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

      return new FragDeviceSettingGpsBinding((LinearLayout) rootView, recyclerSettingList, toolbar);
    }
    // Converts id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
