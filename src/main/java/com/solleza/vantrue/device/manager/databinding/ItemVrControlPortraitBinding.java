/*
 * Gives typed access to the item_vr_control_portrait layout, which has the same shape as the land
 * variant: a FrameLayout root with one AppCompatImageView under btn_extend_info. inflate builds
 * the tree and passes it to bind; bind resolves the button and constructs the holder only when it
 * is found.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

public final class ItemVrControlPortraitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView extendInfoButton;

  public ItemVrControlPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView extendInfoButton) {
    this.rootView = rootView;
    this.extendInfoButton = extendInfoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrControlPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrControlPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below so the inflater
    // returns this layout's root, which bind needs.
    View root = inflater.inflate(AppResources.Layout.item_vr_control_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrControlPortraitBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.Id.btn_extend_info;
      AppCompatImageView extendInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extendInfoButton == null) {
        break missingId;
      }

      return new ItemVrControlPortraitBinding((FrameLayout) rootView, extendInfoButton);
    }
    // Reached only when btn_extend_info is not found under the root; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
