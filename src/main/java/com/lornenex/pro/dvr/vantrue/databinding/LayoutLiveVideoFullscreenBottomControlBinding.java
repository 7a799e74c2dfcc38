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

/**
 * Typed references to the buttons of layout_live_video_fullscreen_bottom_control; none of them is
 * null once bind returns.
 */
public final class LayoutLiveVideoFullscreenBottomControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnArEnable;

  @NonNull
  public final AppCompatImageButton btnAudioSwitchFull;

  @NonNull
  public final AppCompatImageButton btnChangeCameraFull;

  @NonNull
  public final AppCompatImageButton btnChangeResolution;

  @NonNull
  public final AppCompatImageButton btnCrossView;

  @NonNull
  public final AppCompatImageButton btnRecordStateFull;

  @NonNull
  public final AppCompatImageButton btnSnapshotFull;

  public LayoutLiveVideoFullscreenBottomControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnArEnable, @NonNull AppCompatImageButton btnAudioSwitchFull,
      @NonNull AppCompatImageButton btnChangeCameraFull,
      @NonNull AppCompatImageButton btnChangeResolution,
      @NonNull AppCompatImageButton btnCrossView,
      @NonNull AppCompatImageButton btnRecordStateFull,
      @NonNull AppCompatImageButton btnSnapshotFull) {
    this.rootView = rootView;
    this.btnArEnable = btnArEnable;
    this.btnAudioSwitchFull = btnAudioSwitchFull;
    this.btnChangeCameraFull = btnChangeCameraFull;
    this.btnChangeResolution = btnChangeResolution;
    this.btnCrossView = btnCrossView;
    this.btnRecordStateFull = btnRecordStateFull;
    this.btnSnapshotFull = btnSnapshotFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes from the XML are dropped until the
   * caller sets layout params.
   */
  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself. A null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_video_fullscreen_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the buttons in the order listed and reports only the first one missing; rootView itself
   * is not searched.
   */
  @NonNull
  public static LayoutLiveVideoFullscreenBottomControlBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it holding the missing button's id.
    int id;
    missingId: {
      id = R.ViewId.btn_ar_enable;
      AppCompatImageButton btnArEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnArEnable == null) {
        break missingId;
      }

      id = R.ViewId.btn_audio_switch_full;
      AppCompatImageButton btnAudioSwitchFull = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSwitchFull == null) {
        break missingId;
      }

      id = R.ViewId.btn_change_camera_full;
      AppCompatImageButton btnChangeCameraFull = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCameraFull == null) {
        break missingId;
      }

      id = R.ViewId.btn_change_resolution;
      AppCompatImageButton btnChangeResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeResolution == null) {
        break missingId;
      }

      id = R.ViewId.btn_cross_view;
      AppCompatImageButton btnCrossView = ViewBindings.findChildViewById(rootView, id);
      if (btnCrossView == null) {
        break missingId;
      }

      id = R.ViewId.btn_record_state_full;
      AppCompatImageButton btnRecordStateFull = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordStateFull == null) {
        break missingId;
      }

      id = R.ViewId.btn_snapshot_full;
      AppCompatImageButton btnSnapshotFull = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshotFull == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every button
      // was found.
      return new LayoutLiveVideoFullscreenBottomControlBinding((ConstraintLayout) rootView,
          btnArEnable, btnAudioSwitchFull, btnChangeCameraFull, btnChangeResolution, btnCrossView,
          btnRecordStateFull, btnSnapshotFull);
    }
    // Resolves the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
