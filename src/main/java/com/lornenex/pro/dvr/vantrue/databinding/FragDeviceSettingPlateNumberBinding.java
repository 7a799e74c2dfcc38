/*
 * Binds the views of the plate-number settings layout so callers reach them as typed final fields
 * instead of repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves the five child views in a fixed order and stops at the first one that cannot be found,
 * so an instance only exists when every field is non-null.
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

public final class FragDeviceSettingPlateNumberBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot; bind casts the supplied root to this type, so a
   * root of another class fails with a ClassCastException.
   */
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
  public final TextView tvCount;

  public FragDeviceSettingPlateNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnOk, @NonNull LimitLastInputEditText etPlate,
      @NonNull KeyboardView keyboardView, @NonNull AppToolbar toolbar,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPlate = etPlate;
    this.keyboardView = keyboardView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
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
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is the view bind must search; parent still supplies the layout parameters.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_device_setting_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDeviceSettingPlateNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_plate;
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

      id = R.id.tv_plate_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragDeviceSettingPlateNumberBinding((LinearLayout) rootView, btnOk, etPlate,
          keyboardView, toolbar, tvCount);
    }
    // Reached only through a break, so id holds the first lookup that failed; with btn_ok found
    // but et_plate absent, the message ends in "<package>:id/et_plate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
