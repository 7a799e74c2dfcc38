/*
 * Wraps layout_load_normal_img, whose root view is itself the ImageViewTouch, so bind does no
 * child lookup. rootView and photoView end up as the same object, and callers may use either one.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class LayoutLoadNormalImgBinding implements ViewBinding {
  @NonNull
  public final ImageViewTouch rootView;

  @NonNull
  public final ImageViewTouch photoView;

  public LayoutLoadNormalImgBinding(@NonNull ImageViewTouch rootView,
      @NonNull ImageViewTouch photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ImageViewTouch getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadNormalImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadNormalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_load_normal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadNormalImgBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException whose message names rootView, even though
    // the parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageViewTouch. Both fields then
    // share this one reference.
    ImageViewTouch photoView = (ImageViewTouch) rootView;

    return new LayoutLoadNormalImgBinding((ImageViewTouch) rootView, photoView);
  }
}
