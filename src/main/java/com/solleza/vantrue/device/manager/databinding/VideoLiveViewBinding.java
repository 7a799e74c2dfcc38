/*
 * Binds the video_live_view layout, whose only exposed view is its top FrameLayout. The container
 * and rootView fields point at the same object. No child lookup happens, so bind accepts any
 * FrameLayout and fails only on null or on another view type.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.AppResources;

public final class VideoLiveViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public VideoLiveViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.video_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView"; casting null below would not fail,
    // and the binding would then hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, so changes made through container also show on getRoot().
    FrameLayout container = (FrameLayout) rootView;

    return new VideoLiveViewBinding((FrameLayout) rootView, container);
  }
}
