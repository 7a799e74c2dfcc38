/*
 * Binds the switch setting row, a CardView with an item image, a switch image and a title, to
 * typed fields. inflate builds the tree from item_setting_switch and hands it to bind. bind checks
 * iv_item_img, iv_switch and tv_item_title in order, and throws with the resource name of the
 * first missing id. The fields are fixed at construction and point into the one inflated tree.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView switchImage;

  /**
   * Same object as rootView, since bind passes the cast root into both parameters.
   */
  @NonNull
  public final CardView settingItem;

  @NonNull
  public final TextView titleText;

  public ItemSettingSwitchBinding(@NonNull CardView rootView, @NonNull ImageView ivItemImg,
      @NonNull ImageView ivSwitch, @NonNull CardView llSettingItem, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemImage = ivItemImg;
    this.switchImage = ivSwitch;
    this.settingItem = llSettingItem;
    this.titleText = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only. The root is added below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      ImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Runs only after both images are found. A root that is not a CardView then throws
      // ClassCastException before the title is checked.
      CardView llSettingItem = (CardView) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemSettingSwitchBinding((CardView) rootView, ivItemImg, ivSwitch, llSettingItem,
          tvItemTitle);
    }
    // Only a break reaches this, and id is the check that failed. For example, a missing title
    // yields a message ending in id/tv_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
