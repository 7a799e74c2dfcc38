/*
 * Holds the eight child views of layout_live_video_fullscreen_bottom_control and the
 * ConstraintLayout they sit in. inflate creates that layout and passes its root to bind. bind
 * looks up each child by id, stops at the first one absent and throws naming it, or else returns a
 * holder whose final fields point at the found views. Several field names differ from their ids,
 * so the lookups in bind show which view backs which field.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutLiveVideoFullscreenBottomControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnArEnable;

  /**
   * Typed only as View, so callers must cast to use any image-button methods on it.
   */
  @NonNull
  public final View btnPlayErrorPlaceholder;

  /**
   * Bound from btn_audio_switch_full, not from an id matching the field name. The camera,
   * record-state and snapshot buttons below are likewise bound from their _full ids.
   */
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
   * Arguments follow the lookup order in bind, not field declaration order. Swapping two of the
   * same-typed image buttons would still compile but would wire the wrong controls to the fields.
   */
  public LayoutLiveVideoFullscreenBottomControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnArEnable, @NonNull View btnPlayErrorPlaceholder,
      @NonNull AppCompatImageButton audioSwitchButton,
      @NonNull AppCompatImageButton changeCameraButton,
      @NonNull AppCompatImageButton changeResolutionButton,
      @NonNull AppCompatImageButton crossViewButton,
      @NonNull AppCompatImageButton recordStateButton,
      @NonNull AppCompatImageButton snapshotButton) {
    this.rootView = rootView;
    this.btnArEnable = btnArEnable;
    this.btnPlayErrorPlaceholder = btnPlayErrorPlaceholder;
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
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_video_fullscreen_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reports the first id that came back null.
    int id;
    missingId: {
      id = R.id.btn_ar_enable;
      AppCompatImageButton btnArEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnArEnable == null) {
        break missingId;
      }

      id = R.id.btn_play_error_placeholder;
      View btnPlayErrorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayErrorPlaceholder == null) {
        break missingId;
      }

      // The id has a _full suffix while the field is audioSwitchButton, so renaming the id in the
      // layout must be matched here and not by searching for the field name.
      id = R.id.btn_audio_switch_full;
      AppCompatImageButton audioSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitchButton == null) {
        break missingId;
      }

      id = R.id.btn_change_camera_full;
      AppCompatImageButton changeCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraButton == null) {
        break missingId;
      }

      id = R.id.btn_change_resolution;
      AppCompatImageButton changeResolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (changeResolutionButton == null) {
        break missingId;
      }

      id = R.id.btn_cross_view;
      AppCompatImageButton crossViewButton = ViewBindings.findChildViewById(rootView, id);
      if (crossViewButton == null) {
        break missingId;
      }

      id = R.id.btn_record_state_full;
      AppCompatImageButton recordStateButton = ViewBindings.findChildViewById(rootView, id);
      if (recordStateButton == null) {
        break missingId;
      }

      id = R.id.btn_snapshot_full;
      AppCompatImageButton snapshotButton = ViewBindings.findChildViewById(rootView, id);
      if (snapshotButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new LayoutLiveVideoFullscreenBottomControlBinding((ConstraintLayout) rootView,
          btnArEnable, btnPlayErrorPlaceholder, audioSwitchButton, changeCameraButton,
          changeResolutionButton, crossViewButton,
          recordStateButton, snapshotButton);
    }
    // Turns the id left in id into its resource name for the message. For example, a layout
    // without btn_cross_view reaches this line after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
