/*
 * Binds the resolution row layout to typed fields: a CardView root holding a LinearLayout state
 * area, an arrow image, and title and value labels. inflate builds the tree from
 * item_setting_resolution_content and passes it to bind. bind casts the root first, then checks
 * the four child ids in order and throws with the resource name of the first missing id. Two
 * fields, rootView and flItemContent, name the same card, so either one reaches the whole row.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemSettingResolutionContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not a child view: bind fills it with the cast root, the same object as rootView.
   */
  @NonNull
  public final CardView flItemContent;

  /**
   * Found under id fl_item_state_content, and typed as a LinearLayout here.
   */
  @NonNull
  public final LinearLayout itemStateContent;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvItemValue;

  public ItemSettingResolutionContentBinding(@NonNull CardView rootView,
      @NonNull CardView flItemContent, @NonNull LinearLayout flItemStateContent,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvItemTitle,
      @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.flItemContent = flItemContent;
    this.itemStateContent = flItemStateContent;
    this.arrowRight = ivArrowRight;
    this.titleText = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingResolutionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingResolutionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation. The row joins it below only when
    // attachToParent is true, which requires parent non-null.
    View root = inflater.inflate(R.layout.item_setting_resolution_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingResolutionContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a CardView therefore throws
      // ClassCastException before any missing child could be reported.
      CardView llSettingItem = (CardView) rootView;

      id = R.id.fl_item_state_content;
      // The result is assigned to the declared type. A view with this id but of another type
      // therefore fails with ClassCastException, not with the missing-id error.
      LinearLayout flItemStateContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemStateContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      return new ItemSettingResolutionContentBinding((CardView) rootView, llSettingItem,
          flItemStateContent, ivArrowRight, tvItemTitle, tvItemValue);
    }
    // id stays at the failing check. For example, if only tv_item_value is absent, three lookups
    // succeed first and the message ends in id/tv_item_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
