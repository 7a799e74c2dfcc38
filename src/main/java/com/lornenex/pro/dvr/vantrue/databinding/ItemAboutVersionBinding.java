/*
 * Binds the item_about_version layout, a FrameLayout root with two images, a content container, a
 * version text and a title. It resolves the same image IDs and tv_item_title as
 * ItemAboutOtaBinding, plus tv_about_version, and uses ll_version_info_content for its container.
 * Views come either from an inflate overload or from an existing view passed to bind. bind checks
 * five children in order and throws with the name of the first missing one.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemAboutVersionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to iv_app_version_new_tag; updateImage is bound to iv_app_version_update.
   */
  @NonNull
  public final ImageView newTagImage;

  @NonNull
  public final ImageView updateImage;

  /**
   * Bound to ll_version_info_content, which differs from the container ID in the OTA item.
   */
  @NonNull
  public final LinearLayout versionInfoContent;

  /**
   * Bound to tv_about_version; titleText below is bound to tv_item_title.
   */
  @NonNull
  public final TextView aboutVersionText;

  @NonNull
  public final TextView titleText;

  public ItemAboutVersionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView newTagImage, @NonNull ImageView updateImage,
      @NonNull LinearLayout versionInfoContent, @NonNull TextView aboutVersionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newTagImage = newTagImage;
    this.updateImage = updateImage;
    this.versionInfoContent = versionInfoContent;
    this.aboutVersionText = aboutVersionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation, and addView does the attaching.
    // A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_about_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutVersionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break carries out the ID of the child that was
    // null. The checks run in field order, and the first missing view is the one reported.
    // findChildViewById looks below rootView only.
    missingId: {
      id = R.id.iv_app_version_new_tag;
      ImageView newTagImage = ViewBindings.findChildViewById(rootView, id);
      if (newTagImage == null) {
        break missingId;
      }

      id = R.id.iv_app_version_update;
      ImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.ll_version_info_content;
      LinearLayout versionInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      TextView aboutVersionText = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionText == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five children were found. The root cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      return new ItemAboutVersionBinding((FrameLayout) rootView, newTagImage,
          updateImage, versionInfoContent, aboutVersionText, titleText);
    }
    // id names the failed lookup, and getResourceName turns it into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
