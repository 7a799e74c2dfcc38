/*
 * Binds the frag_device_setting_child_switch layout to its recycler list and toolbar. inflate
 * creates the views and forwards the root to bind. bind requires both IDs to be present and
 * otherwise throws an exception naming the first one it could not find. The resulting fields are
 * final, so the binding is fixed to one view tree.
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
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_child_switch
 */
public final class FragDeviceSettingChildSwitchBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutTouch. bind casts the root to that class, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutTouch rootView;

  @NonNull
  public final RecyclerView recyclerSettingList;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingChildSwitchBinding(@NonNull LinearLayoutTouch rootView,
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
  public static FragDeviceSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the decision rests on attachToParent alone. parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.frag_device_setting_child_switch, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingChildSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched for. When a lookup returns null, the labelled break skips
    // construction and leaves id on that view, e.g. R.id.recycler_setting_list if the list is
    // missing.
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

      return new FragDeviceSettingChildSwitchBinding((LinearLayoutTouch) rootView,
          recyclerSettingList, toolbar);
    }
    // Resolves id to its resource name so the message points to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
