/*
 * Wraps an inflated vantrue_video_player_land1 layout: a FrameLayout root holding twenty-one
 * required child views. These include playback buttons, a SeekBar, a loading ProgressBar, time and
 * title labels, a thumbnail container and a map view. Both inflate overloads end in bind, which
 * looks up every child in a fixed order and constructs the binding only when all are present.
 * Otherwise it throws, naming the first id it could not find. The class only holds references; it
 * sets no listeners, text or visibility.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.solleza.vantrue.R;

/**
 * vantrue_video_player_land1
 */
public final class VantrueVideoPlayerLand1Binding implements ViewBinding {
  /**
   * The root returned by getRoot, cast from the view given to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as AppCompatImageButton, unlike the other buttons, so the view found under
   * btn_ar_view must be that type or its assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnArView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFileAction;

  @NonNull
  public final ImageButton btnFileDel;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout flArControl;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageButton start;

  /**
   * A FrameLayout reference only; whatever is shown inside it is placed there by code outside this
   * binding.
   */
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
   * Only a reference to the map view is held; the binding makes no calls on it, so any calls the
   * map view needs stay with the code that owns this binding.
   */
  @NonNull
  public final TextureMapView trackMapView1;

  @NonNull
  public final TextView tvXFull;

  /**
   * Assigns all twenty-one children plus the root with no checks; bind is the path that guarantees
   * none of them is null.
   */
  public VantrueVideoPlayerLand1Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnArView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFileAction, @NonNull ImageButton btnFileDel,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious, @NonNull TextView current,
      @NonNull FrameLayout flArControl, @NonNull ImageButton fullscreen,
      @NonNull ImageView ivThumbnail, @NonNull ConstraintLayout layoutBottom,
      @NonNull ProgressBar loading, @NonNull SeekBar progress, @NonNull ImageButton start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull LinearLayout topControl, @NonNull TextView total,
      @NonNull TextureMapView trackMapView1, @NonNull TextView tvXFull) {
    this.rootView = rootView;
    this.btnArView = btnArView;
    this.btnBack = btnBack;
    this.btnFileAction = btnFileAction;
    this.btnFileDel = btnFileDel;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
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
    this.tvXFull = tvXFull;
  }

  /**
   * Narrows the return type to FrameLayout for callers that need the concrete root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VantrueVideoPlayerLand1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VantrueVideoPlayerLand1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false returns the layout's own root while still
    // letting the parent supply its layout parameters.
    View root = inflater.inflate(R.layout.vantrue_video_player_land1, parent, false);
    // Because attaching is done by hand, attachToParent set to true needs a non-null parent for
    // this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so the lookups search this layout's own children.
    return bind(root);
  }

  @NonNull
  public static VantrueVideoPlayerLand1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // btn_back and total are absent, btn_back is checked first, its break leaves id at
    // R.id.btn_back, and that is the name in the exception.
    missingId: {
      id = R.id.btn_ar_view;
      AppCompatImageButton btnArView = ViewBindings.findChildViewById(rootView, id);
      if (btnArView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_file_action;
      ImageButton btnFileAction = ViewBindings.findChildViewById(rootView, id);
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
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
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
      // The generic lookup is typed as TextureMapView, so a view with this id of another type
      // throws ClassCastException at this assignment.
      TextureMapView trackMapView1 = ViewBindings.findChildViewById(rootView, id);
      if (trackMapView1 == null) {
        break missingId;
      }

      id = R.id.tv_x_full;
      TextView tvXFull = ViewBindings.findChildViewById(rootView, id);
      if (tvXFull == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed. The root is cast without a check, so a
      // non-FrameLayout root throws ClassCastException here.
      return new VantrueVideoPlayerLand1Binding((FrameLayout) rootView, btnArView, btnBack,
          btnFileAction, btnFileDel, btnNext, btnPrevious, current, flArControl, fullscreen,
          ivThumbnail, layoutBottom, loading, progress, start, surfaceContainer, thumb, title,
          topControl, total, trackMapView1, tvXFull);
    }
    // Reached only through a break, with id naming the first missing child; getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
