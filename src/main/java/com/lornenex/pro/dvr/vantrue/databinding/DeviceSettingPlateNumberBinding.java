/*
 * Binds the device_setting_plate_number layout, exposing its LinearLayout root and five children:
 * an ImageButton, a LimitLastInputEditText, a platform KeyboardView, an AppToolbar and a TextView.
 * bind resolves the five ids in a fixed order and constructs the holder only if all are present.
 * The inflate overloads inflate the layout and then delegate to bind.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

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

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.LimitLastInputEditText;
import com.lordenor.lib.widget.AppToolbar;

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
    View root = inflater.inflate(R.layout.device_setting_plate_number, parent, false);
    // When attaching, the root is added with the layout params the inflater derived from parent in
    // the previous call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingPlateNumberBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_plate;
      // The generic lookup casts its result to the declared type at this assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking to the error
      // path.
      LimitLastInputEditText etPlate = ViewBindings.findChildViewById(rootView, id);
      if (etPlate == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all five children were found;
      // a layout lacking only tv_plate_count still fails here after the first four succeed.
      id = R.id.tv_plate_count;
      TextView tvPlateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateCount == null) {
        break missingId;
      }

      return new DeviceSettingPlateNumberBinding((LinearLayout) rootView, btnOk, etPlate,
          keyboardView, toolbar, tvPlateCount);
    }
    // Builds the message from the resource name; the NullPointerException propagates to whichever
    // inflate or bind caller triggered it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
