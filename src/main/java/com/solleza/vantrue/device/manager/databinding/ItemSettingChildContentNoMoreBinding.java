/*
 * Maps the item_setting_child_content_no_more layout, a CardView root holding a FrameLayout
 * container and two name labels, onto typed fields. inflate creates the tree and delegates to
 * bind. bind resolves fl_item_state_content, tv_name_large and tv_name_small in that order and
 * throws on the first that is absent. The llContainer field is the root itself, so rootView and
 * llContainer always refer to one CardView.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import resources.AppResources;

public final class ItemSettingChildContentNoMoreBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flItemStateContent;

  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvNameLarge;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingChildContentNoMoreBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flItemStateContent, @NonNull CardView llContainer,
      @NonNull TextView tvNameLarge, @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.flItemStateContent = flItemStateContent;
    this.llContainer = llContainer;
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
    // Inflating with no parent yields an unattached view whose root layout_* attributes are not
    // applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildContentNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which is told false. The explicit addView
    // below is the only attach step, and it requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_setting_child_content_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildContentNoMoreBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.fl_item_state_content;
      // The view found under this id must be a FrameLayout; another view type makes the assignment
      // throw ClassCastException instead of the missing-view error.
      FrameLayout flItemStateContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemStateContent == null) {
        break missingId;
      }

      // No lookup is done for the container because it is the root, so the root must be a CardView
      // for this cast to succeed.
      CardView llContainer = (CardView) rootView;

      id = AppResources.id.tv_name_large;
      TextView tvNameLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLarge == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      return new ItemSettingChildContentNoMoreBinding((CardView) rootView, flItemStateContent,
          llContainer, tvNameLarge, tvNameSmall);
    }
    // For example, with tv_name_large present and tv_name_small missing, id holds tv_name_small's
    // id after the break, and the exception text ends with its package:id/tv_name_small name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
