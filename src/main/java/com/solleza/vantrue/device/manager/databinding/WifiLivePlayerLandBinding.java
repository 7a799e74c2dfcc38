/*
 * Holds typed references to the views of the wifi_live_player_land layout, whose root is a
 * FrameLayout. inflate inflates the layout, may attach it to a parent, and always passes the
 * inflated root to bind. bind looks up eleven required descendants in a fixed order and builds the
 * binding only if all of them exist; otherwise it throws a NullPointerException that names the
 * first missing id. Unlike the other bindings with a FrameLayout root, this one has no separate
 * rootLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.CrossView;

import resources.AppResources;

public final class WifiLivePlayerLandBinding implements ViewBinding {
  /**
   * The root of the inflated layout, and the value returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnLiveFull;

  @NonNull
  public final AppCompatImageButton btnVrView;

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
  public final RecyclerView recyclerExtendedList;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final CrossView vCrossLine;

  /**
   * Valid only while the stub has not been inflated. Inflating a ViewStub replaces it in the
   * hierarchy, so a later bind on the same root will not find a ViewStub under this id.
   */
  @NonNull
  public final ViewStub viewStubArControl;

  /**
   * Stores the references unchecked, in the same order as the fields; bind is the path that
   * guarantees each one was found.
   */
  public WifiLivePlayerLandBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnLiveFull, @NonNull AppCompatImageButton btnVrView,
      @NonNull LinearLayout controlRecordingInfo, @NonNull FrameLayout flSnapshotSuccess,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivRecordState,
      @NonNull ImageView ivSnapshotSuccess, @NonNull RecyclerView recyclerExtendedList,
      @NonNull TextView tvRecordState, @NonNull CrossView vCrossLine,
      @NonNull ViewStub viewStubArControl) {
    this.rootView = rootView;
    this.btnLiveFull = btnLiveFull;
    this.btnVrView = btnVrView;
    this.controlRecordingInfo = controlRecordingInfo;
    this.flSnapshotSuccess = flSnapshotSuccess;
    this.flVideoContainer = flVideoContainer;
    this.ivRecordState = ivRecordState;
    this.ivSnapshotSuccess = ivSnapshotSuccess;
    this.recyclerExtendedList = recyclerExtendedList;
    this.tvRecordState = tvRecordState;
    this.vCrossLine = vCrossLine;
    this.viewStubArControl = viewStubArControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLivePlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so that bind receives it rather than the parent. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static WifiLivePlayerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.wifi_live_player_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLivePlayerLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = AppResources.id.btn_live_full;
      // Each assignment casts the found view to the declared type, so a view of the wrong class
      // throws ClassCastException instead of reaching the missing-view path.
      AppCompatImageButton btnLiveFull = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFull == null) {
        break missingId;
      }

      id = AppResources.id.btn_vr_view;
      AppCompatImageButton btnVrView = ViewBindings.findChildViewById(rootView, id);
      if (btnVrView == null) {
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

      id = AppResources.id.v_cross_line;
      // CrossView is a class in the app's widget package; the layout's v_cross_line view must be
      // of that type.
      CrossView vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      id = AppResources.id.view_stub_ar_control;
      ViewStub viewStubArControl = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eleven lookups succeed. A root of another
      // type that has every child present therefore fails here with ClassCastException.
      return new WifiLivePlayerLandBinding((FrameLayout) rootView, btnLiveFull, btnVrView,
          controlRecordingInfo, flSnapshotSuccess, flVideoContainer, ivRecordState, ivSnapshotSuccess,
          recyclerExtendedList, tvRecordState, vCrossLine, viewStubArControl);
    }
    // For example, if every view up to iv_snapshot_success is present but recycler_extended_list
    // is missing, id still holds that resource, and its full name is placed after the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
