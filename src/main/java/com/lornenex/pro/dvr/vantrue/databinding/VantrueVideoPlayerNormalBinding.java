/*
 * Wraps an inflated video-player layout and gives typed, non-null access to its buttons, seek bar,
 * time labels, thumbnail, surface container, map views, toolbar and two view stubs. Callers get an
 * instance from either inflate overload, which inflates the layout resource and passes the root to
 * bind, or by calling bind on a view that is already inflated. bind resolves each child by id in a
 * fixed order. It either builds the binding from all twenty-one views or throws an exception
 * naming the first id it could not find. Every field is final and set once in the constructor, so
 * one binding always reflects a single view tree.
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
import com.lordenor.lib.widget.AppToolbar;

public final class VantrueVideoPlayerNormalBinding implements ViewBinding {
  /**
   * The layout's root, the same object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnArEnable;

  @NonNull
  public final ImageButton btnMapChange;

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
  public final AppToolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextureMapView trackMapView1;

  /**
   * Holds the stub itself, not the layout it will produce. A ViewStub inflates its content only
   * when inflate() is called or it is made visible, and at that point it replaces itself in the
   * tree, so this reference then no longer points at a live child.
   */
  @NonNull
  public final ViewStub vsAlbumLocal;

  @NonNull
  public final ViewStub vsAlbumRemote;

  /**
   * Parameter order must match the argument order in bind's constructor call. Neighbouring
   * parameters often share a type (five ImageButtons, three FrameLayouts, three TextViews), so
   * swapping two of them would still compile but would bind the wrong views.
   */
  public VantrueVideoPlayerNormalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnArEnable, @NonNull ImageButton btnMapChange,
      @NonNull AppCompatImageButton btnMileageExport, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull TextView current,
      @NonNull FrameLayout flArControl, @NonNull FrameLayout flMapContent,
      @NonNull ImageButton fullscreen, @NonNull ImageView ivThumbnail, @NonNull ProgressBar loading,
      @NonNull SeekBar progress, @NonNull ImageButton start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull AppToolbar toolbar,
      @NonNull TextView total, @NonNull TextureMapView trackMapView1,
      @NonNull ViewStub vsAlbumLocal, @NonNull ViewStub vsAlbumRemote) {
    this.rootView = rootView;
    this.btnArEnable = btnArEnable;
    this.btnMapChange = btnMapChange;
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
    this.toolbar = toolbar;
    this.total = total;
    this.trackMapView1 = trackMapView1;
    this.vsAlbumLocal = vsAlbumLocal;
    this.vsAlbumRemote = vsAlbumRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VantrueVideoPlayerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container, so
    // the caller supplies layout params if it later adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VantrueVideoPlayerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view separately, because inflating with
    // attach true returns the parent rather than the layout root that bind needs. Passing the
    // parent still lets the root's layout parameters be generated for that parent type.
    View root = inflater.inflate(R.layout.vantrue_video_player_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VantrueVideoPlayerNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block turns every failed lookup into a jump past the return, straight to the
    // exception below; reaching the end of the block means every view was found. Lookups run in
    // declaration order, so if both btn_next and title are absent, the message names btn_next.
    missingId: {
      id = R.id.btn_ar_enable;
      // findChildViewById searches rootView's descendants, and the result is assigned to the
      // declared type. A view of another class under this id therefore fails with
      // ClassCastException rather than with the missing-view error.
      AppCompatImageButton btnArEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnArEnable == null) {
        break missingId;
      }

      id = R.id.btn_map_change;
      ImageButton btnMapChange = ViewBindings.findChildViewById(rootView, id);
      if (btnMapChange == null) {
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new VantrueVideoPlayerNormalBinding((LinearLayout) rootView, btnArEnable, btnMapChange,
          btnMileageExport, btnNext, btnPrevious, current, flArControl, flMapContent, fullscreen,
          ivThumbnail, loading, progress, start, surfaceContainer, thumb, title, toolbar, total,
          trackMapView1, vsAlbumLocal, vsAlbumRemote);
    }
    // getResourceName returns the full package:type/entry form of the id, so a missing btn_next is
    // reported as its package followed by ":id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
