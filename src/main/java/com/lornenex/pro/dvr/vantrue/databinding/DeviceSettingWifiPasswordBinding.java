/*
 * Binds the device_setting_wifi_password layout, exposing its LinearLayout root plus eight
 * children: an ImageButton, three EditTexts, an AppToolbar and three TextViews. The EditTexts and
 * TextViews come in last, new and old groups that are matched only by name. The binding links none
 * of them together, so any behaviour between them comes from code that uses these fields. inflate
 * creates the layout and hands its root to bind, which checks the eight ids in the same order as
 * the constructor parameters.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class DeviceSettingWifiPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  /**
   * The three password fields share the EditText type, so swapping their ids in the layout would
   * bind them to the wrong fields without any failure.
   */
  @NonNull
  public final EditText etLastPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvLastPasswordLength;

  @NonNull
  public final TextView tvNewPasswordLength;

  @NonNull
  public final TextView tvOldPasswordLength;

  public DeviceSettingWifiPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull EditText etLastPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull AppToolbar toolbar, @NonNull TextView tvLastPasswordLength,
      @NonNull TextView tvNewPasswordLength, @NonNull TextView tvOldPasswordLength) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etLastPassword = etLastPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.toolbar = toolbar;
    this.tvLastPasswordLength = tvLastPasswordLength;
    this.tvNewPasswordLength = tvNewPasswordLength;
    this.tvOldPasswordLength = tvOldPasswordLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent; it behaves the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_setting_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingWifiPasswordBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups go in alphabetical id order, which matches the constructor's parameter order. If
    // several views are missing, only the earliest in this order is reported, for example
    // et_last_password before et_old_password.
    missingId: {
      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_last_password;
      EditText etLastPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLastPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      // The toolbar is checked fifth, so a missing toolbar is reported only once btn_ok and all
      // three edit fields have been found.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_last_password_length;
      TextView tvLastPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPasswordLength == null) {
        break missingId;
      }

      id = R.id.tv_new_password_length;
      TextView tvNewPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordLength == null) {
        break missingId;
      }

      id = R.id.tv_old_password_length;
      TextView tvOldPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordLength == null) {
        break missingId;
      }

      // This return is reached only after all eight lookups succeed. The cast to LinearLayout
      // throws ClassCastException if bind was handed a root of any other type.
      return new DeviceSettingWifiPasswordBinding((LinearLayout) rootView, btnOk, etLastPassword,
          etNewPassword, etOldPassword, toolbar, tvLastPasswordLength, tvNewPasswordLength,
          tvOldPasswordLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
