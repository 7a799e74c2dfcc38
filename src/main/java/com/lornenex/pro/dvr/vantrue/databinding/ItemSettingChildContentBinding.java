/*
 * Gives typed access to the views of the item_setting_child_content layout so callers avoid
 * repeated ID lookups. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each required child by ID and builds the binding, or throws an exception naming the
 * first ID it could not find. Every field is final, so a binding stays tied to the one view tree
 * it was built from.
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
 * item_setting_child_content.xml
 */
public final class ItemSettingChildContentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root CardView for both constructor
   * arguments.
   */
  @NonNull
  public final CardView flItemContent;

  /**
   * Filled from the child with ID fl_item_state_content, even though the field name drops the fl
   * prefix.
   */
  @NonNull
  public final FrameLayout itemStateContent;

  @NonNull
  public final TextView tvNameLarge;

  @NonNull
  public final TextView tvNameSmall;

  public ItemSettingChildContentBinding(@NonNull CardView rootView, @NonNull CardView flItemContent,
      @NonNull FrameLayout flItemStateContent, @NonNull TextView tvNameLarge,
      @NonNull TextView tvNameSmall) {
    this.rootView = rootView;
    this.flItemContent = flItemContent;
    this.itemStateContent = flItemStateContent;
    this.tvNameLarge = tvNameLarge;
    this.tvNameSmall = tvNameSmall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChildContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChildContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, and false keeps the root
    // detached until addView. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_setting_child_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChildContentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when all its children are present.
    CardView llSettingItem = (CardView) rootView;
    int id;
    // Each step stores its ID in id before searching, so a break leaves id set to the first
    // missing view. For example, if tv_name_large and tv_name_small are both absent, the message
    // names tv_name_large.
    missingId: {
      id = R.id.fl_item_state_content;
      FrameLayout flItemStateContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemStateContent == null) {
        break missingId;
      }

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

      return new ItemSettingChildContentBinding((CardView) rootView, llSettingItem,
          flItemStateContent, tvNameLarge, tvNameSmall);
    }
    // Reached only through a break, this turns the numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
