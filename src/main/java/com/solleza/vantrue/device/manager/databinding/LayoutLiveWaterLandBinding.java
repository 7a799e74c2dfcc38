/*
 * Gives typed access to the layout_live_water_land layout: a ConstraintLayout root with two
 * ImageViews, a RelativeLayout, two TextViews and an AltitudeImageView. inflate builds the tree
 * and passes it to bind; bind resolves the six children in field order and leaves its labeled
 * block at the first one missing, so the constructor runs only with all six found. The same six
 * ids and field names appear in the binding for layout_live_water_normal.
 */
package com.solleza.vantrue.device.manager.databinding;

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

import com.solleza.vantrue.widget.AltitudeImageView;

import res.AppResources;

public final class LayoutLiveWaterLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView centerDirectionView;

  /**
   * A RelativeLayout resolved from speed_parent; the speed unit and value TextViews are looked up
   * separately from the root, not from this view.
   */
  @NonNull
  public final RelativeLayout speedParent;

  @NonNull
  public final TextView speedUnitText;

  @NonNull
  public final TextView speedValueText;

  /**
   * A custom view type; the generic findChildViewById result is cast on assignment in bind, so a
   * view with id view_altitude of any other class throws ClassCastException there.
   */
  @NonNull
  public final AltitudeImageView altitudeView;

  public LayoutLiveWaterLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView centerDirectionView,
      @NonNull RelativeLayout speedParent, @NonNull TextView speedUnitText,
      @NonNull TextView speedValueText, @NonNull AltitudeImageView altitudeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.centerDirectionView = centerDirectionView;
    this.speedParent = speedParent;
    this.speedUnitText = speedUnitText;
    this.speedValueText = speedValueText;
    this.altitudeView = altitudeView;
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
    // Passing the parent with attachToRoot false lets the inflater build layout params while still
    // returning this layout's own root for bind.
    View root = inflater.inflate(AppResources.Layout.layout_live_water_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveWaterLandBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.Id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.Id.iv_center_direction;
      ImageView centerDirectionView = ViewBindings.findChildViewById(rootView, id);
      if (centerDirectionView == null) {
        break missingId;
      }

      id = AppResources.Id.speed_parent;
      RelativeLayout speedParent = ViewBindings.findChildViewById(rootView, id);
      if (speedParent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_speed_unit;
      TextView speedUnitText = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_speed_value;
      TextView speedValueText = ViewBindings.findChildViewById(rootView, id);
      if (speedValueText == null) {
        break missingId;
      }

      // Last lookup, so it runs only after the five earlier children were all found.
      id = AppResources.Id.view_altitude;
      AltitudeImageView altitudeView = ViewBindings.findChildViewById(rootView, id);
      if (altitudeView == null) {
        break missingId;
      }

      return new LayoutLiveWaterLandBinding((ConstraintLayout) rootView, imageView,
          centerDirectionView, speedParent, speedUnitText, speedValueText, altitudeView);
    }
    // The message names the first missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
