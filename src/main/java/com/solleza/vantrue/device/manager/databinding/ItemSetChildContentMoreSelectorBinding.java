/*
 * Gives typed access to the item_set_child_content_more_selector layout: a CardView root holding a
 * state container, an arrow, a title and a value. inflate creates the tree and always finishes in
 * bind. bind resolves the four children one by one and either returns an instance with every field
 * set or throws naming the first missing id. llContainer is not a separate child; it is the root
 * CardView under a second name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemSetChildContentMoreSelectorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout flItemStateContent;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * bind fills this with the root, so it is the same CardView as rootView and not a nested view.
   */
  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemValue;

  public ItemSetChildContentMoreSelectorBinding(@NonNull CardView rootView,
      @NonNull LinearLayout flItemStateContent, @NonNull ImageView ivArrowRight,
      @NonNull CardView llContainer, @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.flItemStateContent = flItemStateContent;
    this.ivArrowRight = ivArrowRight;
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
  public static ItemSetChildContentMoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetChildContentMoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only for layout params. Adding to the
    // parent happens below, which throws if parent is null.
    View root = inflater.inflate(AppResources.layout.item_set_child_content_more_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetChildContentMoreSelectorBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.fl_item_state_content;
      // This id is checked first. If both fl_item_state_content and iv_arrow_right are missing,
      // the error names fl_item_state_content. The found view must be a LinearLayout, or the
      // assignment throws ClassCastException.
      LinearLayout flItemStateContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemStateContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so the layout's root must be a CardView for
      // this cast and the one in the constructor call to succeed.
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

      // The root is passed twice, once as rootView and once as llContainer, so both fields end up
      // holding the same view.
      return new ItemSetChildContentMoreSelectorBinding((CardView) rootView, flItemStateContent,
          ivArrowRight, llContainer, tvItemTitle, tvItemValue);
    }
    // For example, if tv_item_value alone is absent, the first three lookups succeed, id is left
    // at tv_item_value's id, and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
