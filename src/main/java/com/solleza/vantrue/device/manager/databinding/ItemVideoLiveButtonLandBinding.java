/*
 * Gives typed access to the item_video_live_button_land layout, which uses the same child ids as
 * the item_video_live_button layout, iv_control_icon and tv_control_name, under a LinearLayout
 * root. Lookups run only inside the given root's tree, so the shared ids do not clash across
 * layouts. inflate builds the tree and passes it to bind, which returns a holder only after both
 * children are found.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

public final class ItemVideoLiveButtonLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView controlIcon;

  @NonNull
  public final AppCompatTextView controlName;

  public ItemVideoLiveButtonLandBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView controlIcon, @NonNull AppCompatTextView controlName) {
    this.rootView = rootView;
    this.controlIcon = controlIcon;
    this.controlName = controlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLiveButtonLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLiveButtonLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root, not the parent; that root
    // is what bind must receive, and it is attached separately below when requested.
    View root = inflater.inflate(AppResources.Layout.item_video_live_button_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLiveButtonLandBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.Id.iv_control_icon;
      AppCompatImageView controlIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlIcon == null) {
        break missingId;
      }

      id = AppResources.Id.tv_control_name;
      AppCompatTextView controlName = ViewBindings.findChildViewById(rootView, id);
      if (controlName == null) {
        break missingId;
      }

      return new ItemVideoLiveButtonLandBinding((LinearLayout) rootView, controlIcon, controlName);
    }
    // Runs only after a break; getResourceName turns the failing int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
