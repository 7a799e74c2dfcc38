/*
 * Holds typed references to the views of the wifi_live_player_portrait layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout, may add it to a parent, and pass the
 * inflated root to bind. bind looks up twenty-one required descendants in a fixed order and builds
 * the binding only when all of them are found. The first missing one ends binding with a
 * NullPointerException that names its resource. All eight buttons here are typed as
 * AppCompatImageButton, and several ids match those in the landscape binding, but each binding
 * resolves them only against its own root.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.CrossView;

import resources.AppResources;

public final class WifiLivePlayerPortraitBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts it to LinearLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnAlbum;

  @NonNull
  public final AppCompatImageButton btnAudioSwitch;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnChangeCamera;

  @NonNull
  public final AppCompatImageButton btnLiveFull;

  /**
   * The menu button, status row and control container below appear only in this binding among
   * those shown, so code written against the landscape binding cannot reach them there.
   */
  @NonNull
  public final AppCompatImageButton btnLiveMenu;

  @NonNull
  public final AppCompatImageButton btnRecordState;

  @NonNull
  public final AppCompatImageButton btnSnapshot;

  @NonNull
  public final LinearLayout controlRecordingInfo;

  @NonNull
  public final FrameLayout flSnapshotSuccess;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ImageView ivSnapshotSuccess;

  @NonNull
  public final ConstraintLayout liveControl;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView recyclerExtendedList;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final CrossView vCrossLine;

  /**
   * Usable only before the stub is inflated. Once inflated, the stub leaves the hierarchy, and
   * binding the same root again would not find a ViewStub under this id.
   */
  @NonNull
  public final ViewStub viewStubArControl;

  /**
   * Stores the references unchecked, in field order. Because many parameters share the type
   * AppCompatImageButton, swapping two arguments still compiles, so a caller passing them by
   * position must keep this exact order.
   */
  public WifiLivePlayerPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnAlbum, @NonNull AppCompatImageButton btnAudioSwitch,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnChangeCamera,
      @NonNull AppCompatImageButton btnLiveFull, @NonNull AppCompatImageButton btnLiveMenu,
      @NonNull AppCompatImageButton btnRecordState, @NonNull AppCompatImageButton btnSnapshot,
      @NonNull LinearLayout controlRecordingInfo, @NonNull FrameLayout flSnapshotSuccess,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivRecordState,
      @NonNull ImageView ivSnapshotSuccess, @NonNull ConstraintLayout liveControl,
      @NonNull LinearLayout llStatus, @NonNull RecyclerView recyclerExtendedList,
      @NonNull TextView tvRecordState, @NonNull TextView tvTitle, @NonNull TextView tvVideoSize,
      @NonNull CrossView vCrossLine, @NonNull ViewStub viewStubArControl) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnAudioSwitch = btnAudioSwitch;
    this.btnBack = btnBack;
    this.btnChangeCamera = btnChangeCamera;
    this.btnLiveFull = btnLiveFull;
    this.btnLiveMenu = btnLiveMenu;
    this.btnRecordState = btnRecordState;
    this.btnSnapshot = btnSnapshot;
    this.controlRecordingInfo = controlRecordingInfo;
    this.flSnapshotSuccess = flSnapshotSuccess;
    this.flVideoContainer = flVideoContainer;
    this.ivRecordState = ivRecordState;
    this.ivSnapshotSuccess = ivSnapshotSuccess;
    this.liveControl = liveControl;
    this.llStatus = llStatus;
    this.recyclerExtendedList = recyclerExtendedList;
    this.tvRecordState = tvRecordState;
    this.tvTitle = tvTitle;
    this.tvVideoSize = tvVideoSize;
    this.vCrossLine = vCrossLine;
    this.viewStubArControl = viewStubArControl;
  }

  /**
   * The LinearLayout root that contains every bound view, ready to be set as content or added to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLivePlayerPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This two-step form always returns a binding for the inflated root. A true attachToParent needs
   * a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static WifiLivePlayerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, because inflating with attach set to true
    // would return the parent instead of this layout's root.
    View root = inflater.inflate(AppResources.layout.wifi_live_player_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLivePlayerPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = AppResources.id.btn_album;
      // findChildViewById searches only the root's children and their subtrees, and it returns
      // null for any id when the root is not a ViewGroup. The cast on assignment requires an
      // AppCompatImageButton, so a plain ImageButton in the layout throws ClassCastException here.
      AppCompatImageButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = AppResources.id.btn_audio_switch;
      AppCompatImageButton btnAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSwitch == null) {
        break missingId;
      }

      id = AppResources.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_change_camera;
      AppCompatImageButton btnChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCamera == null) {
        break missingId;
      }

      id = AppResources.id.btn_live_full;
      AppCompatImageButton btnLiveFull = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFull == null) {
        break missingId;
      }

      id = AppResources.id.btn_live_menu;
      AppCompatImageButton btnLiveMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMenu == null) {
        break missingId;
      }

      id = AppResources.id.btn_record_state;
      AppCompatImageButton btnRecordState = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordState == null) {
        break missingId;
      }

      id = AppResources.id.btn_snapshot;
      AppCompatImageButton btnSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshot == null) {
        break missingId;
      }

      id = AppResources.id.control_recording_info;
      LinearLayout controlRecordingInfo = ViewBindings.findChildViewById(rootView, id);
      if (controlRecordingInfo == null) {
        break missingId;
      }

      id = AppResources.id.fl_snapshot_success;
      FrameLayout flSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flSnapshotSuccess == null) {
        break missingId;
      }

      id = AppResources.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = AppResources.id.iv_record_state;
      ImageView ivRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordState == null) {
        break missingId;
      }

      id = AppResources.id.iv_snapshot_success;
      ImageView ivSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotSuccess == null) {
        break missingId;
      }

      // liveControl, llStatus and the other containers are found by id like the leaf views; a
      // container missing from the layout fails binding in the same way.
      id = AppResources.id.live_control;
      ConstraintLayout liveControl = ViewBindings.findChildViewById(rootView, id);
      if (liveControl == null) {
        break missingId;
      }

      id = AppResources.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = AppResources.id.recycler_extended_list;
      RecyclerView recyclerExtendedList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExtendedList == null) {
        break missingId;
      }

      id = AppResources.id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = AppResources.id.v_cross_line;
      // The layout's v_cross_line view must be the app's CrossView class, or the assignment throws
      // ClassCastException.
      CrossView vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      id = AppResources.id.view_stub_ar_control;
      ViewStub viewStubArControl = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControl == null) {
        break missingId;
      }

      // The order of these arguments follows the constructor signature. rootView is the same
      // object that bind received, now cast to LinearLayout.
      return new WifiLivePlayerPortraitBinding((LinearLayout) rootView, btnAlbum, btnAudioSwitch,
          btnBack, btnChangeCamera, btnLiveFull, btnLiveMenu, btnRecordState, btnSnapshot,
          controlRecordingInfo, flSnapshotSuccess, flVideoContainer, ivRecordState, ivSnapshotSuccess,
          liveControl, llStatus, recyclerExtendedList, tvRecordState, tvTitle, tvVideoSize,
          vCrossLine, viewStubArControl);
    }
    // For example, if only ll_status is absent, the first fourteen lookups succeed, id holds
    // ll_status's resource, and the message ends with its full name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
