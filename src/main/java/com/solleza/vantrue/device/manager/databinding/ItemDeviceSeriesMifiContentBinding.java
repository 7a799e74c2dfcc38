/*
 * Binds a MiFi device series row, a ConstraintLayout root holding three icons and two name texts,
 * to typed fields. inflate creates the row from item_device_series_mifi_content and passes it to
 * bind. bind resolves the android, mifi and wifi icons, then takes the root as contentLayout, then
 * finds the mifi and wifi names. A null lookup at any step aborts with an exception naming that
 * id, so a returned binding never has null fields.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemDeviceSeriesMifiContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView androidIcon;

  @NonNull
  public final AppCompatImageView mifiIcon;

  @NonNull
  public final AppCompatImageView wifiIcon;

  /**
   * Same object as rootView; bind fills it by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView mifiNameText;

  @NonNull
  public final TextView wifiNameText;

  public ItemDeviceSeriesMifiContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView androidIcon, @NonNull AppCompatImageView mifiIcon,
      @NonNull AppCompatImageView wifiIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView mifiNameText, @NonNull TextView wifiNameText) {
    this.rootView = rootView;
    this.androidIcon = androidIcon;
    this.mifiIcon = mifiIcon;
    this.wifiIcon = wifiIcon;
    this.contentLayout = contentLayout;
    this.mifiNameText = mifiNameText;
    this.wifiNameText = wifiNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSeriesMifiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSeriesMifiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(AppResources.Layout.item_device_series_mifi_content, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSeriesMifiContentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    // For example, if only tv_device_wifi_name is missing, the first five steps succeed, id ends
    // as tv_device_wifi_name, and the message names it.
    missingId: {
      id = AppResources.Id.iv_device_and;
      AppCompatImageView androidIcon = ViewBindings.findChildViewById(rootView, id);
      if (androidIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_device_mifi;
      AppCompatImageView mifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (mifiIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_device_wifi;
      AppCompatImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      // The cast runs only after the three icon lookups succeed; a root of another type throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.Id.tv_device_mifi_name;
      TextView mifiNameText = ViewBindings.findChildViewById(rootView, id);
      if (mifiNameText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_device_wifi_name;
      TextView wifiNameText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameText == null) {
        break missingId;
      }

      return new ItemDeviceSeriesMifiContentBinding((ConstraintLayout) rootView, androidIcon,
          mifiIcon, wifiIcon, contentLayout, mifiNameText, wifiNameText);
    }
    // getResourceName yields the full package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
