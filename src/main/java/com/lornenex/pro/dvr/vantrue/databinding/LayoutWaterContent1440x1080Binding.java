/*
 * Binds the layout_water_content_1440x1080 layout: a ConstraintLayout root holding two ImageViews,
 * a RelativeLayout speed_parent, a TrackView, two TextViews for speed value and unit, and an
 * AltitudeView. inflate creates the view and passes it to bind, which looks up the seven children
 * in a fixed order and stops at the first one missing. The root is stored twice, as root and as
 * waterRenderView. The three LayoutWaterContent bindings share the same fields and lookups and
 * differ only in class name and the layout they inflate.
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
import com.lornenex.pro.dvr.vantrue.widget.AltitudeView;
import com.lornenex.pro.dvr.vantrue.widget.TrackView;

public final class LayoutWaterContent1440x1080Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AltitudeView altitudeView;

  @NonNull
  public final ImageView centerDirection;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout speedParent;

  @NonNull
  public final TextView speedUnit;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final TrackView trackView;

  @NonNull
  public final ConstraintLayout waterRenderView;

  /**
   * Parameter order differs from field order: imageView comes second, while viewAltitude, stored
   * in altitudeView, is eighth. Callers must follow this parameter list.
   */
  public LayoutWaterContent1440x1080Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivCenterDirection,
      @NonNull RelativeLayout speedParent, @NonNull TrackView trackView,
      @NonNull TextView tvSpeedUnit, @NonNull TextView tvSpeedValue,
      @NonNull AltitudeView viewAltitude, @NonNull ConstraintLayout waterRenderView) {
    this.root = rootView;
    this.altitudeView = viewAltitude;
    this.centerDirection = ivCenterDirection;
    this.imageView = imageView;
    this.speedParent = speedParent;
    this.speedUnit = tvSpeedUnit;
    this.speedValue = tvSpeedValue;
    this.trackView = trackView;
    this.waterRenderView = waterRenderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWaterContent1440x1080Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterContent1440x1080Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so attachToParent true needs a non-null parent;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_water_content_1440x1080, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterContent1440x1080Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches only below rootView, never matching rootView itself.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_center_direction;
      ImageView ivCenterDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterDirection == null) {
        break missingId;
      }

      id = R.id.speed_parent;
      RelativeLayout speedParent = ViewBindings.findChildViewById(rootView, id);
      if (speedParent == null) {
        break missingId;
      }

      id = R.id.track_view;
      TrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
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

      id = R.id.view_altitude;
      AltitudeView viewAltitude = ViewBindings.findChildViewById(rootView, id);
      if (viewAltitude == null) {
        break missingId;
      }

      // waterRenderView is the root view itself, so it is cast instead of searched.
      ConstraintLayout waterRenderView = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails with ClassCastException at the cast above,
      // after all seven lookups have succeeded.
      return new LayoutWaterContent1440x1080Binding((ConstraintLayout) rootView, imageView,
          ivCenterDirection, speedParent, trackView, tvSpeedUnit, tvSpeedValue, viewAltitude,
          waterRenderView);
    }
    // id holds the first failing lookup. For example, if track_view is missing, the message names
    // track_view, and tv_speed_unit, tv_speed_value and view_altitude are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
