/*
 * Collects the ImageButton, the LimitLastInputEditText, a KeyboardView, the toolbar and a TextView
 * of a LinearLayout-rooted layout into one object. Inflate produces the tree, and bind checks five
 * ids in a fixed order before calling the constructor, so every binding it returns has each field
 * set. The KeyboardView is the android.inputmethodservice widget. Bind finds it as a child of the
 * layout, so it is part of this view tree, not of a system input method window.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.inputmethodservice.KeyboardView;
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

import com.solleza.vantrue.widget.AppToolbar;
import com.solleza.vantrue.widget.LimitLastInputEditText;

import resources.AppResources;

public final class DeviceSettingPlateNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final LimitLastInputEditText etPlate;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvPlateCount;

  public DeviceSettingPlateNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull LimitLastInputEditText etPlate,
      @NonNull KeyboardView keyboardView, @NonNull AppToolbar toolbar,
      @NonNull TextView tvPlateCount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPlate = etPlate;
    this.keyboardView = keyboardView;
    this.toolbar = toolbar;
    this.tvPlateCount = tvPlateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root element's layout attributes are resolved against it, even
    // though attaching waits until after inflation.
    View root = inflater.inflate(AppResources.Layout.device_setting_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingPlateNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order button, edit text, keyboard, toolbar, count text. Reordering them
    // changes which id gets reported when a layout lacks several of these views.
    missingId: {
      id = AppResources.Id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.Id.et_plate;
      LimitLastInputEditText etPlate = ViewBindings.findChildViewById(rootView, id);
      if (etPlate == null) {
        break missingId;
      }

      id = AppResources.Id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_plate_count;
      TextView tvPlateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateCount == null) {
        break missingId;
      }

      // Every view here was found under rootView, so holding this binding keeps the whole view
      // tree reachable for as long as the binding is referenced.
      return new DeviceSettingPlateNumberBinding((LinearLayout) rootView, btnOk, etPlate,
          keyboardView, toolbar, tvPlateCount);
    }
    // Only a break reaches this line, with id equal to the missing child's resource, and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
