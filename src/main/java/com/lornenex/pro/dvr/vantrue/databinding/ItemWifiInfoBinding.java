/*
 * Binds the Wi-Fi list row: a CardView root, exposed again as flItemContent, containing a
 * FrameLayout and the Wi-Fi name text view. bind casts the root first and then looks up the two
 * children in order, throwing with the first missing id.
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

public final class ItemWifiInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same CardView as rootView, taken from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final CardView flItemContent;

  @NonNull
  public final FrameLayout flItemStateContent;

  @NonNull
  public final TextView tvWifiName;

  public ItemWifiInfoBinding(@NonNull CardView rootView, @NonNull CardView flItemContent,
      @NonNull FrameLayout flItemStateContent, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.flItemContent = flItemContent;
    this.flItemStateContent = flItemStateContent;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, which bind needs because it casts
    // that view to CardView.
    View root = inflater.inflate(R.layout.item_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before either id is searched.
      CardView flItemContent = (CardView) rootView;

      // id is set before each lookup so the error below can name whichever one was absent.
      id = R.id.fl_item_state_content;
      FrameLayout flItemStateContent = ViewBindings.findChildViewById(rootView, id);
      if (flItemStateContent == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new ItemWifiInfoBinding((CardView) rootView, flItemContent, flItemStateContent,
          tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
