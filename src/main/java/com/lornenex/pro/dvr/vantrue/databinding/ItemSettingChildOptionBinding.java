/*
 * Binds the item_setting_child_option layout to three typed child views under a CardView root. The
 * inflate overloads delegate to bind. bind searches the root's descendants for each ID in turn and
 * stops at the first one missing, throwing with that resource name. No other state is kept beyond
 * the final view references.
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

public final class ItemSettingChildOptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Filled from the child with ID fl_item_content.
   */
  @NonNull
  public final FrameLayout itemContent;

  /**
   * Filled from the child with ID iv_selector.
   */
  @NonNull
  public final ImageView selectorIcon;

  @NonNull
  public final TextView nameSmall;

  public ItemSettingChildOptionBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemContent, @NonNull ImageView ivSelector,
      @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.itemContent = flItemContent;
    this.selectorIcon = ivSelector;
    this.nameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get layout params. Attaching is a separate addView call, made
    // only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_child_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break jumps out, the thrown message names the
    // view that was not found.
    missingId: {
      id = R.id.fl_item_content;
      FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      // The root is cast only here, so a non-CardView root surfaces as ClassCastException only
      // after all three children have been found.
      return new ItemSettingChildOptionBinding((CardView) rootView, flItemContent, ivSelector,
          tvNameSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
