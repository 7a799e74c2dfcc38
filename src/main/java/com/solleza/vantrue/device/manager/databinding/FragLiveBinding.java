/*
 * Holds typed references to the views of the frag_live layout so callers can reach them without
 * repeated id lookups. Both inflate overloads inflate that layout and hand the resulting tree to
 * bind. bind looks up thirty required child views by resource id, in a fixed order, and passes
 * them with the root to the constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so bind returns a binding only when all
 * thirty views were found. The fields are final references to views in the live hierarchy, and the
 * class keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.live.view.YQLiveVideoView;
import com.solleza.vantrue.widget.CrossView;

import z1.AppResources;

public final class FragLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a tree whose
   * root is another type throws ClassCastException, and only after every child lookup has already
   * succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field from here down is found by bind under the root through its own resource id,
   * and is non-null when the binding came from bind. The fields are final, so if a view is later
   * replaced in the hierarchy, the field keeps pointing at the old object.
   */
  @NonNull
  public final AppCompatImageButton btnAlbum;

  @NonNull
  public final AppCompatImageButton btnArEnable;

  @NonNull
  public final AppCompatImageButton btnAudioSwitch;

  @NonNull
  public final AppCompatImageButton btnBack;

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

  @NonNull
  public final FrameLayout flRecordStateFull;

  @NonNull
  public final FrameLayout flSnapshotSuccess;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ImageView ivRecordStateFull;

  @NonNull
  public final ImageView ivSnapshotSuccess;

  @NonNull
  public final ConstraintLayout liveControl;

  /**
   * Typed as the app's YQLiveVideoView. The view the layout declares for live_video must be that
   * class or a subclass, otherwise the typed assignment in bind fails with ClassCastException
   * instead of the missing-id error.
   */
  @NonNull
  public final YQLiveVideoView liveVideo;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvRecordStateFull;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * Same rule as liveVideo: the view with id v_cross_line must be a CrossView, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CrossView vCrossLine;

  /**
   * The three ViewStub fields hold the stubs themselves. Once a stub is inflated it replaces
   * itself in its parent, so the field then refers to a detached stub, and the inflated content
   * has to be reached through the view that the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub viewStubArControlLand;

  @NonNull
  public final ViewStub viewStubArControlNormal;

  @NonNull
  public final ViewStub viewStubFullscreenBottomControl;

  public FragLiveBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton btnAlbum,
      @NonNull AppCompatImageButton btnArEnable, @NonNull AppCompatImageButton btnAudioSwitch,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnChangeCamera,
      @NonNull AppCompatImageButton btnChangeResolution,
      @NonNull AppCompatImageButton btnCrossView, @NonNull AppCompatImageButton btnFullExt,
      @NonNull AppCompatImageButton btnLiveFull, @NonNull AppCompatImageButton btnLiveMenu,
      @NonNull AppCompatImageButton btnMileageExport,
      @NonNull AppCompatImageButton btnRecordState, @NonNull AppCompatImageButton btnSnapshot,
      @NonNull LinearLayout controlRecordingInfo, @NonNull FrameLayout flRecordStateFull,
      @NonNull FrameLayout flSnapshotSuccess, @NonNull ImageView ivRecordState,
      @NonNull ImageView ivRecordStateFull, @NonNull ImageView ivSnapshotSuccess,
      @NonNull ConstraintLayout liveControl, @NonNull YQLiveVideoView liveVideo,
      @NonNull LinearLayout llStatus, @NonNull TextView tvRecordState,
      @NonNull TextView tvRecordStateFull, @NonNull TextView tvTitle, @NonNull TextView tvVideoSize,
      @NonNull CrossView vCrossLine, @NonNull ViewStub viewStubArControlLand,
      @NonNull ViewStub viewStubArControlNormal,
      @NonNull ViewStub viewStubFullscreenBottomControl) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnArEnable = btnArEnable;
    this.btnAudioSwitch = btnAudioSwitch;
    this.btnBack = btnBack;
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
    this.ivRecordState = ivRecordState;
    this.ivRecordStateFull = ivRecordStateFull;
    this.ivSnapshotSuccess = ivSnapshotSuccess;
    this.liveControl = liveControl;
    this.liveVideo = liveVideo;
    this.llStatus = llStatus;
    this.tvRecordState = tvRecordState;
    this.tvRecordStateFull = tvRecordStateFull;
    this.tvTitle = tvTitle;
    this.tvVideoSize = tvVideoSize;
    this.vCrossLine = vCrossLine;
    this.viewStubArControlLand = viewStubArControlLand;
    this.viewStubArControlNormal = viewStubArControlNormal;
    this.viewStubFullscreenBottomControl = viewStubFullscreenBottomControl;
  }

  /**
   * Narrows ViewBinding's getRoot to LinearLayout, which is safe only because bind performed that
   * cast when it built the instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container
   * and the root comes back unattached.
   */
  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. With attach set
    // to true, inflate would return the parent instead of the layout's own root, and bind would
    // then search and cast the wrong view. Here parent only supplies layout params, and attaching
    // is done by the addView below.
    View root = inflater.inflate(AppResources.layout.frag_live, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLiveBinding bind(@NonNull View rootView) {
    // Always holds the resource id of the lookup in progress. After a break, it therefore names
    // the first view that was not found.
    int id;
    // Labeled block: a failed lookup breaks to the error path after it and skips the constructor.
    // The block ends in a return, so the code after it runs only through a break.
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported. For example, if btn_back and tv_title are
      // both gone, the exception names btn_back.
      id = AppResources.id.btn_album;
      AppCompatImageButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = AppResources.id.btn_ar_enable;
      AppCompatImageButton btnArEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnArEnable == null) {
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

      id = AppResources.id.btn_change_resolution;
      AppCompatImageButton btnChangeResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeResolution == null) {
        break missingId;
      }

      id = AppResources.id.btn_cross_view;
      AppCompatImageButton btnCrossView = ViewBindings.findChildViewById(rootView, id);
      if (btnCrossView == null) {
        break missingId;
      }

      id = AppResources.id.btn_full_ext;
      AppCompatImageButton btnFullExt = ViewBindings.findChildViewById(rootView, id);
      if (btnFullExt == null) {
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

      id = AppResources.id.btn_mileage_export;
      AppCompatImageButton btnMileageExport = ViewBindings.findChildViewById(rootView, id);
      if (btnMileageExport == null) {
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

      id = AppResources.id.fl_record_state_full;
      FrameLayout flRecordStateFull = ViewBindings.findChildViewById(rootView, id);
      if (flRecordStateFull == null) {
        break missingId;
      }

      id = AppResources.id.fl_snapshot_success;
      FrameLayout flSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flSnapshotSuccess == null) {
        break missingId;
      }

      id = AppResources.id.iv_record_state;
      ImageView ivRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordState == null) {
        break missingId;
      }

      id = AppResources.id.iv_record_state_full;
      ImageView ivRecordStateFull = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStateFull == null) {
        break missingId;
      }

      id = AppResources.id.iv_snapshot_success;
      ImageView ivSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotSuccess == null) {
        break missingId;
      }

      id = AppResources.id.live_control;
      ConstraintLayout liveControl = ViewBindings.findChildViewById(rootView, id);
      if (liveControl == null) {
        break missingId;
      }

      id = AppResources.id.live_video;
      YQLiveVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      id = AppResources.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = AppResources.id.tv_record_state_full;
      TextView tvRecordStateFull = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStateFull == null) {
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
      CrossView vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      id = AppResources.id.view_stub_ar_control_land;
      ViewStub viewStubArControlLand = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControlLand == null) {
        break missingId;
      }

      id = AppResources.id.view_stub_ar_control_normal;
      ViewStub viewStubArControlNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControlNormal == null) {
        break missingId;
      }

      id = AppResources.id.view_stub_fullscreen_bottom_control;
      ViewStub viewStubFullscreenBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFullscreenBottomControl == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. The root cast happens here, after
      // the child lookups.
      return new FragLiveBinding((LinearLayout) rootView, btnAlbum, btnArEnable, btnAudioSwitch,
          btnBack, btnChangeCamera, btnChangeResolution, btnCrossView, btnFullExt, btnLiveFull,
          btnLiveMenu, btnMileageExport, btnRecordState, btnSnapshot, controlRecordingInfo,
          flRecordStateFull, flSnapshotSuccess, ivRecordState, ivRecordStateFull, ivSnapshotSuccess,
          liveControl, liveVideo, llStatus, tvRecordState, tvRecordStateFull, tvTitle, tvVideoSize,
          vCrossLine, viewStubArControlLand, viewStubArControlNormal,
          viewStubFullscreenBottomControl);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. A layout variant that lacks any
    // required view fails here at bind time, not later on the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
