/*
 * Binds the layout_track_map layout, whose root is itself a TextureMapView with no other required
 * child. Both fields refer to that same map view, so trackMapView and getRoot return one object.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.solleza.vantrue.R;

public final class LayoutTrackMapBinding implements ViewBinding {
  @NonNull
  public final TextureMapView root;

  @NonNull
  public final TextureMapView trackMapView;

  public LayoutTrackMapBinding(@NonNull TextureMapView rootView,
      @NonNull TextureMapView trackMapView) {
    this.root = rootView;
    this.trackMapView = trackMapView;
  }

  @Override
  @NonNull
  public TextureMapView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTrackMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view joins it through addView only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_track_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root is cast directly, so a root of another type throws
    // ClassCastException rather than the missing-view error.
    TextureMapView trackMapView = (TextureMapView) rootView;

    return new LayoutTrackMapBinding((TextureMapView) rootView, trackMapView);
  }
}
