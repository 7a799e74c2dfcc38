/*
 * Binds one setting-option row, whose root is a CardView, to typed fields for its frame, its two
 * name labels and the card itself. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child by id and fails fast with the resource name of the first
 * missing id. bind also works on a tree inflated elsewhere, and the finished binding holds fixed
 * references, so no id lookup is repeated.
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

public final class ItemSettingOptionContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout itemStateContent;

  /**
   * Same object as rootView: bind passes the cast root into both parameters, so this card is not a
   * separate child.
   */
  @NonNull
  public final CardView llSettingItem;

  @NonNull
  public final TextView tvNameLarge;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingOptionContentBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemStateContent, @NonNull CardView llSettingItem,
      @NonNull TextView tvNameLarge, @NonNull TextView tvNameSmall) {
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
  public static ItemSettingOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the row gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself comes back, not the parent. It is then
    // added by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingOptionContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      id = R.id.fl_item_state_content;
      FrameLayout flItemStateContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemStateContent == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CardView throws ClassCastException
      // here, before either name label is checked.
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

      return new ItemSettingOptionContentBinding((CardView) rootView, flItemStateContent,
          llSettingItem, tvNameLarge, tvNameSmall);
    }
    // Reached only by a break, so id still holds the failing lookup. If both name labels were
    // missing, the message names tv_name_large, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
