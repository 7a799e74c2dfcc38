/*
 * Binds the landscape timeline player layout, a FrameLayout root holding five image buttons, three
 * text views, two constraint layouts, a seek bar, a progress bar, an image view, a frame
 * container, a relative layout and a nested brightness layout. inflate loads
 * R.layout.time_line_player_land and hands it to bind. bind looks up fifteen views by id and wraps
 * the nested layout through LiveVideoBrightnessBinding. The binding is created only when every
 * lookup and the nested bind succeed; otherwise an exception names the id that failed.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.file.manager.R;

public final class TimeLinePlayerLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFileDel;

  @NonNull
  public final ImageButton btnFileDownload;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Holds a nested binding rather than a view. Its getRoot returns the nested LinearLayout, and
   * its own fields reach the icon and the progress bar.
   */
  @NonNull
  public final LiveVideoBrightnessBinding liveVideoBrightness;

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
  public final TextView total;

  @NonNull
  public final TextView tvXFull;

  /**
   * Private, with bind as its only caller. bind passes only views it has already found, so no
   * field is null.
   */
  private TimeLinePlayerLandBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFileDel, @NonNull ImageButton btnFileDownload,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView current,
      @NonNull ImageButton fullscreen, @NonNull ImageView ivThumbnail,
      @NonNull ConstraintLayout layoutBottom, @NonNull LiveVideoBrightnessBinding liveVideoBrightness,
      @NonNull ProgressBar loading, @NonNull SeekBar progress, @NonNull ImageButton start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView total, @NonNull TextView tvXFull) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFileDel = btnFileDel;
    this.btnFileDownload = btnFileDownload;
    this.constraintLayout = constraintLayout;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivThumbnail = ivThumbnail;
    this.layoutBottom = layoutBottom;
    this.liveVideoBrightness = liveVideoBrightness;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
    this.tvXFull = tvXFull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLinePlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLinePlayerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching depends on the flag
    // and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.time_line_player_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLinePlayerLandBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so the throw after the block reports the right
    // name. The nested bind below tracks its own id and throws its own message.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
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

      id = R.id.live_video_brightness;
      // Kept as a plain View; turning it into typed references, including the cast to
      // LinearLayout, is left to LiveVideoBrightnessBinding.bind.
      View liveVideoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoBrightness == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the nested layout lacks its icon or progress bar,
      // the exception comes from the nested bind and names that child, even when later views such
      // as loading are also absent.
      LiveVideoBrightnessBinding binding_liveVideoBrightness = LiveVideoBrightnessBinding.bind(liveVideoBrightness);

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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, all fifteen views and the nested binding are in
      // hand.
      id = R.id.tv_x_full;
      TextView tvXFull = ViewBindings.findChildViewById(rootView, id);
      if (tvXFull == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root. The liveVideoBrightness slot takes the nested
      // binding, not the raw view found by id.
      return new TimeLinePlayerLandBinding((FrameLayout) rootView, btnBack, btnFileDel,
          btnFileDownload, constraintLayout, current, fullscreen, ivThumbnail, layoutBottom,
          binding_liveVideoBrightness, loading, progress, start, surfaceContainer, thumb, total,
          tvXFull);
    }
    // Only failures from this class's own lookups arrive here; a ClassCastException from any cast,
    // or an exception from the nested bind, passes through unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
