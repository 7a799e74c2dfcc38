/*
 * Binds the speed unit selector row, a CardView holding a frame, an image under iv_parking_mode
 * and a small name label, to typed fields. inflate builds the tree from
 * item_setting_speed_unit_selector and passes it to bind. bind checks the three child ids in order
 * and throws a NullPointerException naming the first one that is missing. The root card is reached
 * only through rootView or getRoot.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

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

import com.solleza.vantrue.R;

public final class ItemSettingSpeedUnitSelectorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Found under id fl_item_content.
   */
  @NonNull
  public final FrameLayout itemContent;

  /**
   * Found under id iv_parking_mode.
   */
  @NonNull
  public final ImageView parkingMode;

  @NonNull
  public final TextView nameSmall;

  public ItemSettingSpeedUnitSelectorBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemContent, @NonNull ImageView ivParkingMode,
      @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.itemContent = flItemContent;
    this.parkingMode = ivParkingMode;
    this.nameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSpeedUnitSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSpeedUnitSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned. Adding it to parent happens next and only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_speed_unit_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSpeedUnitSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.fl_item_content;
      FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      id = R.id.iv_parking_mode;
      ImageView ivParkingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingMode == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups. A root that is not a CardView but has
      // every child therefore throws ClassCastException here.
      return new ItemSettingSpeedUnitSelectorBinding((CardView) rootView, flItemContent,
          ivParkingMode, tvNameSmall);
    }
    // id holds the failing lookup. For example, with fl_item_content present and iv_parking_mode
    // absent, tv_name_small is never searched and the message names iv_parking_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
