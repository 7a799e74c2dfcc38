/*
 * Binds the item_setting_child_content_no_more layout, following the same path as the other
 * bindings in this package: inflate, then bind, which resolves required children by ID or fails.
 * bind keeps the last ID it tried in id, so the exception names exactly the view that was missing.
 * The root CardView is exposed twice, as rootView and as llSettingItem.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

/**
 * item_setting_child_content_no_more.xml
 */
public final class ItemSettingChildContentNoMoreBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout itemStateContent;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final CardView llSettingItem;

  @NonNull
  public final TextView tvNameLarge;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingChildContentNoMoreBinding(@NonNull CardView rootView, @NonNull FrameLayout flItemStateContent,
      @NonNull CardView llSettingItem, @NonNull TextView tvNameLarge, @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.itemStateContent = flItemStateContent;
    this.llSettingItem = llSettingItem;
    this.tvNameLarge = tvNameLarge;
    this.tvNameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildContentNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildContentNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached. It is added only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_setting_child_content_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildContentNoMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: fl_item_state_content, tv_name_large, then tv_name_small. The
    // first one that returns null decides which ID the exception reports.
    missingId: {
      id = R.id.fl_item_state_content;
      FrameLayout flItemStateContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemStateContent == null) {
        break missingId;
      }

      // Because the cast sits after the first lookup, a missing fl_item_state_content is reported
      // before a root of the wrong type is noticed. A non-CardView root with that child present
      // throws ClassCastException here.
      CardView llSettingItem = (CardView) rootView;

      id = R.id.tv_name_large;
      TextView tvNameLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLarge == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in llSettingItem.
      return new ItemSettingChildContentNoMoreBinding((CardView) rootView, flItemStateContent,
          llSettingItem, tvNameLarge, tvNameSmall);
    }
    // Only a break reaches this point, and id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
