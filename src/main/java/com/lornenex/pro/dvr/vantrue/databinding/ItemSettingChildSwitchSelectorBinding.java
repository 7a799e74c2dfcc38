/*
 * Binds the item_setting_child_switch_selector layout to typed references: a frame, an image and a
 * text view inside a CardView root. Each inflate overload inflates the layout and passes the root
 * to bind. bind resolves the children in a fixed order and throws with the name of the first
 * missing ID. A binding keeps only these final references.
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

public final class ItemSettingChildSwitchSelectorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout itemContent;

  /**
   * Filled from the child with ID iv_parking_mode.
   */
  @NonNull
  public final ImageView parkingModeIcon;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingChildSwitchSelectorBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemContent, @NonNull ImageView ivParkingMode,
      @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.itemContent = flItemContent;
    this.parkingModeIcon = ivParkingMode;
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
    // The root gets layout params from parent but is attached only through the addView below. A
    // null parent combined with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.item_setting_child_switch_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildSwitchSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The search order is fl_item_content, iv_parking_mode, then tv_name_small. For example, if
    // only tv_name_small is missing, the first two lookups succeed and id still holds
    // tv_name_small when the break fires.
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

      // The CardView cast happens only after every child is found, so a wrong root type shows up
      // as ClassCastException here.
      return new ItemSettingChildSwitchSelectorBinding((CardView) rootView, flItemContent,
          ivParkingMode, tvNameSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
