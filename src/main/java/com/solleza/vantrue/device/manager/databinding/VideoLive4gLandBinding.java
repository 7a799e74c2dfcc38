/*
 * Gives direct, typed references to the views of the video_live_4g_land layout, so callers need
 * not search the view tree again. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which looks up each
 * of the sixteen child views by id and builds the object only once all are found. Every field is
 * final and set once in the constructor, and getRoot hands back the top FrameLayout for placing in
 * a window or parent.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

public final class VideoLive4gLandBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the tree it is given to FrameLayout, so a tree whose
   * top view has another type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout avRecordState;

  @NonNull
  public final AppCompatImageButton btnChangeResolution;

  @NonNull
  public final AppCompatImageButton btnChangeScreen;

  @NonNull
  public final AppCompatImageButton btnVrView;

  @NonNull
  public final ConstraintLayout controlRecordingInfo;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final AppCompatImageView ivAvRecordState;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final AppCompatImageView ivSignalState;

  @NonNull
  public final ImageView ivSnapshotSuccess;

  @NonNull
  public final LinearLayout llRecordState;

  @NonNull
  public final RecyclerView recyclerVideoLiveButtonControlList;

  @NonNull
  public final TextView tvAvRecordState;

  @NonNull
  public final TextView tvAvRecordTime;

  @NonNull
  public final TextView tvLiveNetStats;

  @NonNull
  public final TextView tvRecordState;

  public VideoLive4gLandBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout avRecordState, @NonNull AppCompatImageButton btnChangeResolution,
      @NonNull AppCompatImageButton btnChangeScreen, @NonNull AppCompatImageButton btnVrView,
      @NonNull ConstraintLayout controlRecordingInfo, @NonNull FrameLayout flVideoContainer,
      @NonNull AppCompatImageView ivAvRecordState, @NonNull ImageView ivRecordState,
      @NonNull AppCompatImageView ivSignalState, @NonNull ImageView ivSnapshotSuccess,
      @NonNull LinearLayout llRecordState, @NonNull RecyclerView recyclerVideoLiveButtonControlList,
      @NonNull TextView tvAvRecordState, @NonNull TextView tvAvRecordTime,
      @NonNull TextView tvLiveNetStats, @NonNull TextView tvRecordState) {
    this.rootView = rootView;
    this.avRecordState = avRecordState;
    this.btnChangeResolution = btnChangeResolution;
    this.btnChangeScreen = btnChangeScreen;
    this.btnVrView = btnVrView;
    this.controlRecordingInfo = controlRecordingInfo;
    this.flVideoContainer = flVideoContainer;
    this.ivAvRecordState = ivAvRecordState;
    this.ivRecordState = ivRecordState;
    this.ivSignalState = ivSignalState;
    this.ivSnapshotSuccess = ivSnapshotSuccess;
    this.llRecordState = llRecordState;
    this.recyclerVideoLiveButtonControlList = recyclerVideoLiveButtonControlList;
    this.tvAvRecordState = tvAvRecordState;
    this.tvAvRecordTime = tvAvRecordTime;
    this.tvLiveNetStats = tvLiveNetStats;
    this.tvRecordState = tvRecordState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container and leaves it
   * detached; the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static VideoLive4gLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLive4gLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attach is
    // always false. Attaching here would make inflate return the parent rather than the layout
    // root that bind needs.
    View root = inflater.inflate(AppResources.Layout.video_live_4g_land, parent, false);
    // The view is added by hand only when asked. A true attachToParent needs a non-null parent,
    // since parent.addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLive4gLandBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a failed lookup breaks out of the block,
    // this variable still names the missing view.
    int id;
    // Any null lookup breaks out of this labelled block and skips the constructor. The block
    // itself ends in a return, so code after it runs only after a break.
    missingId: {
      id = AppResources.Id.av_record_state;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Lookups run in this fixed order and the first miss ends the search, so only one
      // missing view is reported. For example, if btn_vr_view is absent, the first three lookups
      // pass, the fourth sets id to btn_vr_view's id, gets null and breaks.
      LinearLayout avRecordState = ViewBindings.findChildViewById(rootView, id);
      if (avRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.btn_change_resolution;
      AppCompatImageButton btnChangeResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeResolution == null) {
        break missingId;
      }

      id = AppResources.Id.btn_change_screen;
      AppCompatImageButton btnChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeScreen == null) {
        break missingId;
      }

      id = AppResources.Id.btn_vr_view;
      AppCompatImageButton btnVrView = ViewBindings.findChildViewById(rootView, id);
      if (btnVrView == null) {
        break missingId;
      }

      id = AppResources.Id.control_recording_info;
      ConstraintLayout controlRecordingInfo = ViewBindings.findChildViewById(rootView, id);
      if (controlRecordingInfo == null) {
        break missingId;
      }

      id = AppResources.Id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = AppResources.Id.iv_av_record_state;
      AppCompatImageView ivAvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivAvRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.iv_record_state;
      ImageView ivRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.iv_signal_state;
      AppCompatImageView ivSignalState = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalState == null) {
        break missingId;
      }

      id = AppResources.Id.iv_snapshot_success;
      ImageView ivSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotSuccess == null) {
        break missingId;
      }

      id = AppResources.Id.ll_record_state;
      LinearLayout llRecordState = ViewBindings.findChildViewById(rootView, id);
      if (llRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.recycler_video_live_button_control_list;
      RecyclerView recyclerVideoLiveButtonControlList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoLiveButtonControlList == null) {
        break missingId;
      }

      id = AppResources.Id.tv_av_record_state;
      TextView tvAvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvAvRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.tv_av_record_time;
      TextView tvAvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvRecordTime == null) {
        break missingId;
      }

      id = AppResources.Id.tv_live_net_stats;
      TextView tvLiveNetStats = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNetStats == null) {
        break missingId;
      }

      id = AppResources.Id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      // All sixteen children were found by this point, so the constructor receives no null child.
      return new VideoLive4gLandBinding((FrameLayout) rootView, avRecordState, btnChangeResolution,
          btnChangeScreen, btnVrView, controlRecordingInfo, flVideoContainer, ivAvRecordState,
          ivRecordState, ivSignalState, ivSnapshotSuccess, llRecordState,
          recyclerVideoLiveButtonControlList, tvAvRecordState, tvAvRecordTime, tvLiveNetStats,
          tvRecordState);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // form, so the message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception ends the call, so no binding with an empty field ever reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
