/*
 * Gives typed access to the views of the landscape video player layout, so callers reach each one
 * without repeated lookups. Either inflate overload builds the layout from
 * R.layout.vantrue_video_player_land and passes the new root to bind, or callers call bind
 * directly on a root that is already inflated. bind finds each of the 22 child views by id in a
 * fixed order, then hands them all to the constructor, which only stores them in public final
 * fields. getRoot returns the top-level FrameLayout, ready to be shown or added to a parent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.lordenor.lib.widget.AppToolbar;

/**
 * Each instance is tied to one view tree: every field is final and is set once in the constructor.
 */
public final class VantrueVideoPlayerLandBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, and bind casts the root it is given to FrameLayout. If
   * the layout's outermost element is another type, bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnArEnable;

  @NonNull
  public final ImageButton btnFileDel;

  @NonNull
  public final ImageButton btnFileDownload;

  @NonNull
  public final AppCompatImageButton btnFileSync;

  @NonNull
  public final AppCompatImageButton btnMileageExport;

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

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView total;

  /**
   * The map view comes from the com.baidu.mapapi SDK; this binding only holds the reference and
   * calls nothing on it.
   */
  @NonNull
  public final TextureMapView trackMapView1;

  @NonNull
  public final TextView tvXFull;

  public VantrueVideoPlayerLandBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnArEnable, @NonNull ImageButton btnFileDel,
      @NonNull ImageButton btnFileDownload, @NonNull AppCompatImageButton btnFileSync,
      @NonNull AppCompatImageButton btnMileageExport, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull TextView current, @NonNull FrameLayout flArControl,
      @NonNull ImageButton fullscreen, @NonNull ImageView ivThumbnail,
      @NonNull ConstraintLayout layoutBottom, @NonNull ProgressBar loading,
      @NonNull SeekBar progress, @NonNull ImageButton start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull AppToolbar toolbar,
      @NonNull TextView total, @NonNull TextureMapView trackMapView1, @NonNull TextView tvXFull) {
    this.rootView = rootView;
    this.btnArEnable = btnArEnable;
    this.btnFileDel = btnFileDel;
    this.btnFileDownload = btnFileDownload;
    this.btnFileSync = btnFileSync;
    this.btnMileageExport = btnMileageExport;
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
    this.toolbar = toolbar;
    this.total = total;
    this.trackMapView1 = trackMapView1;
    this.tvXFull = tvXFull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This returns the same FrameLayout passed to the constructor, typed narrower than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static VantrueVideoPlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // returned view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VantrueVideoPlayerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and attaches by hand afterwards, so bind
    // receives the layout's own root. With attachToRoot true, inflate would return the parent
    // instead. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.vantrue_video_player_land, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VantrueVideoPlayerLandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each step sets id before its lookup. For example, if btn_ar_enable is found but btn_file_del
    // is not, the break leaves id equal to R.id.btn_file_del.
    missingId: {
      id = R.id.btn_ar_enable;
      // The generic result is cast to the local variable's type at this assignment. A view with
      // this id but an unrelated class fails here with ClassCastException rather than returning
      // null.
      AppCompatImageButton btnArEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnArEnable == null) {
        break missingId;
      }

      id = R.id.btn_file_del;
      ImageButton btnFileDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDel == null) {
        break missingId;
      }

      id = R.id.btn_file_download;
      ImageButton btnFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDownload == null) {
        break missingId;
      }

      id = R.id.btn_file_sync;
      AppCompatImageButton btnFileSync = ViewBindings.findChildViewById(rootView, id);
      if (btnFileSync == null) {
        break missingId;
      }

      id = R.id.btn_mileage_export;
      AppCompatImageButton btnMileageExport = ViewBindings.findChildViewById(rootView, id);
      if (btnMileageExport == null) {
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

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_x_full;
      TextView tvXFull = ViewBindings.findChildViewById(rootView, id);
      if (tvXFull == null) {
        break missingId;
      }

      // This is reached only once all 22 lookups have succeeded. The root cast comes last, so a
      // wrong root type shows up only after every child was found.
      return new VantrueVideoPlayerLandBinding((FrameLayout) rootView, btnArEnable, btnFileDel,
          btnFileDownload, btnFileSync, btnMileageExport, btnNext, btnPrevious, current,
          flArControl, fullscreen, ivThumbnail, layoutBottom, loading, progress, start,
          surfaceContainer, thumb, title, toolbar, total, trackMapView1, tvXFull);
    }
    // getResourceName yields the full package:type/entry name, so the message ends with id/
    // followed by the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as NullPointerException even though nothing was dereferenced. bind never
    // returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
