/*
 * Holds direct references to the toolbar and two text views of a LinearLayout-rooted layout, so
 * callers need no findViewById calls. Either inflate overload builds the view tree and hands it to
 * bind. Bind checks that all three children exist before it builds an instance, and it can also be
 * called on a tree that was inflated elsewhere. The fields are final and set once in the
 * constructor, so an instance always points at the tree it was bound to.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceMifiWifiInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView wifiPassword;

  @NonNull
  public final AppCompatTextView wifiSsid;

  public DeviceMifiWifiInfoBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView wifiPassword, @NonNull AppCompatTextView wifiSsid) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.wifiPassword = wifiPassword;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMifiWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMifiWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand just after, so
    // passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout.device_mifi_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMifiWifiInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block leaves id holding the resource of the child just found
    // missing, which the code after the block turns into a name.
    missingId: {
      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_wifi_password;
      AppCompatTextView wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = AppResources.Id.tv_wifi_ssid;
      AppCompatTextView wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DeviceMifiWifiInfoBinding((LinearLayout) rootView, toolbar, wifiPassword,
          wifiSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
