/*
 * Binds the six child views of layout_live_water_land to final fields under a ConstraintLayout
 * root: two ImageViews, a RelativeLayout, two TextViews and an AltitudeImageView. inflate creates
 * the layout and bind looks up the children in order. bind either throws, naming the first missing
 * id, or returns the holder. The holder writes nothing into the views; callers set their content
 * through its fields.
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

public final class LayoutLiveWaterLandBinding implements ViewBinding {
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
   * Parameter order differs from field order. altitudeView is declared first but comes last here,
   * so positional callers must follow this signature.
   */
  public LayoutLiveWaterLandBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLiveWaterLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveWaterLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent. The addView below attaches the
    // view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_water_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveWaterLandBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      // The layout id here is literally imageView, so the constant follows whatever that id is
      // named in the XML.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      // The layout id is view_altitude while the field is altitudeView. Being last, a miss here
      // means all five earlier views were found.
      id = R.id.view_altitude;
      AltitudeImageView altitudeView = ViewBindings.findChildViewById(rootView, id);
      if (altitudeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new LayoutLiveWaterLandBinding((ConstraintLayout) rootView, imageView,
          centerDirection, speedParent, tvSpeedUnit, tvSpeedValue, altitudeView);
    }
    // Converts the failing id to its full resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
