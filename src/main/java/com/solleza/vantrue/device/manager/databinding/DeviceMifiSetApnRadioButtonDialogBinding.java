/*
 * Binds a dialog layout made of a title, a cancel image button and a RecyclerView for a list of
 * radio-button rows. Callers either inflate the layout, with or without a parent, or pass an
 * inflated root to bind. bind resolves the three children in order and either wraps them with the
 * LinearLayout root or throws an exception naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class DeviceMifiSetApnRadioButtonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  public DeviceMifiSetApnRadioButtonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton cancelButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMifiSetApnRadioButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMifiSetApnRadioButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; when attachToParent is true it is added by hand, so
    // parent must be supplied in that case.
    View root = inflater.inflate(AppResources.Layout.device_mifi_set_apn_radio_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMifiSetApnRadioButtonDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups go cancel button, then list, then title; a missing cancel button ends the search at
    // once, so the message names dialog_btn_cancel whatever else is absent.
    missingId: {
      id = AppResources.Id.dialog_btn_cancel;
      AppCompatImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Ids are searched only below this root, so an id shared with other dialog layouts cannot
      // resolve to a view outside this one.
      id = AppResources.Id.recycler_radio_button_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_dialog_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root itself must be a LinearLayout
      // for this cast to succeed.
      return new DeviceMifiSetApnRadioButtonDialogBinding((LinearLayout) rootView, cancelButton,
          recyclerView, titleView);
    }
    // Uses the id left by the last attempted lookup, which is always the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
