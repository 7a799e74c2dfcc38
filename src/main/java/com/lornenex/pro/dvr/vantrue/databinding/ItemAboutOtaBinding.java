/*
 * Binds the item_about_ota layout, whose root is a FrameLayout, to two images, a content container
 * and a title. The field names do not match the layout IDs, so bind maps them explicitly. The two
 * image IDs and tv_item_title are the same ones ItemAboutVersionBinding looks up; only the
 * container ID differs, ll_ota_version_info_content here. Inflation and binding follow the same
 * path as the other bindings: inflate, optionally attach, then bind each child or throw.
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

public final class ItemAboutOtaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by the ID iv_app_version_new_tag. updateImage comes from iv_app_version_update and
   * titleText from tv_item_title.
   */
  @NonNull
  public final ImageView newTagImage;

  @NonNull
  public final ImageView updateImage;

  /**
   * Found by ll_ota_version_info_content, not by a name derived from this field.
   */
  @NonNull
  public final LinearLayout versionInfoContent;

  @NonNull
  public final TextView titleText;

  public ItemAboutOtaBinding(@NonNull FrameLayout rootView, @NonNull ImageView newTagImage,
      @NonNull ImageView updateImage, @NonNull LinearLayout versionInfoContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newTagImage = newTagImage;
    this.updateImage = updateImage;
    this.versionInfoContent = versionInfoContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The addView below does it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_about_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutOtaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves the ID of the missing child for the message.
    // For example, if ll_ota_version_info_content is absent, the two image checks pass and the
    // third breaks with id set to that container.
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

      id = R.id.ll_ota_version_info_content;
      LinearLayout versionInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemAboutOtaBinding((FrameLayout) rootView, newTagImage, updateImage,
          versionInfoContent, titleText);
    }
    // Runs only after a break. The resource name of the stored id goes into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
