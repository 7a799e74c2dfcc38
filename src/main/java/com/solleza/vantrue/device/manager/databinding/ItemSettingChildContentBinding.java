/*
 * Wraps the item_setting_child_content layout, a CardView root with an arrow, a title and a value,
 * in typed fields. Each inflate path ends in bind. bind finds the three required children in a
 * fixed order, aborts with the first missing id, and otherwise builds the instance. llContainer
 * and rootView are the same CardView.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import resources.AppResources;

public final class ItemSettingChildContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemValue;

  public ItemSettingChildContentBinding(@NonNull CardView rootView,
      @NonNull ImageView ivArrowRight, @NonNull CardView llContainer,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    // When created by bind, this field and rootView hold the same root, so it is not a nested
    // container.
    this.llContainer = llContainer;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created detached, and no parent-based layout params are applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the add is done separately
    // below. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(AppResources.layout.item_setting_child_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildContentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // The container is the root cast to CardView, so a differently typed root throws
      // ClassCastException here rather than reaching the missing-view error.
      CardView llContainer = (CardView) rootView;

      id = AppResources.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      return new ItemSettingChildContentBinding((CardView) rootView, ivArrowRight, llContainer,
          tvItemTitle, tvItemValue);
    }
    // For example, when iv_arrow_right exists but tv_item_title does not, the lookup stops there
    // with id set to tv_item_title's id. tv_item_value is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
