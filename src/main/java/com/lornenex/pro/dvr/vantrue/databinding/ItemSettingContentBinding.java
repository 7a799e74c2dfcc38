/*
 * Binds the item_setting_content layout, the largest binding here, with four looked-up children
 * plus the root CardView. inflate builds the tree and calls bind. bind resolves iv_arrow_right,
 * iv_icon, tv_item_title and tv_item_value in order, and throws naming the first one missing. The
 * root is exposed both as rootView and as llSettingItem.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

/**
 * item_setting_content.xml
 */
public final class ItemSettingContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView arrowRightIcon;

  /**
   * Typed as AppCompatImageView, so the child with ID iv_icon must be that class. The generic
   * lookup casts on assignment, and any other image type throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the same object as rootView, because bind casts the root for this argument.
   */
  @NonNull
  public final CardView llSettingItem;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvItemValue;

  public ItemSettingContentBinding(@NonNull CardView rootView, @NonNull ImageView ivArrowRight,
      @NonNull AppCompatImageView ivIcon, @NonNull CardView llSettingItem,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.arrowRightIcon = ivArrowRight;
    this.icon = ivIcon;
    this.llSettingItem = llSettingItem;
    this.itemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params during inflation. Attachment is done separately, only when
    // attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingContentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, the exception names the first absent view in
    // the order iv_arrow_right, iv_icon, tv_item_title, tv_item_value. For example, if iv_icon and
    // tv_item_value are both missing, iv_icon is reported.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast comes after both image lookups, so a non-CardView root throws ClassCastException
      // only once those two are found.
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

      // The root is cast again here and is the same object as llSettingItem.
      return new ItemSettingContentBinding((CardView) rootView, ivArrowRight, ivIcon, llSettingItem,
          tvItemTitle, tvItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
