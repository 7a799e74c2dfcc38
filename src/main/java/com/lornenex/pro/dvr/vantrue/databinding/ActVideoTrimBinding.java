package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.solleza.vantrue.R.ViewId;
import com.lornenex.pro.dvr.vantrue.widget.rangeview.RangeSeekBarView;
import com.lornenex.pro.dvr.vantrue.widget.video.TrimVideoView;
import com.lordenor.lib.widget.AppToolbar;

/**
 * Holds one non-null reference to each view with an id in R.layout.act_video_trim, whose root must
 * be a LinearLayout. The fields are final, so a binding always points at the views it was built
 * from; inflate or bind again to get views from a new tree.
 */
public final class ActVideoTrimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnStartTrim;

  @NonNull
  public final FrameLayout flTrimParent;

  @NonNull
  public final View position;

  @NonNull
  public final RangeSeekBarView rangeView;

  @NonNull
  public final RecyclerView recyclerThumbnailList;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final LinearLayout trimControl;

  @NonNull
  public final FrameLayout trimNotSupport;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvSoundOff;

  @NonNull
  public final TextView tvSoundOn;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVideoSize720;

  @NonNull
  public final TextView tvVideoSizeOriginal;

  @NonNull
  public final TrimVideoView videoPlayer;

  public ActVideoTrimBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnStartTrim,
      @NonNull FrameLayout flTrimParent, @NonNull View position,
      @NonNull RangeSeekBarView rangeView, @NonNull RecyclerView recyclerThumbnailList,
      @NonNull AppToolbar toolbar, @NonNull LinearLayout trimControl,
      @NonNull FrameLayout trimNotSupport, @NonNull TextView tvEndTime,
      @NonNull TextView tvFileSize, @NonNull TextView tvSoundOff, @NonNull TextView tvSoundOn,
      @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime,
      @NonNull TextView tvVideoSize720, @NonNull TextView tvVideoSizeOriginal,
      @NonNull TrimVideoView videoPlayer) {
    this.rootView = rootView;
    this.btnStartTrim = btnStartTrim;
    this.flTrimParent = flTrimParent;
    this.position = position;
    this.rangeView = rangeView;
    this.recyclerThumbnailList = recyclerThumbnailList;
    this.toolbar = toolbar;
    this.trimControl = trimControl;
    this.trimNotSupport = trimNotSupport;
    this.tvEndTime = tvEndTime;
    this.tvFileSize = tvFileSize;
    this.tvSoundOff = tvSoundOff;
    this.tvSoundOn = tvSoundOn;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
    this.tvVideoSize720 = tvVideoSize720;
    this.tvVideoSizeOriginal = tvVideoSizeOriginal;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not applied; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static ActVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams of the parent's type, then attaches by
   * hand. Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree. Throws NullPointerException naming the first missing view,
   * or ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActVideoTrimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so when several views are missing only the first one in this
    // list is reported.
    missingId: {
      id = ViewId.btn_start_trim;
      ImageButton btnStartTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrim == null) {
        break missingId;
      }

      id = ViewId.fl_trim_parent;
      FrameLayout flTrimParent = ViewBindings.findChildViewById(rootView, id);
      if (flTrimParent == null) {
        break missingId;
      }

      id = ViewId.position;
      View position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = ViewId.range_view;
      RangeSeekBarView rangeView = ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = ViewId.recycler_thumbnail_list;
      RecyclerView recyclerThumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThumbnailList == null) {
        break missingId;
      }

      // The toolbar id is read from androidx.media3.cast.R rather than ViewId, so the layout's
      // toolbar must carry that same id value.
      id = androidx.media3.cast.R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewId.trim_control;
      LinearLayout trimControl = ViewBindings.findChildViewById(rootView, id);
      if (trimControl == null) {
        break missingId;
      }

      id = ViewId.trim_not_support;
      FrameLayout trimNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (trimNotSupport == null) {
        break missingId;
      }

      id = ViewId.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = ViewId.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = ViewId.tv_sound_off;
      TextView tvSoundOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundOff == null) {
        break missingId;
      }

      id = ViewId.tv_sound_on;
      TextView tvSoundOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundOn == null) {
        break missingId;
      }

      id = ViewId.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = ViewId.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = ViewId.tv_video_size_720;
      TextView tvVideoSize720 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize720 == null) {
        break missingId;
      }

      id = ViewId.tv_video_size_original;
      TextView tvVideoSizeOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSizeOriginal == null) {
        break missingId;
      }

      id = ViewId.video_player;
      TrimVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast is reached only after all seventeen lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new ActVideoTrimBinding((LinearLayout) rootView, btnStartTrim, flTrimParent, position,
          rangeView, recyclerThumbnailList, toolbar, trimControl, trimNotSupport, tvEndTime,
          tvFileSize, tvSoundOff, tvSoundOn, tvStartTime, tvTotalTime, tvVideoSize720,
          tvVideoSizeOriginal, videoPlayer);
    }
    // Turns the numeric id into a "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
