/*
 * Builds a typed view holder for the vantrue_video_player_normal layout, whose root is a
 * LinearLayout, by looking up 26 required child views once and storing them in final fields. The
 * two inflate overloads create the view tree and pass its root to bind, and bind can also be
 * called on an existing tree. bind checks each id in a fixed order, constructs the binding only if
 * every view was found, and otherwise throws, naming the first missing id. Next to the shared
 * player controls, this layout also needs btn_mileage_export, fl_map_content, frame_layout,
 * play_control and two extra stubs, vs_album_local and vs_album_remote.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.solleza.vantrue.cloud.player.widget.video.ThumbnailImageView;

import res.R;

/**
 * Instances are immutable holders: the constructor fills each field once and no method reassigns
 * them.
 */
public final class VantrueVideoPlayerNormalBinding implements ViewBinding {
  /**
   * Top of the layout and the value of getRoot; bind casts its argument to LinearLayout to fill
   * this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed here as AppCompatImageButton, so the view in the layout with btn_ar_view must be of that
   * type or a subclass for the typed lookup to work.
   */
  @NonNull
  public final AppCompatImageButton btnArView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnMileageExport;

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
  public final FrameLayout flMapContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ThumbnailImageView ivThumbnail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout playControl;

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
   * Only the reference is kept; nothing in this binding calls the map view, so any handling it
   * needs has to be done by the caller.
   */
  @NonNull
  public final TextureMapView trackMapView1;

  @NonNull
  public final TextView tvPlayCount;

  /**
   * vsAlbumLocal, vsAlbumRemote and vsVrControl keep pointing at the stubs found by bind, even
   * after a stub has been inflated and removed from the hierarchy.
   */
  @NonNull
  public final ViewStub vsAlbumLocal;

  @NonNull
  public final ViewStub vsAlbumRemote;

  @NonNull
  public final ViewStub vsVrControl;

  public VantrueVideoPlayerNormalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnArView, @NonNull ImageButton btnBack,
      @NonNull AppCompatImageButton btnMileageExport, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull AppCompatImageButton btnVrView,
      @NonNull TextView current, @NonNull FrameLayout flArControl,
      @NonNull FrameLayout flMapContent, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton fullscreen, @NonNull ThumbnailImageView ivThumbnail,
      @NonNull ProgressBar loading, @NonNull LinearLayout playControl, @NonNull SeekBar progress,
      @NonNull ImageButton start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull LinearLayout topControl,
      @NonNull TextView total, @NonNull TextureMapView trackMapView1, @NonNull TextView tvPlayCount,
      @NonNull ViewStub vsAlbumLocal, @NonNull ViewStub vsAlbumRemote,
      @NonNull ViewStub vsVrControl) {
    this.rootView = rootView;
    this.btnArView = btnArView;
    this.btnBack = btnBack;
    this.btnMileageExport = btnMileageExport;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnVrView = btnVrView;
    this.current = current;
    this.flArControl = flArControl;
    this.flMapContent = flMapContent;
    this.frameLayout = frameLayout;
    this.fullscreen = fullscreen;
    this.ivThumbnail = ivThumbnail;
    this.loading = loading;
    this.playControl = playControl;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.topControl = topControl;
    this.total = total;
    this.trackMapView1 = trackMapView1;
    this.tvPlayCount = tvPlayCount;
    this.vsAlbumLocal = vsAlbumLocal;
    this.vsAlbumRemote = vsAlbumRemote;
    this.vsVrControl = vsVrControl;
  }

  /**
   * Always returns the LinearLayout given to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VantrueVideoPlayerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VantrueVideoPlayerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to supply layout params here; attaching is always false
    // in this call and happens in the step below if requested.
    View root = inflater.inflate(R.layout.vantrue_video_player_normal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and parent null, this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VantrueVideoPlayerNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the checks sets which id is reported: if vs_album_local and vs_vr_control are
    // both absent, the exception names vs_album_local, since it is checked first.
    missingId: {
      id = R.id.btn_ar_view;
      // The search covers the descendants of rootView only; a root that is not a ViewGroup has
      // none, so every lookup returns null and the first id, btn_ar_view, is reported.
      AppCompatImageButton btnArView = ViewBindings.findChildViewById(rootView, id);
      if (btnArView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.fl_map_content;
      FrameLayout flMapContent = ViewBindings.findChildViewById(rootView, id);
      if (flMapContent == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play_control;
      LinearLayout playControl = ViewBindings.findChildViewById(rootView, id);
      if (playControl == null) {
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

      id = R.id.vs_album_local;
      ViewStub vsAlbumLocal = ViewBindings.findChildViewById(rootView, id);
      if (vsAlbumLocal == null) {
        break missingId;
      }

      id = R.id.vs_album_remote;
      ViewStub vsAlbumRemote = ViewBindings.findChildViewById(rootView, id);
      if (vsAlbumRemote == null) {
        break missingId;
      }

      id = R.id.vs_vr_control;
      ViewStub vsVrControl = ViewBindings.findChildViewById(rootView, id);
      if (vsVrControl == null) {
        break missingId;
      }

      // Reached only after all 26 views were found; the cast throws ClassCastException if rootView
      // is not a LinearLayout, even when every child view exists.
      return new VantrueVideoPlayerNormalBinding((LinearLayout) rootView, btnArView, btnBack,
          btnMileageExport, btnNext, btnPrevious, btnVrView, current, flArControl, flMapContent,
          frameLayout, fullscreen, ivThumbnail, loading, playControl, progress, start,
          surfaceContainer, thumb, title, topControl, total, trackMapView1, tvPlayCount,
          vsAlbumLocal, vsAlbumRemote, vsVrControl);
    }
    // id holds the value set just before the failed check, so the name given here is always that
    // of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding is ever returned; the caller gets either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
