/*
 * Binds the item_setting_child_switch layout, exposing an image child, a title text child and the
 * root CardView. inflate builds the tree and delegates to bind. bind looks up iv_switch and then
 * tv_item_title, and throws naming the first one absent. The root appears in two fields.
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

/**
 * item_setting_child_switch.xml
 */
public final class ItemSettingChildSwitchBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView switchIcon;

  /**
   * Holds the same object as rootView, because bind casts the root for this argument instead of
   * finding a child.
   */
  @NonNull
  public final CardView settingItem;

  @NonNull
  public final TextView itemTitle;

  public ItemSettingChildSwitchBinding(@NonNull CardView rootView, @NonNull ImageView switchIcon,
      @NonNull CardView settingItem, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.switchIcon = switchIcon;
    this.settingItem = settingItem;
    this.itemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. It is attached to only when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_setting_child_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Since id always holds the latest ID tried, a missing iv_switch is reported even if
    // tv_item_title is also absent.
    missingId: {
      id = R.id.iv_switch;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-CardView root fails with
      // ClassCastException only once iv_switch has been found.
      CardView settingItem = (CardView) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemSettingChildSwitchBinding((CardView) rootView, switchIcon, settingItem,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
