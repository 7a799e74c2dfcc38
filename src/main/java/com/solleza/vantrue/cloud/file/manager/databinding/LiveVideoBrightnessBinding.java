/*
 * Binds the brightness indicator layout: a LinearLayout root that also serves as the brightness
 * box, holding an icon ImageView and a ProgressBar. inflate loads R.layout.live_video_brightness
 * and calls bind. TimeLinePlayerLandBinding also calls bind directly on the copy of this layout
 * nested in its own tree, so both paths go through the same checks.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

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

import com.solleza.vantrue.cloud.file.manager.R;

public final class LiveVideoBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout appVideoBrightnessBox;

  @NonNull
  public final ImageView appVideoBrightnessIcon;

  @NonNull
  public final ProgressBar brightnessProgressBar;

  private LiveVideoBrightnessBinding(@NonNull LinearLayout rootView,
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
    View root = inflater.inflate(R.layout.live_video_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoBrightnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-view message.
      LinearLayout appVideoBrightnessBox = (LinearLayout) rootView;

      id = R.id.app_video_brightness_icon;
      ImageView appVideoBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (appVideoBrightnessIcon == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when both children are absent only the icon's id appears
      // in the exception.
      id = R.id.brightness_progressBar;
      ProgressBar brightnessProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressBar == null) {
        break missingId;
      }

      return new LiveVideoBrightnessBinding((LinearLayout) rootView, appVideoBrightnessBox,
          appVideoBrightnessIcon, brightnessProgressBar);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
