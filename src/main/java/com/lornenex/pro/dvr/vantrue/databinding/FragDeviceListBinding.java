/*
 * Binds the frag_device_list layout to typed fields: a LinearLayout root with an add-device
 * ImageButton, a SwipeMenuRecyclerView, an AppToolbar and a connect TextView. inflate builds the
 * tree and defers to bind, which checks the four children in a fixed order and constructs the
 * binding only when all are present. A missing child ends the search and raises a
 * NullPointerException carrying its resource name, so at most one absence is reported per call.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.swipe.SwipeMenuRecyclerView;
import com.lordenor.lib.widget.AppToolbar;

public final class FragDeviceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The generic lookup casts to this type at assignment, so a view of another class under
   * fl_add_device throws ClassCastException in bind.
   */
  @NonNull
  public final ImageButton flAddDevice;

  @NonNull
  public final SwipeMenuRecyclerView recyclerViewDeviceList;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvConnectDevice;

  public FragDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton flAddDevice,
      @NonNull SwipeMenuRecyclerView recyclerViewDeviceList, @NonNull AppToolbar toolbar,
      @NonNull TextView tvConnectDevice) {
    this.rootView = rootView;
    this.flAddDevice = flAddDevice;
    this.recyclerViewDeviceList = recyclerViewDeviceList;
    this.toolbar = toolbar;
    this.tvConnectDevice = tvConnectDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if the toolbar is absent, the first two lookups succeed and id becomes
    // R.id.toolbar. The break then skips the last lookup, and the message names the toolbar.
    missingId: {
      id = R.id.fl_add_device;
      ImageButton flAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (flAddDevice == null) {
        break missingId;
      }

      id = R.id.recycler_view_device_list;
      SwipeMenuRecyclerView recyclerViewDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeviceList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connect_device;
      TextView tvConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDevice == null) {
        break missingId;
      }

      return new FragDeviceListBinding((LinearLayout) rootView, flAddDevice, recyclerViewDeviceList,
          toolbar, tvConnectDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
