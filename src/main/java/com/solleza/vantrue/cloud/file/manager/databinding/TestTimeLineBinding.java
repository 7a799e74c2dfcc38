/*
 * Binds the timeline test layout, a LinearLayout root holding four buttons, a custom horizontal
 * scroll view, a seek bar, a FrameLayout, a duration view and a range view. inflate loads
 * R.layout.test_time_line and calls bind. bind resolves all nine children by id in declaration
 * order and builds the binding only if every one is found. The fields are final and set once, so
 * they stay tied to the tree they were bound from; binding another tree means calling bind again.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.file.manager.R;
import com.solleza.vantrue.cloud.file.manager.widget.VideoDurationView;
import com.solleza.vantrue.cloud.file.manager.widget.VideoRangeHorizontalScrollView;
import com.solleza.vantrue.cloud.file.manager.widget.VideoRangeView;

public final class TestTimeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnGetCount;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnReset;

  /**
   * Declared with the project's own widget type, so the view under horizontal_sc in the layout
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final VideoRangeHorizontalScrollView horizontalSc;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FrameLayout seekParentView;

  @NonNull
  public final VideoDurationView videoDuration;

  @NonNull
  public final VideoRangeView videoRangeView;

  private TestTimeLineBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnGetCount, @NonNull Button btnMove, @NonNull Button btnReset,
      @NonNull VideoRangeHorizontalScrollView horizontalSc, @NonNull SeekBar seekBar,
      @NonNull FrameLayout seekParentView, @NonNull VideoDurationView videoDuration,
      @NonNull VideoRangeView videoRangeView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnGetCount = btnGetCount;
    this.btnMove = btnMove;
    this.btnReset = btnReset;
    this.horizontalSc = horizontalSc;
    this.seekBar = seekBar;
    this.seekParentView = seekParentView;
    this.videoDuration = videoDuration;
    this.videoRangeView = videoRangeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; whether the root is added to
    // it depends on attachToParent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.test_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTimeLineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing its result, so when a break leaves the block, id names
    // the first missing view. For example, if btn_move is absent, btn_reset and the later views
    // are never searched.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_get_count;
      Button btnGetCount = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCount == null) {
        break missingId;
      }

      id = R.id.btn_move;
      Button btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.horizontal_sc;
      VideoRangeHorizontalScrollView horizontalSc = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSc == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_parent_view;
      FrameLayout seekParentView = ViewBindings.findChildViewById(rootView, id);
      if (seekParentView == null) {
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

      // The argument order here must match the constructor's parameter order. Four of the
      // arguments are Buttons, so swapping two of them would still compile but bind the wrong
      // fields.
      return new TestTimeLineBinding((LinearLayout) rootView, btnDelete, btnGetCount, btnMove,
          btnReset, horizontalSc, seekBar, seekParentView, videoDuration, videoRangeView);
    }
    // The message names the resource entry of the missing id, so a layout edit that drops or
    // renames one of the nine ids shows up when bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
