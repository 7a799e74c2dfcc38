/*
 * Wraps the item_device_setting_system_info layout, a CardView root with a title text and a value
 * text. inflate hands the inflated tree to bind, which finds both texts under the root in order
 * and fails on the first one missing.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemDeviceSettingSystemInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final TextView itemValueText;

  public ItemDeviceSettingSystemInfoBinding(@NonNull CardView rootView,
      @NonNull TextView itemTitleText, @NonNull TextView itemValueText) {
    this.rootView = rootView;
    this.itemTitleText = itemTitleText;
    this.itemValueText = itemValueText;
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
    // The inflater never attaches; addView below does it when asked, once the parent has supplied
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_device_setting_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSettingSystemInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Example: with tv_item_title present and tv_item_value absent, id ends as R.id.tv_item_value
    // and the message names that view, not the title.
    missingId: {
      id = R.id.tv_item_title;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView itemValueText = ViewBindings.findChildViewById(rootView, id);
      if (itemValueText == null) {
        break missingId;
      }

      // Reached only with both texts found; a root that is not a CardView throws
      // ClassCastException.
      return new ItemDeviceSettingSystemInfoBinding((CardView) rootView, itemTitleText,
          itemValueText);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
