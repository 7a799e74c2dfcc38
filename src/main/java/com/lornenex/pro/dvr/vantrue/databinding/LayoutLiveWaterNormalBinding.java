/*
 * Binds the six child views of layout_live_water_normal under a ConstraintLayout root, using the
 * same ids, types and lookup order as the land variant. inflate creates the layout and hands its
 * root to bind. bind either returns a holder of final references or throws naming the first id it
 * could not find. The two classes share no supertype beyond ViewBinding, so code that handles both
 * must treat them separately.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.AltitudeImageView;

public final class LayoutLiveWaterNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AltitudeImageView altitudeView;

  @NonNull
  public final ImageView centerDirection;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout speedParent;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * altitudeView is the last parameter though declared as the first field, so positional arguments
   * must follow this order.
   */
  public LayoutLiveWaterNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView centerDirection,
      @NonNull RelativeLayout speedParent, @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvSpeedValue, @NonNull AltitudeImageView altitudeView) {
    this.rootView = rootView;
    this.altitudeView = altitudeView;
    this.centerDirection = centerDirection;
    this.imageView = imageView;
    this.speedParent = speedParent;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveWaterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveWaterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_water_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveWaterNormalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup fails the error path can name it.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Bound from iv_center_direction; the field name drops the iv_ prefix.
      id = R.id.iv_center_direction;
      ImageView centerDirection = ViewBindings.findChildViewById(rootView, id);
      if (centerDirection == null) {
        break missingId;
      }

      id = R.id.speed_parent;
      RelativeLayout speedParent = ViewBindings.findChildViewById(rootView, id);
      if (speedParent == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      // Bound from view_altitude. It is checked last, so a miss here means the five earlier views
      // were all present.
      id = R.id.view_altitude;
      AltitudeImageView altitudeView = ViewBindings.findChildViewById(rootView, id);
      if (altitudeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new LayoutLiveWaterNormalBinding((ConstraintLayout) rootView, imageView,
          centerDirection, speedParent, tvSpeedUnit, tvSpeedValue, altitudeView);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
