/*
 * Binds the device_info_create layout, a LinearLayout root, to two AppCompatButtons, an image, a
 * toolbar and a text view. The inflate overloads build the tree and forward it to bind. bind
 * checks the five children in the order they are declared and constructs the binding only when all
 * are present. Otherwise it throws a NullPointerException carrying the first missing view's
 * resource name.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceInfoCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names here do not mirror the ids: activateButton comes from btn_device_activate and
   * settingButton from btn_setting. Renaming an id in XML therefore means editing the matching
   * lookup in bind.
   */
  @NonNull
  public final AppCompatButton activateButton;

  @NonNull
  public final AppCompatButton settingButton;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView deviceNameText;

  /**
   * activateButton and settingButton are adjacent parameters of the same type, so swapping them at
   * the call site compiles and silently exchanges the two buttons.
   */
  public DeviceInfoCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton activateButton, @NonNull AppCompatButton settingButton,
      @NonNull AppCompatImageView deviceImage, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView deviceNameText) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.settingButton = settingButton;
    this.deviceImage = deviceImage;
    this.toolbar = toolbar;
    this.deviceNameText = deviceNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. Attaching is done below and fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(AppResources.layout.device_info_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    
      id = AppResources.id.btn_device_activate;
      AppCompatButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_setting;
      AppCompatButton settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      // If iv_device_image is absent, control breaks here with id still set to it, and toolbar and
      // tv_device_name are never looked up.
      id = AppResources.id.iv_device_image;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_name;
      AppCompatTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      return new DeviceInfoCreateBinding((LinearLayout) rootView, activateButton, settingButton,
          deviceImage, toolbar, deviceNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
