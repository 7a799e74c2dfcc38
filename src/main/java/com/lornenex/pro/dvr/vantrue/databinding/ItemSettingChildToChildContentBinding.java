/*
 * Binds the item_setting_child_to_child_content layout, exposing an image, two text views and the
 * root CardView. inflate delegates to bind. bind looks up iv_arrow_right, tv_item_title and
 * tv_item_value in that order, and throws at the first one absent. The root is stored under two
 * fields, so code that changes either field acts on the same view.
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

public final class ItemSettingChildToChildContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView arrowRightIcon;

  /**
   * Holds the same object as rootView, taken from the cast of the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final CardView settingItem;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvItemValue;

  public ItemSettingChildToChildContentBinding(@NonNull CardView rootView,
      @NonNull ImageView ivArrowRight, @NonNull CardView settingItem,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.arrowRightIcon = ivArrowRight;
    this.settingItem = settingItem;
    this.itemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildToChildContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildToChildContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so that the root receives parent's layout params.
    // addView follows only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_setting_child_to_child_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildToChildContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so breaking out of this block leaves the missing
    // view's ID ready for the message.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only after
      // iv_arrow_right has been found.
      CardView settingItem = (CardView) rootView;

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

      return new ItemSettingChildToChildContentBinding((CardView) rootView, ivArrowRight,
          settingItem, tvItemTitle, tvItemValue);
    }
    // Only a break reaches this point, and getResourceName turns the stored ID into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
