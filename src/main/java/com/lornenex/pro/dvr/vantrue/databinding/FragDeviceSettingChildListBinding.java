/*
 * Binds the frag_device_setting_child_list layout to a recycler list and a toolbar. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates the
 * layout and passes the root to bind, which checks both views by ID before building the binding. A
 * missing view surfaces as a NullPointerException that names its resource.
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
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_child_list
 */
public final class FragDeviceSettingChildListBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the incoming view to LinearLayoutTouch, so a layout with a
   * different root type throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutTouch rootView;

  @NonNull
  public final RecyclerView recyclerSettingList;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingChildListBinding(@NonNull LinearLayoutTouch rootView,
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
  public static FragDeviceSettingChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params. The view is added
    // to parent in the following step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_device_setting_child_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingChildListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first assigns its ID to id. A null result breaks out of the block, so the code
    // after it always reports the first view not found, in the order list then toolbar.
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

      return new FragDeviceSettingChildListBinding((LinearLayoutTouch) rootView, recyclerSettingList,
          toolbar);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
