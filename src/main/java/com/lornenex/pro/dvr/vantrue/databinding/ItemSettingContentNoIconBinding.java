/*
 * Binds the item_setting_content_no_icon layout, whose root is a LinearLayout, unlike the CardView
 * roots of the other bindings here. inflate delegates to bind. bind finds iv_arrow_right and
 * tv_item_title, or throws naming the first one absent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemSettingContentNoIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRightIcon;

  /**
   * Holds the same object as rootView, because bind passes the cast root for this argument.
   */
  @NonNull
  public final LinearLayout settingItem;

  @NonNull
  public final TextView itemTitle;

  public ItemSettingContentNoIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout llSettingItem,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.arrowRightIcon = ivArrowRight;
    this.settingItem = llSettingItem;
    this.itemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingContentNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingContentNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached. It is added only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_setting_content_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingContentNoIconBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so a break reports exactly the view that returned null.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Casts to LinearLayout, so a root of any other type throws ClassCastException once
      // iv_arrow_right has been found.
      LinearLayout llSettingItem = (LinearLayout) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemSettingContentNoIconBinding((LinearLayout) rootView, ivArrowRight,
          llSettingItem, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
