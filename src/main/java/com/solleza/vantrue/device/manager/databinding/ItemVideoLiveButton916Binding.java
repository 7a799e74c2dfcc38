/*
 * Gives typed access to the item_video_live_button_9_16 layout: a LinearLayout root holding one
 * AppCompatImageView under iv_control_icon. Both inflate overloads end in bind, which finds the
 * icon and only then builds the holder, so controlIcon is never null in a returned binding.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

public final class ItemVideoLiveButton916Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView controlIcon;

  public ItemVideoLiveButton916Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView controlIcon) {
    this.rootView = rootView;
    this.controlIcon = controlIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLiveButton916Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLiveButton916Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only lent for layout params here; attachToRoot stays false and attaching, when
    // asked, is done by addView below, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(AppResources.Layout.item_video_live_button_9_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLiveButton916Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.Id.iv_control_icon;
      AppCompatImageView controlIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlIcon == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; any other root type
      // makes it throw ClassCastException.
      return new ItemVideoLiveButton916Binding((LinearLayout) rootView, controlIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
