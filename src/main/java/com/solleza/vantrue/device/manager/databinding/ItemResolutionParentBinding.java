/*
 * Wraps a view tree inflated from item_resolution_parent so callers reach its title, value and
 * arrow views through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order and either returns a fully
 * populated instance or throws naming the first absent id. When built by bind, llContainer and
 * rootView hold the same root LinearLayout.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import resources.AppResources;

public final class ItemResolutionParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemValue;

  public ItemResolutionParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout llContainer,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    // When the instance comes from bind, this is the same object as rootView, so changes made
    // through either field affect one view.
    this.llContainer = llContainer;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolutionParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives a detached view, and the root's layout_* attributes get
    // no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolutionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while the
    // add is left to the explicit addView below. Calling with attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_resolution_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolutionParentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // The container takes no lookup because it is the root itself, so a layout whose root is not
      // a LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout llContainer = (LinearLayout) rootView;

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

      return new ItemResolutionParentBinding((LinearLayout) rootView, ivArrowRight, llContainer,
          tvItemTitle, tvItemValue);
    }
    // For example, if only tv_item_title is absent, id still holds that id after the break, and
    // the message ends with its full name in the package:id/tv_item_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
