/*
 * Holds typed references to the views of the wifi_live_9_16_view layout, so callers can reach them
 * without doing their own lookups. The inflate overloads inflate that layout, may add it to a
 * parent, and then pass the root to bind. bind searches the root's descendants for each required
 * id and builds the object only when every view is found. A missing view ends binding with a
 * NullPointerException that names that resource, so a partly filled binding never exists. The root
 * must be a FrameLayout and is exposed twice, as rootView and as rootLayout.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class WifiLive916ViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * FrameLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton btnAlbum;

  @NonNull
  public final ImageButton btnAudioSwitch;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChangeCamera;

  /**
   * This button is typed as AppCompatImageButton, unlike the other buttons here, so the layout's
   * btn_live_full view must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnLiveFull;

  @NonNull
  public final ImageButton btnRecordState;

  @NonNull
  public final ImageButton btnSnapshot;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * The same object as rootView, taken from the root by a cast rather than found by a child
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout topControl;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final ConstraintLayout videoBottomControlView;

  /**
   * Stores the references as given without checking them. The parameter order differs from the
   * field order: rootLayout comes before flVideoContainer. Callers passing arguments by position
   * must follow this signature, not the field list.
   */
  public WifiLive916ViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAlbum,
      @NonNull ImageButton btnAudioSwitch, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnChangeCamera, @NonNull AppCompatImageButton btnLiveFull,
      @NonNull ImageButton btnRecordState, @NonNull ImageButton btnSnapshot,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView ivRecordState, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout topControl, @NonNull TextView tvRecordState, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoSize, @NonNull ConstraintLayout videoBottomControlView) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnAudioSwitch = btnAudioSwitch;
    this.btnBack = btnBack;
    this.btnChangeCamera = btnChangeCamera;
    this.btnLiveFull = btnLiveFull;
    this.btnRecordState = btnRecordState;
    this.btnSnapshot = btnSnapshot;
    this.flVideoContainer = flVideoContainer;
    this.ivRecordState = ivRecordState;
    this.layoutBottom = layoutBottom;
    this.rootLayout = rootLayout;
    this.topControl = topControl;
    this.tvRecordState = tvRecordState;
    this.tvTitle = tvTitle;
    this.tvVideoSize = tvVideoSize;
    this.videoBottomControlView = videoBottomControlView;
  }

  /**
   * Returns the FrameLayout root that holds every bound view, ready to be set as content or added
   * to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent from which to build
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static WifiLive916ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLive916ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for LayoutParams only. The inflated root, not the parent,
    // comes back here and goes to bind, and any attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.wifi_live_9_16_view, parent, false);
    // A true attachToParent needs a non-null parent; with null, the call on parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLive916ViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = AppResources.id.btn_album;
      // findChildViewById searches the root's children and their subtrees, not the root itself. If
      // rootView is not a ViewGroup, every lookup returns null, so the first id, btn_album, is the
      // one reported.
      ImageButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = AppResources.id.btn_audio_switch;
      ImageButton btnAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSwitch == null) {
        break missingId;
      }

      id = AppResources.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_change_camera;
      ImageButton btnChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCamera == null) {
        break missingId;
      }

      id = AppResources.id.btn_live_full;
      AppCompatImageButton btnLiveFull = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFull == null) {
        break missingId;
      }

      id = AppResources.id.btn_record_state;
      ImageButton btnRecordState = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordState == null) {
        break missingId;
      }

      id = AppResources.id.btn_snapshot;
      ImageButton btnSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshot == null) {
        break missingId;
      }

      // This line changes neither the lookups nor id, so if the root is not a FrameLayout, the
      // ClassCastException thrown here bypasses the missing-view message.
      FrameLayout rootLayout = (FrameLayout) rootView;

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

      id = AppResources.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = AppResources.id.top_control;
      LinearLayout topControl = ViewBindings.findChildViewById(rootView, id);
      if (topControl == null) {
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

      id = AppResources.id.video_bottom_control_view;
      ConstraintLayout videoBottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomControlView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found a view; the root is cast again, so
      // rootView and rootLayout point to the same object.
      return new WifiLive916ViewBinding((FrameLayout) rootView, btnAlbum, btnAudioSwitch, btnBack,
          btnChangeCamera, btnLiveFull, btnRecordState, btnSnapshot, rootLayout, flVideoContainer,
          ivRecordState, layoutBottom, topControl, tvRecordState, tvTitle, tvVideoSize,
          videoBottomControlView);
    }
    // id still holds the resource whose lookup failed. For example, if btn_album and
    // btn_audio_switch are found but btn_back is not, id is btn_back's, and the message ends with
    // the full resource name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
