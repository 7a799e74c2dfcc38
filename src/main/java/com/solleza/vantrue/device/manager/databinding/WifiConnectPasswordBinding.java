/*
 * Binds the wifi_connect_password layout. inflate builds the tree, bind finds six child views by
 * id, one of them the custom AppToolbar, and the constructor stores them with the root
 * LinearLayout. A missing child stops bind with an exception naming that view, so a binding exists
 * only when all six children are present.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import res.AppResources;

public final class WifiConnectPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvDeviceName;

  public WifiConnectPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull EditText etPassword, @NonNull ImageView ivDeviceImg,
      @NonNull LinearLayout llParent, @NonNull AppToolbar toolbar,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.ivDeviceImg = ivDeviceImg;
    this.llParent = llParent;
    this.toolbar = toolbar;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiConnectPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiConnectPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so inflate returns the layout root that bind needs. Any attaching
    // happens just below through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.Layout.wifi_connect_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiConnectPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_ok, et_password, iv_device_img, ll_parent, toolbar, tv_device_name, and the
    // first miss breaks out. For example, if toolbar is absent, the first four lookups pass, id
    // holds toolbar's id, and the message names that resource.
    missingId: {
      id = AppResources.Id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.Id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = AppResources.Id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = AppResources.Id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      // The found view is cast to AppToolbar on assignment, so a view with this id but another
      // class throws a ClassCastException rather than returning null.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to LinearLayout, so a
      // different top view type fails here.
      return new WifiConnectPasswordBinding((LinearLayout) rootView, btnOk, etPassword, ivDeviceImg,
          llParent, toolbar, tvDeviceName);
    }
    // Only a break leads here. The id still holds the failed lookup, and getResourceName gives its
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
