/*
 * Wraps nine views of a LinearLayout-rooted layout: an ImageButton, three EditTexts for old, new
 * and last password entries, three TextViews paired with them by name, and the toolbar. Creation
 * runs through inflate, which builds the tree and optionally attaches it. Bind then verifies eight
 * child ids and constructs the binding. The fields are public and final, so screen code reads
 * views straight from the instance with no casts.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceSettingWifiPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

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

  /**
   * The views are taken in alphabetical order of their ids. When calling this by hand, the three
   * EditTexts or the three TextViews can be swapped without any compile error, since each trio
   * shares a type.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. If attachToParent is true and parent is null,
    // addView below throws a NullPointerException.
    View root = inflater.inflate(AppResources.Layout.device_setting_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingWifiPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // All eight lookups run before any object is built. A layout missing both et_new_password and
    // tv_old_password_length fails naming only et_new_password, because that check comes first.
    missingId: {
      id = AppResources.Id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.Id.et_last_password;
      // Lookups of the same type rely on the id alone. If two EditTexts in the layout swapped ids,
      // binding would still succeed with the fields crossed.
      EditText etLastPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLastPassword == null) {
        break missingId;
      }

      id = AppResources.Id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = AppResources.Id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_last_password_length;
      TextView tvLastPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPasswordLength == null) {
        break missingId;
      }

      id = AppResources.Id.tv_new_password_length;
      TextView tvNewPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordLength == null) {
        break missingId;
      }

      id = AppResources.Id.tv_old_password_length;
      TextView tvOldPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordLength == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order, which the compiler
      // cannot enforce among views of the same type.
      return new DeviceSettingWifiPasswordBinding((LinearLayout) rootView, btnOk, etLastPassword,
          etNewPassword, etOldPassword, toolbar, tvLastPasswordLength, tvNewPasswordLength,
          tvOldPasswordLength);
    }
    // Only a break reaches this line, with id still set to the resource of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
