/*
 * Binds the item_setting_child_option layout, a CardView root with a content FrameLayout, a
 * selector image and a small name label, to typed fields. inflate builds the view and hands it to
 * bind. bind checks the three children in order and either returns a complete instance or throws
 * naming the first missing one. Unlike the sibling item bindings, there is no llContainer field
 * here; the root is reached only through rootView.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import resources.AppResources;

public final class ItemSettingChildOptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flItemContent;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingChildOptionBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemContent, @NonNull ImageView ivSelector,
      @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.flItemContent = flItemContent;
    this.ivSelector = ivSelector;
    this.tvNameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent, and its root layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching happens in the addView below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_setting_child_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildOptionBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.fl_item_content;
      FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemContent == null) {
        break missingId;
      }

      // Checked after fl_item_content, so if both are missing the message names fl_item_content,
      // not iv_selector.
      id = AppResources.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-CardView root with every
      // child present fails here with ClassCastException.
      return new ItemSettingChildOptionBinding((CardView) rootView, flItemContent, ivSelector,
          tvNameSmall);
    }
    // For example, if fl_item_content and iv_selector are found but tv_name_small is not, id was
    // last set to tv_name_small's id, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
