/*
 * Binds the device_detection_act layout, a LinearLayout root, to twenty typed child views. Among
 * them are paired loading and success images and a ProgressBar for each of the dashcam and mifi
 * groups. inflate builds the tree and hands it to bind, which resolves every id in a fixed
 * sequence before calling the constructor, so an instance exists only when the whole layout
 * matched. A single missing view aborts binding with a NullPointerException naming that view's
 * resource.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceDetectionActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from an id literally named appCompatImageView, the only lookup here whose id is not in
   * lower-case underscore form.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView atvCheckDeviceResult;

  @NonNull
  public final ImageButton btnDeviceDetectionHint;

  /**
   * The failure container is a LinearLayout while the success container below is a
   * ConstraintLayout. Each field type has to match the element type in the XML, because the lookup
   * result is cast to it.
   */
  @NonNull
  public final LinearLayout deviceDetectionFail;

  @NonNull
  public final ConstraintLayout deviceDetectionOk;

  /**
   * flDashcamDetection, flDetectionResult and flMifiDetection are all FrameLayouts bound from
   * three different ids, so only the id tells them apart.
   */
  @NonNull
  public final FrameLayout flDashcamDetection;

  @NonNull
  public final FrameLayout flDetectionResult;

  @NonNull
  public final FrameLayout flMifiDetection;

  @NonNull
  public final AppCompatImageView ivDashcamDetectionLoading;

  @NonNull
  public final AppCompatImageView ivDashcamDetectionSuccess;

  @NonNull
  public final AppCompatImageView ivDetectionBackground;

  @NonNull
  public final AppCompatImageView ivDetectionBackgroundFail;

  @NonNull
  public final AppCompatImageView ivDeviceImage;

  @NonNull
  public final AppCompatImageView ivMifiDetectionLoading;

  @NonNull
  public final AppCompatImageView ivMifiDetectionSuccess;

  /**
   * The dashcam and mifi groups each have a FrameLayout, a loading image, a success image and a
   * ProgressBar. Their ids differ only in the dashcam or mifi part.
   */
  @NonNull
  public final ProgressBar progressDashcam;

  @NonNull
  public final ProgressBar progressMifi;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields, so the element for
   * tv_check_record_status may be any TextView or subclass.
   */
  @NonNull
  public final TextView tvCheckRecordStatus;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  /**
   * Many neighbouring parameters share a type, such as the seven consecutive AppCompatImageView
   * arguments, so passing them in the wrong order still compiles. The call in bind lists them in
   * exactly this order.
   */
  public DeviceDetectionActBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView atvCheckDeviceResult, @NonNull ImageButton btnDeviceDetectionHint,
      @NonNull LinearLayout deviceDetectionFail, @NonNull ConstraintLayout deviceDetectionOk,
      @NonNull FrameLayout flDashcamDetection, @NonNull FrameLayout flDetectionResult,
      @NonNull FrameLayout flMifiDetection, @NonNull AppCompatImageView ivDashcamDetectionLoading,
      @NonNull AppCompatImageView ivDashcamDetectionSuccess,
      @NonNull AppCompatImageView ivDetectionBackground,
      @NonNull AppCompatImageView ivDetectionBackgroundFail,
      @NonNull AppCompatImageView ivDeviceImage, @NonNull AppCompatImageView ivMifiDetectionLoading,
      @NonNull AppCompatImageView ivMifiDetectionSuccess, @NonNull ProgressBar progressDashcam,
      @NonNull ProgressBar progressMifi, @NonNull AppToolbar toolbar,
      @NonNull TextView tvCheckRecordStatus, @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.atvCheckDeviceResult = atvCheckDeviceResult;
    this.btnDeviceDetectionHint = btnDeviceDetectionHint;
    this.deviceDetectionFail = deviceDetectionFail;
    this.deviceDetectionOk = deviceDetectionOk;
    this.flDashcamDetection = flDashcamDetection;
    this.flDetectionResult = flDetectionResult;
    this.flMifiDetection = flMifiDetection;
    this.ivDashcamDetectionLoading = ivDashcamDetectionLoading;
    this.ivDashcamDetectionSuccess = ivDashcamDetectionSuccess;
    this.ivDetectionBackground = ivDetectionBackground;
    this.ivDetectionBackgroundFail = ivDetectionBackgroundFail;
    this.ivDeviceImage = ivDeviceImage;
    this.ivMifiDetectionLoading = ivMifiDetectionLoading;
    this.ivMifiDetectionSuccess = ivMifiDetectionSuccess;
    this.progressDashcam = progressDashcam;
    this.progressMifi = progressMifi;
    this.toolbar = toolbar;
    this.tvCheckRecordStatus = tvCheckRecordStatus;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetectionActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetectionActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next step
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.device_detection_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetectionActBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their resource names and stop at the first gap. If both
    // progress_mifi and toolbar are absent, control leaves the block after progress_mifi with id
    // still holding that id, and the message ends in a name of the form package:id/progress_mifi.
    missingId: {
    
      // The id is written to id before every search so that, on a break, the code after the block
      // can turn it into a readable resource name.
      id = AppResources.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = AppResources.id.atv_check_device_result;
      AppCompatTextView atvCheckDeviceResult = ViewBindings.findChildViewById(rootView, id);
      if (atvCheckDeviceResult == null) {
        break missingId;
      }

      id = AppResources.id.btn_device_detection_hint;
      ImageButton btnDeviceDetectionHint = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceDetectionHint == null) {
        break missingId;
      }

      id = AppResources.id.device_detection_fail;
      LinearLayout deviceDetectionFail = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetectionFail == null) {
        break missingId;
      }

      // If an element with this id exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of the missing-view exception.
      id = AppResources.id.device_detection_ok;
      ConstraintLayout deviceDetectionOk = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetectionOk == null) {
        break missingId;
      }

      id = AppResources.id.fl_dashcam_detection;
      FrameLayout flDashcamDetection = ViewBindings.findChildViewById(rootView, id);
      if (flDashcamDetection == null) {
        break missingId;
      }

      id = AppResources.id.fl_detection_result;
      FrameLayout flDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (flDetectionResult == null) {
        break missingId;
      }

      id = AppResources.id.fl_mifi_detection;
      FrameLayout flMifiDetection = ViewBindings.findChildViewById(rootView, id);
      if (flMifiDetection == null) {
        break missingId;
      }

      id = AppResources.id.iv_dashcam_detection_loading;
      AppCompatImageView ivDashcamDetectionLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivDashcamDetectionLoading == null) {
        break missingId;
      }

      id = AppResources.id.iv_dashcam_detection_success;
      AppCompatImageView ivDashcamDetectionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivDashcamDetectionSuccess == null) {
        break missingId;
      }

      id = AppResources.id.iv_detection_background;
      AppCompatImageView ivDetectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectionBackground == null) {
        break missingId;
      }

      id = AppResources.id.iv_detection_background_fail;
      AppCompatImageView ivDetectionBackgroundFail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectionBackgroundFail == null) {
        break missingId;
      }

      id = AppResources.id.iv_device_image;
      AppCompatImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_mifi_detection_loading;
      AppCompatImageView ivMifiDetectionLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivMifiDetectionLoading == null) {
        break missingId;
      }

      id = AppResources.id.iv_mifi_detection_success;
      AppCompatImageView ivMifiDetectionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMifiDetectionSuccess == null) {
        break missingId;
      }

      id = AppResources.id.progress_dashcam;
      ProgressBar progressDashcam = ViewBindings.findChildViewById(rootView, id);
      if (progressDashcam == null) {
        break missingId;
      }

      id = AppResources.id.progress_mifi;
      ProgressBar progressMifi = ViewBindings.findChildViewById(rootView, id);
      if (progressMifi == null) {
        break missingId;
      }

      // toolbar and tv_device_name are ids that other layouts also use. The search covers only the
      // descendants of rootView, so only this layout's views are matched.
      id = AppResources.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_check_record_status;
      TextView tvCheckRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRecordStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new DeviceDetectionActBinding((LinearLayout) rootView, appCompatImageView,
          atvCheckDeviceResult, btnDeviceDetectionHint, deviceDetectionFail, deviceDetectionOk,
          flDashcamDetection, flDetectionResult, flMifiDetection, ivDashcamDetectionLoading,
          ivDashcamDetectionSuccess, ivDetectionBackground, ivDetectionBackgroundFail,
          ivDeviceImage, ivMifiDetectionLoading, ivMifiDetectionSuccess, progressDashcam,
          progressMifi, toolbar, tvCheckRecordStatus, tvDeviceName);
    }
    // Reporting a NullPointerException here means a layout that no longer matches this class fails
    // at bind time rather than at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
