/*
 * Binds the Wi-Fi password settings layout: three password fields, a length label for each, a
 * confirm button and a toolbar. The inflate overloads produce the root and hand it to bind, which
 * looks up all eight children in the order btn_ok, the three EditTexts, toolbar, then the three
 * labels. The first lookup that returns null ends the search and bind throws with that id's
 * resource name, so a returned instance always has every field set.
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

public final class FragDeviceSettingWifiPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  /**
   * The three EditText fields share one type, so only the id each was found under tells them
   * apart; if the ids in the layout were exchanged, these fields would be exchanged too.
   */
  @NonNull
  public final EditText etLastPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The three length labels are separate TextViews; nothing in this class ties one to its
   * EditText, so any pairing is made by the caller.
   */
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
    // attachToRoot is false so inflate returns the layout's own root rather than parent; the
    // addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_device_setting_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingWifiPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below, so if both et_new_password and tv_old_password_length were
      // absent, the error would name et_new_password.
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

      return new FragDeviceSettingWifiPasswordBinding((LinearLayout) rootView, btnOk,
          etLastPassword, etNewPassword, etOldPassword, toolbar, tvLastPasswordLength,
          tvNewPasswordLength, tvOldPasswordLength);
    }
    // getResourceName turns the failed id into a "package:id/name" string; it throws
    // Resources.NotFoundException itself if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
