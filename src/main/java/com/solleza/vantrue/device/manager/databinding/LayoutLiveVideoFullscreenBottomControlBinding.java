/*
 * Gives typed access to the layout_live_video_fullscreen_bottom_control layout: a ConstraintLayout
 * root and seven AppCompatImageButtons. Both inflate overloads end in bind, which looks the
 * buttons up one at a time in a fixed order and jumps out of its labeled block at the first one
 * missing. Only when all seven are found does it call the constructor, whose arguments follow the
 * same order as the fields. A returned binding therefore never holds a null button.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

public final class LayoutLiveVideoFullscreenBottomControlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the caller must add it to a container itself
   * unless inflate was asked to attach it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton arEnableButton;

  @NonNull
  public final AppCompatImageButton audioSwitchButton;

  @NonNull
  public final AppCompatImageButton changeCameraButton;

  @NonNull
  public final AppCompatImageButton changeResolutionButton;

  @NonNull
  public final AppCompatImageButton crossViewButton;

  @NonNull
  public final AppCompatImageButton recordStateButton;

  @NonNull
  public final AppCompatImageButton snapshotButton;

  /**
   * Takes its seven buttons positionally, all of the same type, so swapping two arguments still
   * compiles but binds the wrong views; bind passes them in field order.
   */
  public LayoutLiveVideoFullscreenBottomControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arEnableButton,
      @NonNull AppCompatImageButton audioSwitchButton,
      @NonNull AppCompatImageButton changeCameraButton,
      @NonNull AppCompatImageButton changeResolutionButton,
      @NonNull AppCompatImageButton crossViewButton,
      @NonNull AppCompatImageButton recordStateButton,
      @NonNull AppCompatImageButton snapshotButton) {
    this.rootView = rootView;
    this.arEnableButton = arEnableButton;
    this.audioSwitchButton = audioSwitchButton;
    this.changeCameraButton = changeCameraButton;
    this.changeResolutionButton = changeResolutionButton;
    this.crossViewButton = crossViewButton;
    this.recordStateButton = recordStateButton;
    this.snapshotButton = snapshotButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own ConstraintLayout root rather than
    // the parent, which bind needs; attaching, when requested, happens next through addView.
    View root = inflater.inflate(AppResources.Layout.layout_live_video_fullscreen_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The id is declared outside the block so the code after it can still read which lookup
    // failed.
    missingId: {
      id = AppResources.Id.btn_ar_enable;
      AppCompatImageButton arEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (arEnableButton == null) {
        break missingId;
      }

      id = AppResources.Id.btn_audio_switch_full;
      AppCompatImageButton audioSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchButton == null) {
        break missingId;
      }

      id = AppResources.Id.btn_change_camera_full;
      AppCompatImageButton changeCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraButton == null) {
        break missingId;
      }

      id = AppResources.Id.btn_change_resolution;
      AppCompatImageButton changeResolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (changeResolutionButton == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if btn_cross_view is absent, btn_record_state_full and
      // btn_snapshot_full are never searched and the error names btn_cross_view.
      id = AppResources.Id.btn_cross_view;
      AppCompatImageButton crossViewButton = ViewBindings.findChildViewById(rootView, id);
      if (crossViewButton == null) {
        break missingId;
      }

      id = AppResources.Id.btn_record_state_full;
      AppCompatImageButton recordStateButton = ViewBindings.findChildViewById(rootView, id);
      if (recordStateButton == null) {
        break missingId;
      }

      id = AppResources.Id.btn_snapshot_full;
      AppCompatImageButton snapshotButton = ViewBindings.findChildViewById(rootView, id);
      if (snapshotButton == null) {
        break missingId;
      }

      return new LayoutLiveVideoFullscreenBottomControlBinding((ConstraintLayout) rootView,
          arEnableButton, audioSwitchButton, changeCameraButton, changeResolutionButton,
          crossViewButton, recordStateButton, snapshotButton);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
