/*
 * Binds the frag_device_setting_certification layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up the recycler list and the toolbar by ID and throws if
 * either is absent. The fields are final and set only in the constructor, so one binding keeps
 * pointing at the views of a single inflated tree.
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
 * {@link androidx.viewbinding.ViewBinding} for R.layout.frag_device_setting_certification
 */
public final class FragDeviceSettingCertificationBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.recycler_setting_list, not from an ID that matches this field's name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  public FragDeviceSettingCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceSettingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that its layout params apply to root, but attachToRoot is false here, so
    // the view is added at most once, below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_device_setting_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so the first null result breaks out with id holding
    // exactly the missing view. For example, a layout with no toolbar reaches the throw with id
    // equal to R.id.toolbar.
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

      return new FragDeviceSettingCertificationBinding((LinearLayout) rootView, recyclerView,
          toolbar);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
