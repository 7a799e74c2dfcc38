/*
 * Wraps the view tree of the 3840x2160 water content layout with typed references to its image,
 * direction, speed, track and altitude views. The inflate overloads create the tree from the
 * layout resource and pass it to bind. bind resolves each required child by id, and a missing
 * child makes it throw with that child's resource name. rootView and waterRenderView are filled
 * with the same root ConstraintLayout.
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

public final class LayoutWaterContent3840x2160Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AltitudeView altitudeView;

  @NonNull
  public final ImageView centerDirectionView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout speedParent;

  @NonNull
  public final TextView speedUnitText;

  @NonNull
  public final TextView speedValueText;

  @NonNull
  public final TrackView trackView;

  /**
   * Filled in bind with the root view itself rather than a child found by id, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout waterRenderView;

  public LayoutWaterContent3840x2160Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView centerDirectionView,
      @NonNull RelativeLayout speedParent, @NonNull TrackView trackView,
      @NonNull TextView speedUnitText, @NonNull TextView speedValueText,
      @NonNull AltitudeView altitudeView, @NonNull ConstraintLayout waterRenderView) {
    this.rootView = rootView;
    this.altitudeView = altitudeView;
    this.centerDirectionView = centerDirectionView;
    this.imageView = imageView;
    this.speedParent = speedParent;
    this.speedUnitText = speedUnitText;
    this.speedValueText = speedValueText;
    this.trackView = trackView;
    this.waterRenderView = waterRenderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterContent3840x2160Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterContent3840x2160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. The parent, when
    // given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_water_content_3840x2160, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterContent3840x2160Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id. The block only
    // completes by returning, so the message below always names the first missing view in this
    // order. For example, if only view_altitude is missing, the six earlier lookups succeed and
    // R.id.view_altitude is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_center_direction;
      ImageView centerDirectionView = ViewBindings.findChildViewById(rootView, id);
      if (centerDirectionView == null) {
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
      TextView speedUnitText = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitText == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView speedValueText = ViewBindings.findChildViewById(rootView, id);
      if (speedValueText == null) {
        break missingId;
      }

      id = R.id.view_altitude;
      AltitudeView altitudeView = ViewBindings.findChildViewById(rootView, id);
      if (altitudeView == null) {
        break missingId;
      }

      // Uses the root itself; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      ConstraintLayout waterRenderView = (ConstraintLayout) rootView;

      return new LayoutWaterContent3840x2160Binding((ConstraintLayout) rootView, imageView,
          centerDirectionView, speedParent, trackView, speedUnitText, speedValueText, altitudeView,
          waterRenderView);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
