/*
 * Binds the timeline location item, whose layout consists of a single AppCompatTextView, so the
 * root and tvLocationName are the same view. inflate loads R.layout.item_time_line_video_location
 * and passes the root to bind. bind does no id lookup and only casts the root it is given.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.cloud.file.manager.R;

public final class ItemTimeLineVideoLocationBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvLocationName;

  private ItemTimeLineVideoLocationBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvLocationName) {
    this.rootView = rootView;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineVideoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineVideoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_line_video_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineVideoLocationBinding bind(@NonNull View rootView) {
    // There is no child lookup and so no missing-id path; a null root is reported by name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an AppCompatTextView, for
    // example the root of a different layout.
    AppCompatTextView tvLocationName = (AppCompatTextView) rootView;

    return new ItemTimeLineVideoLocationBinding((AppCompatTextView) rootView, tvLocationName);
  }
}
