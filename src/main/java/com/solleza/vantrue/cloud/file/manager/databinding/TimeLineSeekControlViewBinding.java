/*
 * Binds the seek-control layout, a LinearLayout root, exposing eight children as typed fields,
 * several of them custom widget classes. Both inflate overloads inflate the layout and hand its
 * root to bind, which looks up every child by id in field order. bind returns the binding only
 * when all eight are found; otherwise it throws with the name of the first missing id. The fields
 * hold the views from a single inflated tree and never change after construction.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.file.manager.R;
import com.solleza.vantrue.cloud.file.manager.widget.VideoDurationView;
import com.solleza.vantrue.cloud.file.manager.widget.VideoRangeHorizontalScrollView;
import com.solleza.vantrue.cloud.file.manager.widget.VideoRangeView;

public final class TimeLineSeekControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoRangeHorizontalScrollView horizontalSc;

  @NonNull
  public final LinearLayout llTimeLineEmptyContent;

  @NonNull
  public final LinearLayout llTimeLineSeekContent;

  @NonNull
  public final RecyclerView recyclerVideoLocationList;

  @NonNull
  public final FrameLayout seekParentView;

  @NonNull
  public final TextView tvFileTypeTag;

  @NonNull
  public final VideoDurationView videoDuration;

  @NonNull
  public final VideoRangeView videoRangeView;

  /**
   * Private; instances come only from bind, after all eight child views have been found.
   */
  private TimeLineSeekControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull VideoRangeHorizontalScrollView horizontalSc,
      @NonNull LinearLayout llTimeLineEmptyContent, @NonNull LinearLayout llTimeLineSeekContent,
      @NonNull RecyclerView recyclerVideoLocationList, @NonNull FrameLayout seekParentView,
      @NonNull TextView tvFileTypeTag, @NonNull VideoDurationView videoDuration,
      @NonNull VideoRangeView videoRangeView) {
    this.rootView = rootView;
    this.horizontalSc = horizontalSc;
    this.llTimeLineEmptyContent = llTimeLineEmptyContent;
    this.llTimeLineSeekContent = llTimeLineSeekContent;
    this.recyclerVideoLocationList = recyclerVideoLocationList;
    this.seekParentView = seekParentView;
    this.tvFileTypeTag = tvFileTypeTag;
    this.videoDuration = videoDuration;
    this.videoRangeView = videoRangeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineSeekControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineSeekControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.time_line_seek_control_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineSeekControlViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so if horizontal_sc is found but ll_time_line_empty_content is
      // not, id holds R.id.ll_time_line_empty_content at the break and that name is reported.
      id = R.id.horizontal_sc;
      // findChildViewById returns the view cast to the declared type, so a view with this id but
      // of another class throws ClassCastException here instead of being reported as missing.
      VideoRangeHorizontalScrollView horizontalSc = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSc == null) {
        break missingId;
      }

      id = R.id.ll_time_line_empty_content;
      LinearLayout llTimeLineEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLineEmptyContent == null) {
        break missingId;
      }

      id = R.id.ll_time_line_seek_content;
      LinearLayout llTimeLineSeekContent = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLineSeekContent == null) {
        break missingId;
      }

      id = R.id.recycler_video_location_list;
      RecyclerView recyclerVideoLocationList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoLocationList == null) {
        break missingId;
      }

      id = R.id.seek_parent_view;
      FrameLayout seekParentView = ViewBindings.findChildViewById(rootView, id);
      if (seekParentView == null) {
        break missingId;
      }

      id = R.id.tv_file_type_tag;
      TextView tvFileTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeTag == null) {
        break missingId;
      }

      id = R.id.video_duration;
      VideoDurationView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_range_view;
      VideoRangeView videoRangeView = ViewBindings.findChildViewById(rootView, id);
      if (videoRangeView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eight children
      // have been found.
      return new TimeLineSeekControlViewBinding((LinearLayout) rootView, horizontalSc,
          llTimeLineEmptyContent, llTimeLineSeekContent, recyclerVideoLocationList, seekParentView,
          tvFileTypeTag, videoDuration, videoRangeView);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id,
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
