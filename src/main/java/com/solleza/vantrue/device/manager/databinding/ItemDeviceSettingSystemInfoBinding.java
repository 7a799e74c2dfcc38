/*
 * Binds a settings info card, whose root is a CardView, to its title and value texts. inflate
 * builds the card from item_device_setting_system_info and calls bind, which looks up the title
 * and then the value text and throws naming the first id it cannot find.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemDeviceSettingSystemInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ItemDeviceSettingSystemInfoBinding(@NonNull CardView rootView,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSettingSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSettingSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the CardView itself rather than the parent.
    View root = inflater.inflate(AppResources.Layout.item_device_setting_system_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSettingSystemInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // The title is looked up first, so if both texts are absent the message names tv_item_title.
      id = AppResources.Id.tv_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_item_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The CardView cast is made only here, after both texts are found; a root of another type
      // throws ClassCastException at this point.
      return new ItemDeviceSettingSystemInfoBinding((CardView) rootView, titleText, valueText);
    }
    // getResourceName gives the full name of the failed id, or throws Resources.NotFoundException
    // if it is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
