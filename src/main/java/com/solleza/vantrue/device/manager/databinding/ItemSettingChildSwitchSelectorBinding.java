/*
 * Binds the item_setting_child_switch_selector layout, a CardView root with a content FrameLayout,
 * an ImageView and a small name label, to typed fields. Both inflate overloads end in bind. bind
 * resolves fl_item_content, iv_parking_mode and tv_name_small in that order, throws on the first
 * that is absent, and only then casts the root. There is no llContainer field, so the root is
 * available only as rootView.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemSettingChildSwitchSelectorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flItemContent;

  @NonNull
  public final ImageView ivParkingMode;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingChildSwitchSelectorBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemContent, @NonNull ImageView ivParkingMode,
      @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.flItemContent = flItemContent;
    this.ivParkingMode = ivParkingMode;
    this.tvNameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildSwitchSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildSwitchSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding to it is left to the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(AppResources.layout.item_setting_child_switch_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildSwitchSelectorBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.fl_item_content;
      FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      // Second in the lookup order, so a missing iv_parking_mode is reported only when
      // fl_item_content was found first.
      id = AppResources.id.iv_parking_mode;
      ImageView ivParkingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingMode == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a root that is not a CardView throws
      // ClassCastException even when all three children exist.
      return new ItemSettingChildSwitchSelectorBinding((CardView) rootView, flItemContent,
          ivParkingMode, tvNameSmall);
    }
    // For example, if fl_item_content is missing, the block exits at the first check with id still
    // set to fl_item_content's id, and the later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
