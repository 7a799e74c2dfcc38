/*
 * Gives typed access to the item_setting_child_switch layout, a CardView root holding a switch
 * image and a title. inflate builds the tree and ends in bind. bind requires iv_switch and then
 * tv_item_title, throws naming the first one missing, and otherwise returns an instance whose
 * llContainer is the root itself.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ItemSettingChildSwitchBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvItemTitle;

  public ItemSettingChildSwitchBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivSwitch, @NonNull CardView llContainer,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.llContainer = llContainer;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless view, so the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does. That step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_setting_child_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildSwitchBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.iv_switch;
      // The view under iv_switch must be an AppCompatImageView or a subclass of it; a plain
      // ImageView here would make this assignment throw ClassCastException.
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The container is the root cast to CardView, so this field and rootView end up as the same
      // view.
      CardView llContainer = (CardView) rootView;

      id = AppResources.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemSettingChildSwitchBinding((CardView) rootView, ivSwitch, llContainer,
          tvItemTitle);
    }
    // For example, when iv_switch is found and tv_item_title is missing, id holds tv_item_title's
    // id and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
