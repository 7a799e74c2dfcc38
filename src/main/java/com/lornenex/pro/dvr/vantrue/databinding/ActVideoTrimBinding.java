/*
 * Binds the act_video_trim layout to typed fields, so callers reach its seventeen child views
 * without repeated lookups. A caller gets an instance in one of two ways: from inflate, which
 * builds the view tree and hands its root to bind, or from bind directly on a tree that already
 * exists. bind finds each view by id under the root and stops at the first one that is absent, so
 * an instance exists only once every field has been found. The fields are final and set once by
 * the constructor, and the object keeps no other state.
 */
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
import com.lornenex.pro.dvr.vantrue.widget.rangeview.RangeSeekBarView;
import com.lornenex.pro.dvr.vantrue.widget.video.TrimVideoView;
import com.lordenor.lib.widget.AppToolbar;

public final class ActVideoTrimBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it was given to LinearLayout, so this is that same
   * object, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton startTrimButton;

  @NonNull
  public final FrameLayout trimParent;

  /**
   * Typed only as View, so any view class with the id position satisfies the lookup, and callers
   * get no widget-specific methods from it.
   */
  @NonNull
  public final View position;

  /**
   * Looked up by the id range_view, which does not match the field name.
   */
  @NonNull
  public final RangeSeekBarView rangeSeekBar;

  /**
   * Looked up by the id recycler_thumbnail_list.
   */
  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final LinearLayout trimControl;

  @NonNull
  public final FrameLayout trimNotSupport;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView soundOff;

  @NonNull
  public final TextView soundOn;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView videoSize720;

  @NonNull
  public final TextView videoSizeOriginal;

  @NonNull
  public final TrimVideoView videoPlayer;

  public ActVideoTrimBinding(@NonNull LinearLayout rootView, @NonNull ImageButton startTrimButton,
      @NonNull FrameLayout trimParent, @NonNull View position,
      @NonNull RangeSeekBarView rangeSeekBar, @NonNull RecyclerView thumbnailList,
      @NonNull AppToolbar toolbar, @NonNull LinearLayout trimControl,
      @NonNull FrameLayout trimNotSupport, @NonNull TextView endTime,
      @NonNull TextView fileSize, @NonNull TextView soundOff, @NonNull TextView soundOn,
      @NonNull TextView startTime, @NonNull TextView totalTime,
      @NonNull TextView videoSize720, @NonNull TextView videoSizeOriginal,
      @NonNull TrimVideoView videoPlayer) {
    this.rootView = rootView;
    this.startTrimButton = startTrimButton;
    this.trimParent = trimParent;
    this.position = position;
    this.rangeSeekBar = rangeSeekBar;
    this.thumbnailList = thumbnailList;
    this.toolbar = toolbar;
    this.trimControl = trimControl;
    this.trimNotSupport = trimNotSupport;
    this.endTime = endTime;
    this.fileSize = fileSize;
    this.soundOff = soundOff;
    this.soundOn = soundOn;
    this.startTime = startTime;
    this.totalTime = totalTime;
    this.videoSize720 = videoSize720;
    this.videoSizeOriginal = videoSizeOriginal;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root produce no layout params.
   */
  @NonNull
  public static ActVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent's type
    // without adding the view; attaching is a separate step below.
    View root = inflater.inflate(R.layout.act_video_trim, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActVideoTrimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just missed, and
      // the fixed order means only the first gap is reported. For example, if btn_start_trim is
      // found but fl_trim_parent is not, the block exits with id equal to fl_trim_parent, and the
      // fifteen later ids are never checked.
      id = R.id.btn_start_trim;
      // A null result means no view with this id was found; a view of another type under this id
      // throws ClassCastException at the assignment.
      ImageButton startTrimButton = ViewBindings.findChildViewById(rootView, id);
      if (startTrimButton == null) {
        break missingId;
      }

      id = R.id.fl_trim_parent;
      FrameLayout trimParent = ViewBindings.findChildViewById(rootView, id);
      if (trimParent == null) {
        break missingId;
      }

      id = R.id.position;
      View position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.range_view;
      RangeSeekBarView rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.recycler_thumbnail_list;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trim_control;
      LinearLayout trimControl = ViewBindings.findChildViewById(rootView, id);
      if (trimControl == null) {
        break missingId;
      }

      id = R.id.trim_not_support;
      FrameLayout trimNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (trimNotSupport == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.tv_sound_off;
      TextView soundOff = ViewBindings.findChildViewById(rootView, id);
      if (soundOff == null) {
        break missingId;
      }

      id = R.id.tv_sound_on;
      TextView soundOn = ViewBindings.findChildViewById(rootView, id);
      if (soundOn == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_video_size_720;
      TextView videoSize720 = ViewBindings.findChildViewById(rootView, id);
      if (videoSize720 == null) {
        break missingId;
      }

      id = R.id.tv_video_size_original;
      TextView videoSizeOriginal = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeOriginal == null) {
        break missingId;
      }

      id = R.id.video_player;
      TrimVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ActVideoTrimBinding((LinearLayout) rootView, startTrimButton, trimParent, position,
          rangeSeekBar, thumbnailList, toolbar, trimControl, trimNotSupport, endTime,
          fileSize, soundOff, soundOn, startTime, totalTime, videoSize720,
          videoSizeOriginal, videoPlayer);
    }
    // getResourceName turns the numeric id back into its full name, of the form
    // package:id/fl_trim_parent, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException even though nothing was dereferenced, so code catching by
    // type must expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
