/*
 * Wraps an inflated mileage_info_export layout, whose root is a LinearLayout holding seventeen
 * TextViews that callers fill in from outside. Both inflate overloads end in bind, and bind
 * resolves every child before it calls the constructor, so a binding is never built with only some
 * views found. Nothing here reads or writes text; the class only hands out references to the live
 * views. The one-argument inflate delegates to the three-argument form with no parent and no
 * attachment.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

/**
 * mileage_info_export
 */
public final class MileageInfoExportBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns this same instance every
   * time.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each TextView field references a view inside the inflated tree, not a copy of its contents, so
   * reading or setting it acts on what is on screen.
   */
  @NonNull
  public final TextView tvAltitudeHighest;

  @NonNull
  public final TextView tvAltitudeLowest;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDrivingTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMileageDisclaimers;

  @NonNull
  public final TextView tvMileageEndAltitude;

  @NonNull
  public final TextView tvMileageEndLoc;

  @NonNull
  public final TextView tvMileageStartAltitude;

  @NonNull
  public final TextView tvMileageStartLoc;

  @NonNull
  public final TextView tvMileageTotal;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvSpeedAverage;

  @NonNull
  public final TextView tvSpeedMax;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Stores the references as given, with no lookup or null check; bind only reaches this call
   * after every lookup has succeeded.
   */
  public MileageInfoExportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAltitudeHighest,
      @NonNull TextView tvAltitudeLowest, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDrivingTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvMileageDisclaimers, @NonNull TextView tvMileageEndAltitude,
      @NonNull TextView tvMileageEndLoc, @NonNull TextView tvMileageStartAltitude,
      @NonNull TextView tvMileageStartLoc, @NonNull TextView tvMileageTotal,
      @NonNull TextView tvRestTime, @NonNull TextView tvSpeedAverage, @NonNull TextView tvSpeedMax,
      @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.tvAltitudeHighest = tvAltitudeHighest;
    this.tvAltitudeLowest = tvAltitudeLowest;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceName = tvDeviceName;
    this.tvDrivingTime = tvDrivingTime;
    this.tvEndTime = tvEndTime;
    this.tvMileageDisclaimers = tvMileageDisclaimers;
    this.tvMileageEndAltitude = tvMileageEndAltitude;
    this.tvMileageEndLoc = tvMileageEndLoc;
    this.tvMileageStartAltitude = tvMileageStartAltitude;
    this.tvMileageStartLoc = tvMileageStartLoc;
    this.tvMileageTotal = tvMileageTotal;
    this.tvRestTime = tvRestTime;
    this.tvSpeedAverage = tvSpeedAverage;
    this.tvSpeedMax = tvSpeedMax;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * view is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MileageInfoExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageInfoExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent while still returning the inflated view itself. With true, inflate
    // would return the parent instead, and bind would then be handed the wrong root.
    View root = inflater.inflate(R.layout.mileage_info_export, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, so the lookups run against this layout's own children.
    return bind(root);
  }

  @NonNull
  public static MileageInfoExportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, and id still
    // holds the resource id of the lookup that failed. For example, if tv_altitude_highest and
    // tv_altitude_lowest are found but tv_create_time is not, the break after that lookup leaves
    // id set to R.id.tv_create_time, and the message below names that view.
    missingId: {
      id = R.id.tv_altitude_highest;
      // The lookup is generic, so a child with this id but of a type other than TextView fails
      // with a ClassCastException at this assignment rather than returning null.
      TextView tvAltitudeHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeHighest == null) {
        break missingId;
      }

      id = R.id.tv_altitude_lowest;
      TextView tvAltitudeLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeLowest == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_driving_time;
      TextView tvDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_mileage_disclaimers;
      TextView tvMileageDisclaimers = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageDisclaimers == null) {
        break missingId;
      }

      id = R.id.tv_mileage_end_altitude;
      TextView tvMileageEndAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageEndAltitude == null) {
        break missingId;
      }

      id = R.id.tv_mileage_end_loc;
      TextView tvMileageEndLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageEndLoc == null) {
        break missingId;
      }

      id = R.id.tv_mileage_start_altitude;
      TextView tvMileageStartAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageStartAltitude == null) {
        break missingId;
      }

      id = R.id.tv_mileage_start_loc;
      TextView tvMileageStartLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageStartLoc == null) {
        break missingId;
      }

      id = R.id.tv_mileage_total;
      TextView tvMileageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageTotal == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      TextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_speed_average;
      TextView tvSpeedAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAverage == null) {
        break missingId;
      }

      id = R.id.tv_speed_max;
      TextView tvSpeedMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMax == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a LinearLayout
      // throws ClassCastException even if every child id was found.
      return new MileageInfoExportBinding((LinearLayout) rootView, tvAltitudeHighest,
          tvAltitudeLowest, tvCreateTime, tvDeviceName, tvDrivingTime, tvEndTime,
          tvMileageDisclaimers, tvMileageEndAltitude, tvMileageEndLoc, tvMileageStartAltitude,
          tvMileageStartLoc, tvMileageTotal, tvRestTime, tvSpeedAverage, tvSpeedMax, tvStartTime,
          tvTotalTime);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/tv_create_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
