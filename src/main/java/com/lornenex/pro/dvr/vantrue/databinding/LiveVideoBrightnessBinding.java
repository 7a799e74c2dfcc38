/*
 * Wraps the brightness overlay layout, made of a LinearLayout root, an icon and a progress bar.
 * The inflate overloads create the tree from the layout resource and pass it to bind. bind takes
 * the root as the box view, looks up the icon and the progress bar by id, and throws, naming
 * whichever of the two is missing first.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LiveVideoBrightnessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout appVideoBrightnessBox;

  @NonNull
  public final ImageView appVideoBrightnessIcon;

  @NonNull
  public final ProgressBar brightnessProgressBar;

  public LiveVideoBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoBrightnessBox, @NonNull ImageView appVideoBrightnessIcon,
      @NonNull ProgressBar brightnessProgressBar) {
    this.rootView = rootView;
    this.appVideoBrightnessBox = appVideoBrightnessBox;
    this.appVideoBrightnessIcon = appVideoBrightnessIcon;
    this.brightnessProgressBar = brightnessProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind. Attaching is done by
    // hand below when asked.
    View root = inflater.inflate(R.layout.live_video_brightness, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoBrightnessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Takes the root as the box before any lookup; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout appVideoBrightnessBox = (LinearLayout) rootView;

      // Only two ids are looked up. If the icon is absent, the error names
      // app_video_brightness_icon and the progress bar is never checked.
      id = R.id.app_video_brightness_icon;
      ImageView appVideoBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (appVideoBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.brightness_progressBar;
      ProgressBar brightnessProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressBar == null) {
        break missingId;
      }

      return new LiveVideoBrightnessBinding((LinearLayout) rootView, appVideoBrightnessBox,
          appVideoBrightnessIcon, brightnessProgressBar);
    }
    // Reached only after a break, so id holds the missing view's id, which is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
