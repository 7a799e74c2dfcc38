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

/**
 * Binding for item_device_info, whose root must be a SwipeHorizontalMenuLayout. rootView and
 * swipeLayout always refer to the same object.
 */
public final class ItemDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final AppCompatImageView ivDeviceImg;

  @NonNull
  public final ConstraintLayout smContentView;

  @NonNull
  public final LinearLayout smMenuViewRight;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  public ItemDeviceInfoBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ImageButton ibDel, @NonNull AppCompatImageView ivDeviceImg,
      @NonNull ConstraintLayout smContentView, @NonNull LinearLayout smMenuViewRight,
      @NonNull SwipeHorizontalMenuLayout swipe, @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.ibDel = ibDel;
    this.ivDeviceImg = ivDeviceImg;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.swipeLayout = swipe;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the item view rather than the parent, which bind needs. A
    // null parent with attachToParent true fails at addView.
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
    missingId: {
      id = R.id.ib_del;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      AppCompatImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.smContentView;
      ConstraintLayout smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }

      id = R.id.smMenuViewRight;
      LinearLayout smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
      if (smMenuViewRight == null) {
        break missingId;
      }

      // swipeLayout is the root itself, not a lookup, so it can never be reported missing.
      SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) rootView;

      // The cast above has already run. A root of the wrong type throws ClassCastException before
      // a missing tv_device_name can be reported.
      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Lookup order sets which id is named: when several views are absent, only ib_del or the
      // earliest missing one appears in the message.
      return new ItemDeviceInfoBinding((SwipeHorizontalMenuLayout) rootView, ibDel, ivDeviceImg,
          smContentView, smMenuViewRight, swipeLayout, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
