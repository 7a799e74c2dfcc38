/*
 * Wraps the item_device_add_connect layout: inflate builds the view tree and bind finds the plus
 * icon, three wave icons and the add-device text under its root, keeping them as final fields
 * beside the root FrameLayout. Both inflate overloads end in bind, so every path shares its
 * lookups and failure rules.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemDeviceAddConnectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final ImageView wave1Icon;

  @NonNull
  public final ImageView wave2Icon;

  @NonNull
  public final ImageView wave3Icon;

  @NonNull
  public final TextView tvAddDevice;

  public ItemDeviceAddConnectBinding(@NonNull FrameLayout rootView, @NonNull ImageView plusIcon,
      @NonNull ImageView wave1Icon, @NonNull ImageView wave2Icon, @NonNull ImageView wave3Icon,
      @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.plusIcon = plusIcon;
    this.wave1Icon = wave1Icon;
    this.wave2Icon = wave2Icon;
    this.wave3Icon = wave3Icon;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAddConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAddConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by addView below when asked; the parent still
    // lets LayoutInflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_device_add_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAddConnectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Example: with iv_wave_2 absent, the plus and first wave icons are found, id stays
    // R.id.iv_wave_2 on leaving the block, and iv_wave_3 and tvAddDevice are never looked up.
    missingId: {
      id = R.id.iv_plus;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.iv_wave_1;
      ImageView wave1Icon = ViewBindings.findChildViewById(rootView, id);
      if (wave1Icon == null) {
        break missingId;
      }

      id = R.id.iv_wave_2;
      ImageView wave2Icon = ViewBindings.findChildViewById(rootView, id);
      if (wave2Icon == null) {
        break missingId;
      }

      id = R.id.iv_wave_3;
      ImageView wave3Icon = ViewBindings.findChildViewById(rootView, id);
      if (wave3Icon == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemDeviceAddConnectBinding((FrameLayout) rootView, plusIcon, wave1Icon, wave2Icon,
          wave3Icon, tvAddDevice);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
