/*
 * Binds a layout whose only element is a TimeLinePlayer, so rootView and timeLinePlayer refer to
 * the same widget. inflate loads R.layout.time_line_layout and passes the root to bind, which
 * casts it instead of searching by id.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.cloud.file.manager.R;
import com.solleza.vantrue.cloud.file.manager.widget.TimeLinePlayer;

public final class TimeLineLayoutBinding implements ViewBinding {
  @NonNull
  private final TimeLinePlayer rootView;

  @NonNull
  public final TimeLinePlayer timeLinePlayer;

  private TimeLineLayoutBinding(@NonNull TimeLinePlayer rootView,
      @NonNull TimeLinePlayer timeLinePlayer) {
    this.rootView = rootView;
    this.timeLinePlayer = timeLinePlayer;
  }

  @Override
  @NonNull
  public TimeLinePlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected by name; there is no id to report because nothing is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given a view that is not a TimeLinePlayer, such as the root
    // of another layout.
    TimeLinePlayer timeLinePlayer = (TimeLinePlayer) rootView;

    return new TimeLineLayoutBinding((TimeLinePlayer) rootView, timeLinePlayer);
  }
}
