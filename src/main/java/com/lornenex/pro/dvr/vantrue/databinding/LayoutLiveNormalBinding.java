/*
 * Binds the twenty-one named child views of layout_live_normal to final fields so callers can
 * reach them without repeated lookups. Both inflate methods inflate that layout and pass the root
 * to bind. bind looks up each child by id in a fixed order. It either builds the holder or throws,
 * naming the first id it could not find. getRoot returns the LinearLayout the lookups ran against.
 * The holder only keeps references and changes no view state, and each holder is tied to the one
 * tree it was bound from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.CrossView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete type.
 */
public final class LayoutLiveNormalBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so this is the same
   * object the child lookups searched.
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
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ImageView ivSnapshotSuccess;

  @NonNull
  public final ConstraintLayout liveControl;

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
   * Holds the ViewStub itself. ViewStub.inflate replaces the stub in its parent, so after that
   * this field still refers to the detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub viewStubArControl;

  /**
   * Stores the given views without checking them. bind is the path that ensures every argument was
   * found, so a caller building one by hand must pass non-null views in this exact parameter
   * order.
   */
  public LayoutLiveNormalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnAlbum, @NonNull AppCompatImageButton btnAudioSwitch,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnChangeCamera,
      @NonNull AppCompatImageButton btnLiveFull, @NonNull AppCompatImageButton btnLiveMenu,
      @NonNull AppCompatImageButton btnRecordState, @NonNull AppCompatImageButton btnSnapshot,
      @NonNull LinearLayout controlRecordingInfo, @NonNull FrameLayout flSnapshotSuccess,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivLeftLogo,
      @NonNull ImageView ivRecordState, @NonNull ImageView ivSnapshotSuccess,
      @NonNull ConstraintLayout liveControl, @NonNull RecyclerView recyclerExtendedList,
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
    this.ivLeftLogo = ivLeftLogo;
    this.ivRecordState = ivRecordState;
    this.ivSnapshotSuccess = ivSnapshotSuccess;
    this.liveControl = liveControl;
    this.recyclerExtendedList = recyclerExtendedList;
    this.tvRecordState = tvRecordState;
    this.tvTitle = tvTitle;
    this.tvVideoSize = tvVideoSize;
    this.vCrossLine = vCrossLine;
    this.viewStubArControl = viewStubArControl;
  }

  /**
   * Returns the same LinearLayout held in rootView. Callers attach this view or set it as content
   * to show the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so the inflater can build layout params from parent without
    // adding the view. The addView below then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNormalBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up before searching. When a lookup fails and
    // control leaves the block, id still holds that failing id for the error message.
    int id;
    // Labeled block: any break jumps past the return to the error path, so reaching the return
    // means every one of the twenty-one lookups found its view.
    missingId: {
      id = R.id.btn_album;
      // findChildViewById searches the views below rootView, and the first miss stops the rest.
      // For example, if btn_album is found but btn_audio_switch is not, id is left as
      // R.id.btn_audio_switch and no later id is looked up.
      AppCompatImageButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_audio_switch;
      AppCompatImageButton btnAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSwitch == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_camera;
      AppCompatImageButton btnChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCamera == null) {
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

      id = R.id.fl_snapshot_success;
      FrameLayout flSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flSnapshotSuccess == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_left_logo;
      ImageView ivLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLogo == null) {
        break missingId;
      }

      id = R.id.iv_record_state;
      ImageView ivRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordState == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_success;
      ImageView ivSnapshotSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotSuccess == null) {
        break missingId;
      }

      id = R.id.live_control;
      ConstraintLayout liveControl = ViewBindings.findChildViewById(rootView, id);
      if (liveControl == null) {
        break missingId;
      }

      id = R.id.recycler_extended_list;
      RecyclerView recyclerExtendedList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExtendedList == null) {
        break missingId;
      }

      id = R.id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.view_stub_ar_control;
      ViewStub viewStubArControl = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed the root of a different layout.
      return new LayoutLiveNormalBinding((LinearLayout) rootView, btnAlbum, btnAudioSwitch, btnBack,
          btnChangeCamera, btnLiveFull, btnLiveMenu, btnRecordState, btnSnapshot,
          controlRecordingInfo, flSnapshotSuccess, flVideoContainer, ivLeftLogo, ivRecordState,
          ivSnapshotSuccess, liveControl, recyclerExtendedList, tvRecordState, tvTitle, tvVideoSize,
          vCrossLine, viewStubArControl);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers get either a
    // complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
