/*
 * Wraps the plate-number settings layout in one object that holds typed references to its root, OK
 * button, plate input, on-screen keyboard view, toolbar and count label. The inflate methods
 * funnel into bind, which checks the five required children one by one in the order of the
 * constructor parameters. It reports only the first absent view by its resource name, so a
 * returned binding never holds a null field. The constructor checks nothing itself, so direct
 * callers must supply matching views.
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

import res.AppResources;

public final class FragDeviceSettingPlateNumberBinding implements ViewBinding {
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

  public FragDeviceSettingPlateNumberBinding(@NonNull LinearLayout rootView,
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
  public static FragDeviceSettingPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDeviceSettingPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so the caller gets the
    // inflated root and not the parent back. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(AppResources.Layout.frag_device_setting_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingPlateNumberBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // Each null lookup leaves this labeled block early. Because id is reassigned before every
    // lookup, the message below names the failing view; if only tv_plate_count is absent, the four
    // earlier lookups succeed and that id is reported.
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

      // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragDeviceSettingPlateNumberBinding((LinearLayout) rootView, btnOk, etPlate,
          keyboardView, toolbar, tvPlateCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
