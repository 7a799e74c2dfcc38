/*
 * Gives typed access to the views of the normal (portrait) video player layout, including two
 * ViewStub placeholders. Either inflate overload builds the layout from
 * R.layout.vantrue_video_player_normal1 and hands the root to bind, or callers call bind directly
 * on a root that is already inflated. bind finds 22 child views by id in a fixed order and passes
 * them to the constructor, which stores each in a public final field. getRoot returns the
 * top-level LinearLayout.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.solleza.vantrue.R;

/**
 * Every field is final and is assigned once in the constructor, so an instance always refers to
 * the views of one inflated tree.
 */
public final class VantrueVideoPlayerNormal1Binding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout. If the layout's outermost element changes type,
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final TextView current;

  @NonNull
  public final FrameLayout flArControl;

  @NonNull
  public final FrameLayout flMapContent;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView ivThumbnail;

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
   * The map view type comes from the com.baidu.mapapi SDK; nothing here calls into it beyond
   * keeping the reference.
   */
  @NonNull
  public final TextureMapView trackMapView1;

  @NonNull
  public final TextView tvPlayCount;

  /**
   * This holds the stub itself. Once a stub is inflated, Android removes it from its parent, so
   * the field then points at a detached view, and the view returned by ViewStub.inflate must be
   * used instead.
   */
  @NonNull
  public final ViewStub vsAlbumLocal;

  @NonNull
  public final ViewStub vsAlbumRemote;

  public VantrueVideoPlayerNormal1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnArView, @NonNull ImageButton btnBack,
      @NonNull AppCompatImageButton btnMileageExport, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull TextView current, @NonNull FrameLayout flArControl,
      @NonNull FrameLayout flMapContent, @NonNull ImageButton fullscreen,
      @NonNull ImageView ivThumbnail, @NonNull ProgressBar loading, @NonNull SeekBar progress,
      @NonNull ImageButton start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull LinearLayout topControl,
      @NonNull TextView total, @NonNull TextureMapView trackMapView1, @NonNull TextView tvPlayCount,
      @NonNull ViewStub vsAlbumLocal, @NonNull ViewStub vsAlbumRemote) {
    this.rootView = rootView;
    this.btnArView = btnArView;
    this.btnBack = btnBack;
    this.btnMileageExport = btnMileageExport;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.current = current;
    this.flArControl = flArControl;
    this.flMapContent = flMapContent;
    this.fullscreen = fullscreen;
    this.ivThumbnail = ivThumbnail;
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
    this.vsAlbumLocal = vsAlbumLocal;
    this.vsAlbumRemote = vsAlbumRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the root passed to the constructor, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static VantrueVideoPlayerNormal1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params, and the returned
    // view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VantrueVideoPlayerNormal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout's own root as the returned view, so bind gets the
    // LinearLayout rather than the parent. The parent, if given, still supplies layout params, and
    // attachment happens just below.
    View root = inflater.inflate(R.layout.vantrue_video_player_normal1, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView, after the
    // layout has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VantrueVideoPlayerNormal1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is updated before each lookup. For example, if everything through tv_play_count is found
    // but vs_album_local is absent, the break leaves id equal to R.id.vs_album_local.
    missingId: {
      id = R.id.btn_ar_view;
      // The generic result is cast at this assignment, so a view with this id but an unrelated
      // class raises ClassCastException here rather than yielding null.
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

      // This is only reached once all 22 lookups returned views. The root cast runs last, after
      // every child has been found.
      return new VantrueVideoPlayerNormal1Binding((LinearLayout) rootView, btnArView, btnBack,
          btnMileageExport, btnNext, btnPrevious, current, flArControl, flMapContent, fullscreen,
          ivThumbnail, loading, progress, start, surfaceContainer, thumb, title, topControl, total,
          trackMapView1, tvPlayCount, vsAlbumLocal, vsAlbumRemote);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so bind either returns a complete binding
    // or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
