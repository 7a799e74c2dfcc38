/*
 * Wraps the Wi-Fi password settings layout in one object that holds typed references to its root,
 * the OK button, three password inputs, the toolbar and three length labels. Inflating leads into
 * bind, which looks up all eight required children in the order of the constructor parameters and
 * stops at the first one that is absent. That view's resource name goes into a
 * NullPointerException, so callers either receive a binding whose fields are all non-null or no
 * binding at all. The constructor only stores its arguments, so code that calls it directly must
 * pass views that already match.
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

import res.AppResources;

public final class FragDeviceSettingWifiPasswordBinding implements ViewBinding {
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

  public FragDeviceSettingWifiPasswordBinding(@NonNull LinearLayout rootView,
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
  public static FragDeviceSettingWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout params and the inflated
    // root, not the parent, is bound. The view is attached afterwards only on request, which needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(AppResources.Layout.frag_device_setting_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingWifiPasswordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, skipping the constructor call. Because id is overwritten
    // before each lookup, the throw reports exactly the failing view.
    missingId: {
      id = AppResources.Id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The three edit fields are checked in the order last, new, old, and the length labels later
      // in the same order. With both et_new_password and tv_old_password_length missing, only
      // et_new_password is named, because it comes earlier.
      id = AppResources.Id.et_last_password;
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

      // The cast makes a LinearLayout root a requirement; any other root type throws
      // ClassCastException before a binding exists.
      return new FragDeviceSettingWifiPasswordBinding((LinearLayout) rootView, btnOk, etLastPassword,
          etNewPassword, etOldPassword, toolbar, tvLastPasswordLength, tvNewPasswordLength,
          tvOldPasswordLength);
    }
    // The numeric id is turned into its full resource name, so the exception text shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
