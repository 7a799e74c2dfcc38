/*
 * Binds the two views of the system-info settings layout, a RecyclerView and a toolbar, to typed
 * fields. Both inflate methods end in bind, which looks the views up in order and either returns a
 * fully populated instance or throws naming the first absent id.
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

public final class FragDeviceSettingSystemInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSettingList;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingSystemInfoBinding(@NonNull LinearLayout rootView,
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
  public static FragDeviceSettingSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, while parent
    // still shapes the layout parameters; attaching is then done by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_device_setting_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingSystemInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // The cast assumes the layout's root is a LinearLayout; any other root class makes bind fail
      // here.
      return new FragDeviceSettingSystemInfoBinding((LinearLayout) rootView, recyclerSettingList,
          toolbar);
    }
    // id still holds the lookup that broke out; if recycler_setting_list is absent, toolbar is
    // never searched and the message names recycler_setting_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
