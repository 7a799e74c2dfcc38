/*
 * Wraps the item_device_info layout, whose root is a SwipeHorizontalMenuLayout holding a content
 * view and a right-side menu view. bind looks up the delete button, device image, content view,
 * right menu view and name text under the root and keeps them with the root. swipeLayout is not
 * looked up but is the root itself, so rootView and swipeLayout always refer to the same object.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.swipe.SwipeHorizontalMenuLayout;

public final class ItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final AppCompatImageView deviceImage;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout smMenuViewRight;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  @NonNull
  public final AppCompatTextView deviceNameText;

  /**
   * The swipe parameter is stored as swipeLayout; bind passes the root for both it and rootView.
   */
  public ItemDeviceInfoBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull AppCompatImageView deviceImage,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout smMenuViewRight,
      @NonNull SwipeHorizontalMenuLayout swipe, @NonNull AppCompatTextView deviceNameText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deviceImage = deviceImage;
    this.contentView = contentView;
    this.smMenuViewRight = smMenuViewRight;
    this.swipeLayout = swipe;
    this.deviceNameText = deviceNameText;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides LayoutParams for the root; attaching happens below
    // through addView, so the root is returned either way.
    View root = inflater.inflate(R.layout.item_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order: ib_del, iv_device_img, smContentView, smMenuViewRight, then
    // tv_device_name. The error reports only the first one missing, and later ids are never looked
    // up.
    missingId: {
      id = R.id.ib_del;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.smContentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.smMenuViewRight;
      LinearLayout smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
      if (smMenuViewRight == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.smMenuViewRight; a root of another type
      // fails with ClassCastException rather than the missing-view message.
      SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) rootView;

      id = R.id.tv_device_name;
      AppCompatTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      // Reached only when all five child lookups returned a view.
      return new ItemDeviceInfoBinding((SwipeHorizontalMenuLayout) rootView, deleteButton,
          deviceImage, contentView, smMenuViewRight, swipeLayout, deviceNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
