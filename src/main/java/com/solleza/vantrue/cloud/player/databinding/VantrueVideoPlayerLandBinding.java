/*
 * Looks up each required child view of the inflated vantrue_video_player_land layout once, keeps
 * them in final fields, and returns the result as a ViewBinding whose root is a FrameLayout.
 * Control enters through either inflate overload, which creates the view tree and hands its root
 * to bind, or through bind directly when a tree already exists. bind resolves the 24 child ids in
 * a fixed order and builds the instance only when all are present; otherwise it throws and no
 * binding is returned. The fields are set only in the constructor, so the view references never
 * change after construction.
 */
package com.solleza.vantrue.cloud.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.solleza.vantrue.cloud.player.widget.video.ThumbnailImageView;

import res.R;

/**
 * Every public field is final and set only by the constructor, so a binding always points at the
 * same views it was built with.
 */
public final class VantrueVideoPlayerLandBinding implements ViewBinding {
  /**
   * Top of the layout, also returned by getRoot; bind casts the view it was given to FrameLayout
   * to fill this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton btnArView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnFileAction;

  @NonNull
  public final ImageButton btnFileDel;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final AppCompatImageButton btnVrView;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout flArControl;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ThumbnailImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageButton start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topControl;

  @NonNull
  public final TextView total;

  /**
   * The binding only keeps this map view reference and makes no calls on it, so any lifecycle
   * handling the map view needs has to be done by the code that uses the binding.
   */
  @NonNull
  public final TextureMapView trackMapView1;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvXFull;

  /**
   * Holds the stub as found at bind time; once the stub is inflated it takes itself out of the
   * hierarchy, but this field keeps referring to the stub rather than to the view that replaced
   * it.
   */
  @NonNull
  public final ViewStub vsVrControl;

  public VantrueVideoPlayerLandBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnArView,
      @NonNull ImageButton btnBack, @NonNull AppCompatImageButton btnFileAction,
      @NonNull ImageButton btnFileDel, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull AppCompatImageButton btnVrView,
      @NonNull TextView current, @NonNull FrameLayout flArControl, @NonNull ImageButton fullscreen,
      @NonNull ThumbnailImageView ivThumbnail, @NonNull ConstraintLayout layoutBottom,
      @NonNull ProgressBar loading, @NonNull SeekBar progress, @NonNull ImageButton start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull TextView title,
      @NonNull LinearLayout topControl, @NonNull TextView total, @NonNull TextureMapView trackMapView1,
      @NonNull TextView tvPlayCount, @NonNull TextView tvXFull, @NonNull ViewStub vsVrControl) {
    this.rootView = rootView;
    this.btnArView = btnArView;
    this.btnBack = btnBack;
    this.btnFileAction = btnFileAction;
    this.btnFileDel = btnFileDel;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnVrView = btnVrView;
    this.current = current;
    this.flArControl = flArControl;
    this.fullscreen = fullscreen;
    this.ivThumbnail = ivThumbnail;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.topControl = topControl;
    this.total = total;
    this.trackMapView1 = trackMapView1;
    this.tvPlayCount = tvPlayCount;
    this.tvXFull = tvXFull;
    this.vsVrControl = vsVrControl;
  }

  /**
   * Returns the same FrameLayout stored at construction, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VantrueVideoPlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VantrueVideoPlayerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the root, but attaching is always
    // false here and is done separately below.
    View root = inflater.inflate(R.layout.vantrue_video_player_land, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VantrueVideoPlayerLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because the checks run in a fixed order, when several views are absent only the first one
    // checked is reported; for example, if both btn_back and title are missing, the message names
    // btn_back.
    missingId: {
      id = R.id.btn_ar_view;
      // The lookup searches the children of rootView and their subtrees, not rootView itself, so a
      // root carrying this id would not count as a match.
      ImageButton btnArView = ViewBindings.findChildViewById(rootView, id);
      if (btnArView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_file_action;
      AppCompatImageButton btnFileAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFileAction == null) {
        break missingId;
      }

      id = R.id.btn_file_del;
      ImageButton btnFileDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_vr_view;
      AppCompatImageButton btnVrView = ViewBindings.findChildViewById(rootView, id);
      if (btnVrView == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fl_ar_control;
      FrameLayout flArControl = ViewBindings.findChildViewById(rootView, id);
      if (flArControl == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ThumbnailImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_control;
      LinearLayout topControl = ViewBindings.findChildViewById(rootView, id);
      if (topControl == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.track_map_view1;
      TextureMapView trackMapView1 = ViewBindings.findChildViewById(rootView, id);
      if (trackMapView1 == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_x_full;
      TextView tvXFull = ViewBindings.findChildViewById(rootView, id);
      if (tvXFull == null) {
        break missingId;
      }

      id = R.id.vs_vr_control;
      ViewStub vsVrControl = ViewBindings.findChildViewById(rootView, id);
      if (vsVrControl == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; if rootView is not a FrameLayout, the cast
      // throws ClassCastException.
      return new VantrueVideoPlayerLandBinding((FrameLayout) rootView, btnArView, btnBack,
          btnFileAction, btnFileDel, btnNext, btnPrevious, btnVrView, current, flArControl,
          fullscreen, ivThumbnail, layoutBottom, loading, progress, start, surfaceContainer, thumb,
          title, topControl, total, trackMapView1, tvPlayCount, tvXFull, vsVrControl);
    }
    // id still holds the value from the last check that failed, and getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
