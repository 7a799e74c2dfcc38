/*
 * Binds the parent-setting row layout, a CardView holding two images plus a title and a value
 * text, to typed fields. inflate builds the tree from item_setting_parent_content and hands it to
 * bind. bind checks the arrow image, the item image, the title and the value in that order, and
 * throws with the resource name of the first missing id. The finished binding keeps its
 * references, so text and images are set through the fields without further lookups.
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

public final class ItemSettingParentContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView itemImage;

  /**
   * settingItem and rootView refer to one object, because bind passes the cast root into both
   * parameters.
   */
  @NonNull
  public final CardView settingItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ItemSettingParentContentBinding(@NonNull CardView rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivItemImg, @NonNull CardView settingItem,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.arrowRight = ivArrowRight;
    this.itemImage = ivItemImg;
    this.settingItem = settingItem;
    this.titleText = tvItemTitle;
    this.valueText = tvItemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingParentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Adding the row to it happens below and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_parent_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingParentContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      // Runs only after both images are found. A root that is not a CardView then throws
      // ClassCastException before the title and value are checked.
      CardView llSettingItem = (CardView) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      return new ItemSettingParentContentBinding((CardView) rootView, ivArrowRight, ivItemImg,
          llSettingItem, tvItemTitle, tvItemValue);
    }
    // id is left at the lookup that failed. For example, a row lacking tv_item_value gives a
    // message whose resource name ends in id/tv_item_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
