/*
 * Binds the live_land layout, a FrameLayout root holding a full-screen button, recording-state
 * views, snapshot and logo containers, a video container, a RecyclerView, a CrossView and a
 * ViewStub. The inflate overloads produce the root and call bind. bind resolves each of the twelve
 * children in declaration order and builds the holder only after every one is found. The first
 * child that cannot be found ends the lookups with an exception that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.CrossView;

public final class LayoutLiveLandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnLiveFull;

  @NonNull
  public final LinearLayout controlRecordingInfo;

  @NonNull
  public final FrameLayout flLogoContainer;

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
  public final RecyclerView recyclerExtendedList;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final CrossView vCrossLine;

  /**
   * Holds the stub as found at bind time. ViewStub removes itself from its parent when inflated,
   * so this field keeps pointing at the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub viewStubArControl;

  public LayoutLiveLandBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnLiveFull,
      @NonNull LinearLayout controlRecordingInfo, @NonNull FrameLayout flLogoContainer,
      @NonNull FrameLayout flSnapshotSuccess, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView ivLeftLogo, @NonNull ImageView ivRecordState,
      @NonNull ImageView ivSnapshotSuccess, @NonNull RecyclerView recyclerExtendedList,
      @NonNull TextView tvRecordState, @NonNull CrossView vCrossLine,
      @NonNull ViewStub viewStubArControl) {
    this.rootView = rootView;
    this.btnLiveFull = btnLiveFull;
    this.controlRecordingInfo = controlRecordingInfo;
    this.flLogoContainer = flLogoContainer;
    this.flSnapshotSuccess = flSnapshotSuccess;
    this.flVideoContainer = flVideoContainer;
    this.ivLeftLogo = ivLeftLogo;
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
  public static LayoutLiveLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not parent, is returned for bind; parent
    // supplies only layout params, and attachToParent true needs a non-null parent for the
    // addView.
    View root = inflater.inflate(R.layout.layout_live_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLandBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup first assigns id, then searches the root's whole subtree; a null result breaks
      // out with id still naming the view that was not found.
      id = R.id.btn_live_full;
      AppCompatImageButton btnLiveFull = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFull == null) {
        break missingId;
      }

      id = R.id.control_recording_info;
      LinearLayout controlRecordingInfo = ViewBindings.findChildViewById(rootView, id);
      if (controlRecordingInfo == null) {
        break missingId;
      }

      // A lookup that finds the id on a view of another type throws ClassCastException at this
      // assignment rather than breaking to the missing-view message; the same holds for every
      // lookup here.
      id = R.id.fl_logo_container;
      FrameLayout flLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLogoContainer == null) {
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

      id = R.id.v_cross_line;
      CrossView vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs; after ViewStub.inflate it is no longer
      // there to be found.
      id = R.id.view_stub_ar_control;
      ViewStub viewStubArControl = ViewBindings.findChildViewById(rootView, id);
      if (viewStubArControl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twelve lookups succeed, so a wrong root
      // type throws ClassCastException at this point.
      return new LayoutLiveLandBinding((FrameLayout) rootView, btnLiveFull, controlRecordingInfo,
          flLogoContainer, flSnapshotSuccess, flVideoContainer, ivLeftLogo, ivRecordState,
          ivSnapshotSuccess, recyclerExtendedList, tvRecordState, vCrossLine, viewStubArControl);
    }
    // Example: if only iv_record_state is missing, the six lookups before it succeed, the seventh
    // breaks, and the message names the iv_record_state id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
