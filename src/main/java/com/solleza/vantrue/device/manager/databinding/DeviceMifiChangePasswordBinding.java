/*
 * Collects the views of the change-password layout into one object whose fields are set once and
 * never reassigned. The layout holds three password fields, each with a show-password button, two
 * length labels, a confirm button and a toolbar. Both inflate overloads and any direct caller end
 * in bind. bind looks up every required child by id, then either returns a binding with all fields
 * set or throws, naming the first id it could not find.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; after a
 * successful bind none of the fields below is null.
 */
public final class DeviceMifiChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmChangePassword;

  @NonNull
  public final AppCompatImageButton btnNewShowPwd;

  @NonNull
  public final AppCompatImageButton btnNewShowPwdConfirm;

  @NonNull
  public final AppCompatImageButton btnOldShowPwd;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etNewPasswordConfirm;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvLastPasswordLength;

  @NonNull
  public final TextView tvNewPasswordLength;

  /**
   * Stores the views exactly as given, with no lookup or null check of its own; bind is the path
   * that ensures each argument was actually found.
   */
  public DeviceMifiChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirmChangePassword,
      @NonNull AppCompatImageButton btnNewShowPwd,
      @NonNull AppCompatImageButton btnNewShowPwdConfirm,
      @NonNull AppCompatImageButton btnOldShowPwd, @NonNull AppCompatEditText etNewPassword,
      @NonNull AppCompatEditText etNewPasswordConfirm, @NonNull AppCompatEditText etOldPassword,
      @NonNull AppToolbar toolbar, @NonNull TextView tvLastPasswordLength,
      @NonNull TextView tvNewPasswordLength) {
    this.rootView = rootView;
    this.btnConfirmChangePassword = btnConfirmChangePassword;
    this.btnNewShowPwd = btnNewShowPwd;
    this.btnNewShowPwdConfirm = btnNewShowPwdConfirm;
    this.btnOldShowPwd = btnOldShowPwd;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordConfirm = etNewPasswordConfirm;
    this.etOldPassword = etOldPassword;
    this.toolbar = toolbar;
    this.tvLastPasswordLength = tvLastPasswordLength;
    this.tvNewPasswordLength = tvNewPasswordLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static DeviceMifiChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMifiChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the returned
    // View as the layout's own root; with true the inflater would return parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(AppResources.layout.device_mifi_change_password, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from the confirm button to tvNewPasswordLength; the first null
   * stops the search, so only that id is reported even if later views are missing too.
   */
  @NonNull
  public static DeviceMifiChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break skips the constructor and falls through to the throw with id still set to the failed
    // lookup, for example et_new_password when etNewPassword is the first view not found.
    missingId: {
      id = AppResources.id.btn_confirm_change_password;
      AppCompatButton btnConfirmChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmChangePassword == null) {
        break missingId;
      }

      id = AppResources.id.btn_new_show_pwd;
      AppCompatImageButton btnNewShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnNewShowPwd == null) {
        break missingId;
      }

      id = AppResources.id.btn_new_show_pwd_confirm;
      AppCompatImageButton btnNewShowPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNewShowPwdConfirm == null) {
        break missingId;
      }

      id = AppResources.id.btn_old_show_pwd;
      AppCompatImageButton btnOldShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnOldShowPwd == null) {
        break missingId;
      }

      id = AppResources.id.et_new_password;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = AppResources.id.et_new_password_confirm;
      AppCompatEditText etNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConfirm == null) {
        break missingId;
      }

      id = AppResources.id.et_old_password;
      AppCompatEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_last_password_length;
      TextView tvLastPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPasswordLength == null) {
        break missingId;
      }

      id = AppResources.id.tv_new_password_length;
      TextView tvNewPasswordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordLength == null) {
        break missingId;
      }

      // Every child exists by now; the cast still requires the root to be a LinearLayout,
      // otherwise a ClassCastException is thrown instead of the missing-view error.
      return new DeviceMifiChangePasswordBinding((LinearLayout) rootView, btnConfirmChangePassword,
          btnNewShowPwd, btnNewShowPwdConfirm, btnOldShowPwd, etNewPassword, etNewPasswordConfirm,
          etOldPassword, toolbar, tvLastPasswordLength, tvNewPasswordLength);
    }
    // Turns the numeric id into its package:type/entry name, so the message ends in something like
    // id/et_new_password rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
