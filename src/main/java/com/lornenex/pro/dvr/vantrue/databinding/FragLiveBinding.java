/*
 * Binds the frag_live screen layout to one final field per required view. inflate creates the view
 * tree from the layout, optionally attaches it to a parent, and hands the root to bind. bind looks
 * up each child by id in a fixed order inside a labeled block and builds the binding only when
 * every lookup succeeds. If any lookup fails, it breaks to a single exit that turns the last
 * attempted id into a resource name and throws. The class keeps no state beyond the views it
 * holds, and nothing is looked up again after construction.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.solleza.vantrue.wifi.live.view.YQLiveVideoView;
import com.lornenex.pro.dvr.vantrue.widget.CrossView;
import com.lordenor.lib.widget.AppToolbar;

public final class FragLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The twelve AppCompatImageButton fields are found by id in bind. Each one has to be that type,
   * because the generic findChildViewById result is cast on assignment and a view of another type
   * throws ClassCastException there.
   */
  @NonNull
  public final AppCompatImageButton btnAlbum;

  @NonNull
  public final AppCompatImageButton btnArEnable;

  @NonNull
  public final AppCompatImageButton btnAudioSwitch;

  @NonNull
  public final AppCompatImageButton btnChangeCamera;

  @NonNull
  public final AppCompatImageButton btnChangeResolution;

  @NonNull
  public final AppCompatImageButton btnCrossView;

  @NonNull
  public final AppCompatImageButton btnFullExt;

  @NonNull
  public final AppCompatImageButton btnLiveFull;

  @NonNull
  public final AppCompatImageButton btnLiveMenu;

  @NonNull
  public final AppCompatImageButton btnMileageExport;

  @NonNull
  public final AppCompatImageButton btnRecordState;

  @NonNull
  public final AppCompatImageButton btnSnapshot;

  @NonNull
  public final LinearLayout controlRecordingInfo;

  /**
   * These two FrameLayouts and the ImageViews and TextViews below are held only as references.
   * bind checks that they exist and have the right type, and nothing more.
   */
  @NonNull
  public final FrameLayout flRecordStateFull;

  @NonNull
  public final FrameLayout flSnapshotSuccess;

  @NonNull
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivLeftLogoFull;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ImageView ivRecordStateFull;

  @NonNull
  public final ImageView ivSnapshotSuccess;

  @NonNull
  public final ConstraintLayout liveControl;

  /**
   * The video view's type comes from outside this file. bind needs the live_video id to resolve to
   * that class or a subclass of it.
   */
  @NonNull
  public final YQLiveVideoView liveVideo;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvRecordStateFull;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final CrossView vCrossLine;

  /**
   * The three stubs are bound in their uninflated state. Whoever inflates one should keep the
   * returned view, since the stub itself leaves the hierarchy.
   */
  @NonNull
  public final ViewStub viewStubArControlLand;

  @NonNull
  public final ViewStub viewStubArControlNormal;

  @NonNull
  public final ViewStub viewStubFullscreenBottomControl;

  /**
   * The constructor stores each argument as given and does no checks. Only bind guarantees that
   * the views are non-null and come from one frag_live tree, so a direct caller must provide that
   * guarantee.
   */
  public FragLiveBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton btnAlbum,
      @NonNull AppCompatImageButton btnArEnable, @NonNull AppCompatImageButton btnAudioSwitch,
      @NonNull AppCompatImageButton btnChangeCamera,
      @NonNull AppCompatImageButton btnChangeResolution, @NonNull AppCompatImageButton btnCrossView,
      @NonNull AppCompatImageButton btnFullExt, @NonNull AppCompatImageButton btnLiveFull,
      @NonNull AppCompatImageButton btnLiveMenu, @NonNull AppCompatImageButton btnMileageExport,
      @NonNull AppCompatImageButton btnRecordState, @NonNull AppCompatImageButton btnSnapshot,
      @NonNull LinearLayout controlRecordingInfo, @NonNull FrameLayout flRecordStateFull,
      @NonNull FrameLayout flSnapshotSuccess, @NonNull ImageView ivLeftLogo,
      @NonNull ImageView ivLeftLogoFull, @NonNull ImageView ivRecordState,
      @NonNull ImageView ivRecordStateFull, @NonNull ImageView ivSnapshotSuccess,
      @NonNull ConstraintLayout liveControl, @NonNull YQLiveVideoView liveVideo,
      @NonNull AppToolbar toolbar, @NonNull TextView tvRecordState,
      @NonNull TextView tvRecordStateFull, @NonNull TextView tvVideoSize,
      @NonNull CrossView vCrossLine, @NonNull ViewStub viewStubArControlLand,
      @NonNull ViewStub viewStubArControlNormal,
      @NonNull ViewStub viewStubFullscreenBottomControl) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnArEnable = btnArEnable;
    this.btnAudioSwitch = btnAudioSwitch;
    this.btnChangeCamera = btnChangeCamera;
    this.btnChangeResolution = btnChangeResolution;
    this.btnCrossView = btnCrossView;
    this.btnFullExt = btnFullExt;
    this.btnLiveFull = btnLiveFull;
    this.btnLiveMenu = btnLiveMenu;
    this.btnMileageExport = btnMileageExport;
    this.btnRecordState = btnRecordState;
    this.btnSnapshot = btnSnapshot;
    this.controlRecordingInfo = controlRecordingInfo;
    this.flRecordStateFull = flRecordStateFull;
    this.flSnapshotSuccess = flSnapshotSuccess;
    this.ivLeftLogo = ivLeftLogo;
    this.ivLeftLogoFull = ivLeftLogoFull;
    this.ivRecordState = ivRecordState;
    this.ivRecordStateFull = ivRecordStateFull;
    this.ivSnapshotSuccess = ivSnapshotSuccess;
    this.liveControl = liveControl;
    this.liveVideo = liveVideo;
    this.toolbar = toolbar;
    this.tvRecordState = tvRecordState;
    this.tvRecordStateFull = tvRecordStateFull;
    this.tvVideoSize = tvVideoSize;
    this.vCrossLine = vCrossLine;
    this.viewStubArControlLand = viewStubArControlLand;
    this.viewStubArControlNormal = viewStubArControlNormal;
    this.viewStubFullscreenBottomControl = viewStubFullscreenBottomControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to create layout params. As a
    // result, the layout_* attributes on the root of frag_live are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. If it were true, LayoutInflater.inflate would
    // return parent instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.frag_live, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException. The root
    // is attached before bind checks its children, so a missing view still leaves the root added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    // Before each search, id is set so that a break leaves the block with id naming the view that
    // was not found. The checks run in field order, so if btn_album and toolbar are both missing,
    // only btn_album is reported.
    missingId: {
      id = R.id.btn_album;
      AppCompatImageButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_ar_enable;
      AppCompatImageButton btnArEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnArEnable == null) {
        break missingId;
      }

      id = R.id.btn_audio_switch;
      AppCompatImageButton btnAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSwitch == null) {
        break missingId;
      }

      id = R.id.btn_change_camera;
      AppCompatImageButton btnChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCamera == null) {
        break missingId;
      }

      id = R.id.btn_change_resolution;
      AppCompatImageButton btnChangeResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeResolution == null) {
        break missingId;
      }

      id = R.id.btn_cross_view;
      AppCompatImageButton btnCrossView = ViewBindings.findChildViewById(rootView, id);
      if (btnCrossView == null) {
        break missingId;
      }

      id = R.id.btn_full_ext;
      AppCompatImageButton btnFullExt = ViewBindings.findChildViewById(rootView, id);
      if (btnFullExt == null) {
        break missingId;
      }

      id = R.id.btn_live_full;
      AppCompatImageButton btnLiveFull = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFull == null) {
        break missingId;
      }

      id = R.id.btn_live_menu;
      AppCompatImageButton btnLiveMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveMenu == null) {
        break missingId;
      }

      id = R.id.btn_mileage_export;
      AppCompatImageButton btnMileageExport = ViewBindings.findChildViewById(rootView, id);
      if (btnMileageExport == null) {
        break missingId;
      }

      id = R.id.btn_record_state;
      AppCompatImageButton btnRecordState = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordState == null) {
        break missingId;
      }

      id = R.id.btn_snapshot;
      AppCompatImageButton btnSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshot == null) {
        break missingId;
      }

      id = R.id.control_recording_info;
      LinearLayout controlRecordingInfo = ViewBindings.findChildViewById(rootView, id);
      if (controlRecordingInfo == null) {
        break missingId;
      }

      id = R.id.fl_record_state_full;
      FrameLayout flRecordStateFull = ViewBindings.findChildViewById(rootView, id);
      if (flRecordStateFull == null) {
        break missingId;
      }

      id = R.id.fl_snapshot_success;
      FrameLayout flSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flSnapshotSuccess == null) {
        break missingId;
      }

      id = R.id.iv_left_logo;
      ImageView ivLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLogo == null) {
        break missingId;
      }

      id = R.id.iv_left_logo_full;
      ImageView ivLeftLogoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLogoFull == null) {
        break missingId;
      }

      id = R.id.iv_record_state;
      ImageView ivRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordState == null) {
        break missingId;
      }

      id = R.id.iv_record_state_full;
      ImageView ivRecordStateFull = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStateFull == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_success;
      ImageView ivSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotSuccess == null) {
        break missingId;
      }

      // The same live_control id is a ConstraintLayout in this layout. In FragLiveControlBinding
      // it is bound as a LinearLayout root.
      id = R.id.live_control;
      ConstraintLayout liveControl = ViewBindings.findChildViewById(rootView, id);
      if (liveControl == null) {
        break missingId;
      }

      id = R.id.live_video;
      YQLiveVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = R.id.tv_record_state_full;
      TextView tvRecordStateFull = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStateFull == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.v_cross_line;
      CrossView vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      // Binding must happen before any of these stubs is inflated. After ViewStub.inflate the stub
      // is gone from the tree, so its id is not found unless the inflated view carries that id,
      // and bind then throws.
      id = R.id.view_stub_ar_control_land;
      ViewStub viewStubArControlLand = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControlLand == null) {
        break missingId;
      }

      id = R.id.view_stub_ar_control_normal;
      ViewStub viewStubArControlNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControlNormal == null) {
        break missingId;
      }

      id = R.id.view_stub_fullscreen_bottom_control;
      ViewStub viewStubFullscreenBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFullscreenBottomControl == null) {
        break missingId;
      }

      // Reached only after all 30 lookups have succeeded. The cast throws ClassCastException if
      // the root of the tree passed in is not a LinearLayout.
      return new FragLiveBinding((LinearLayout) rootView, btnAlbum, btnArEnable, btnAudioSwitch,
          btnChangeCamera, btnChangeResolution, btnCrossView, btnFullExt, btnLiveFull, btnLiveMenu,
          btnMileageExport, btnRecordState, btnSnapshot, controlRecordingInfo, flRecordStateFull,
          flSnapshotSuccess, ivLeftLogo, ivLeftLogoFull, ivRecordState, ivRecordStateFull,
          ivSnapshotSuccess, liveControl, liveVideo, toolbar, tvRecordState, tvRecordStateFull,
          tvVideoSize, vCrossLine, viewStubArControlLand, viewStubArControlNormal,
          viewStubFullscreenBottomControl);
    }
    // id still holds the id of the lookup that failed, so the message shows that view's resource
    // name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
