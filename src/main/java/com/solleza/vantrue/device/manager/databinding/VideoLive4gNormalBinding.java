/*
 * Binds the video_live_4g_normal layout, whose top view is a LinearLayout rather than a
 * FrameLayout, and exposes twenty-one child views. It shares many field names with the landscape
 * binding but adds a back button, a menu button, a title, a status row, a second list and extra
 * text views. Both classes implement only ViewBinding, so code that handles both must treat them
 * separately. Control runs from inflate or from a caller's own tree into bind, which checks every
 * child before it creates the immutable object.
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

public final class VideoLive4gNormalBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout, so a tree with another top view type throws a ClassCastException after all the
   * child lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout avRecordState;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnChangeScreen;

  @NonNull
  public final AppCompatImageButton btnLiveMenu;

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
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView recyclerExtendedList;

  @NonNull
  public final RecyclerView recyclerVideoLiveButtonControlList;

  @NonNull
  public final TextView tvAvRecordState;

  @NonNull
  public final TextView tvAvRecordTime;

  @NonNull
  public final TextView tvLiveNetStats;

  @NonNull
  public final TextView tvLiveNetStatsTraffic;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * Plain assignment, with no checks of its own. Calling it directly, rather than through bind,
   * skips the test that each view exists.
   */
  public VideoLive4gNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avRecordState, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnChangeScreen, @NonNull AppCompatImageButton btnLiveMenu,
      @NonNull ConstraintLayout controlRecordingInfo, @NonNull FrameLayout flVideoContainer,
      @NonNull AppCompatImageView ivAvRecordState, @NonNull ImageView ivRecordState,
      @NonNull AppCompatImageView ivSignalState, @NonNull ImageView ivSnapshotSuccess,
      @NonNull LinearLayout llRecordState, @NonNull LinearLayout llStatus,
      @NonNull RecyclerView recyclerExtendedList,
      @NonNull RecyclerView recyclerVideoLiveButtonControlList, @NonNull TextView tvAvRecordState,
      @NonNull TextView tvAvRecordTime, @NonNull TextView tvLiveNetStats,
      @NonNull TextView tvLiveNetStatsTraffic, @NonNull TextView tvRecordState,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoSize) {
    this.rootView = rootView;
    this.avRecordState = avRecordState;
    this.btnBack = btnBack;
    this.btnChangeScreen = btnChangeScreen;
    this.btnLiveMenu = btnLiveMenu;
    this.controlRecordingInfo = controlRecordingInfo;
    this.flVideoContainer = flVideoContainer;
    this.ivAvRecordState = ivAvRecordState;
    this.ivRecordState = ivRecordState;
    this.ivSignalState = ivSignalState;
    this.ivSnapshotSuccess = ivSnapshotSuccess;
    this.llRecordState = llRecordState;
    this.llStatus = llStatus;
    this.recyclerExtendedList = recyclerExtendedList;
    this.recyclerVideoLiveButtonControlList = recyclerVideoLiveButtonControlList;
    this.tvAvRecordState = tvAvRecordState;
    this.tvAvRecordTime = tvAvRecordTime;
    this.tvLiveNetStats = tvLiveNetStats;
    this.tvLiveNetStatsTraffic = tvLiveNetStatsTraffic;
    this.tvRecordState = tvRecordState;
    this.tvTitle = tvTitle;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent layout params. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static VideoLive4gNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLive4gNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, because inflate would otherwise return the
    // parent and bind would search the wrong tree. The parent still shapes the root's layout
    // params.
    View root = inflater.inflate(AppResources.Layout.video_live_4g_normal, parent, false);
    // Only a true attachToParent adds the view, and then parent must not be null, because addView
    // is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLive4gNormalBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a miss it still holds the id that failed. The error message
    // relies on this.
    int id;
    // A failed lookup breaks to the code after this block. A full success returns from inside the
    // block, so the code below runs only on a miss.
    missingId: {
      id = AppResources.Id.av_record_state;
      // Each result is null when no view under rootView has the id. The generic return type is
      // cast to the declared local type when assigned.
      LinearLayout avRecordState = ViewBindings.findChildViewById(rootView, id);
      if (avRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.Id.btn_change_screen;
      AppCompatImageButton btnChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeScreen == null) {
        break missingId;
      }

      id = AppResources.Id.btn_live_menu;
      AppCompatImageButton btnLiveMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMenu == null) {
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

      // The status row and the two views after it are only in this layout, so a tree inflated from
      // the landscape layout fails here at the latest.
      id = AppResources.Id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = AppResources.Id.recycler_extended_list;
      RecyclerView recyclerExtendedList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExtendedList == null) {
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

      id = AppResources.Id.tv_live_net_stats_traffic;
      TextView tvLiveNetStatsTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNetStatsTraffic == null) {
        break missingId;
      }

      id = AppResources.Id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_video_size;
      // The last of twenty-one lookups, in the same order as the fields. If tv_video_size alone
      // were absent, all twenty earlier lookups would pass, and the exception would name
      // tv_video_size.
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      // No child can be null here. The root is cast rather than looked up, and it is passed first,
      // in the constructor's parameter order.
      return new VideoLive4gNormalBinding((LinearLayout) rootView, avRecordState, btnBack,
          btnChangeScreen, btnLiveMenu, controlRecordingInfo, flVideoContainer, ivAvRecordState,
          ivRecordState, ivSignalState, ivSnapshotSuccess, llRecordState, llStatus,
          recyclerExtendedList, recyclerVideoLiveButtonControlList, tvAvRecordState, tvAvRecordTime,
          tvLiveNetStats, tvLiveNetStatsTraffic, tvRecordState, tvTitle, tvVideoSize);
    }
    // Runs only after a break. It turns the stored id into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, so callers get no partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
