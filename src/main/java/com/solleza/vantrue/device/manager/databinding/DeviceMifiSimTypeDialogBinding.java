/*
 * Binds a SIM type picker dialog with a title, a cancel button and two selectable text views:
 * btn_select_third_sim_card and btn_select_vantrue_sim_card. Callers inflate the layout or pass an
 * existing root to bind. bind resolves four ids in order and returns the binding only when all
 * exist; otherwise it throws an exception naming the first missing id.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class DeviceMifiSimTypeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView thirdSimCardButton;

  /**
   * Bound from btn_select_vantrue_sim_card even though the field name differs from that id.
   */
  @NonNull
  public final AppCompatTextView vendorSimCardButton;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final AppCompatTextView titleView;

  public DeviceMifiSimTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView thirdSimCardButton,
      @NonNull AppCompatTextView vendorSimCardButton,
      @NonNull AppCompatImageButton cancelButton, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.thirdSimCardButton = thirdSimCardButton;
    this.vendorSimCardButton = vendorSimCardButton;
    this.cancelButton = cancelButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMifiSimTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMifiSimTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent by hand, so a null parent is only
    // acceptable when attachToParent is false.
    View root = inflater.inflate(AppResources.Layout.device_mifi_sim_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMifiSimTypeDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Order matters for the report: the two choice views are checked before dialog_btn_cancel and
    // tv_dialog_title, so a missing choice view is named first.
    missingId: {
      id = AppResources.Id.btn_select_third_sim_card;
      AppCompatTextView thirdSimCardButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdSimCardButton == null) {
        break missingId;
      }

      id = AppResources.Id.btn_select_vantrue_sim_card;
      AppCompatTextView vendorSimCardButton = ViewBindings.findChildViewById(rootView, id);
      if (vendorSimCardButton == null) {
        break missingId;
      }

      // The same cancel and title ids appear in other dialog layouts; each lookup here is confined
      // to this root.
      id = AppResources.Id.dialog_btn_cancel;
      AppCompatImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.Id.tv_dialog_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DeviceMifiSimTypeDialogBinding((LinearLayout) rootView, thirdSimCardButton,
          vendorSimCardButton, cancelButton, titleView);
    }
    // Reports the id of the first lookup that returned null, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
