/*
 * Binds a thumbnail cell: a ConstraintLayout root with one image view. The root is also exposed as
 * clParentView, and only the image needs an id lookup, so that lookup alone can produce the
 * missing-view error.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemVideoTrimThumbnailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; assigned from the root cast, not found by id.
   */
  @NonNull
  public final ConstraintLayout clParentView;

  @NonNull
  public final ImageView thumbnail;

  public ItemVideoTrimThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentView, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.clParentView = clParentView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTrimThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTrimThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but is not attached unless requested.
    View root = inflater.inflate(R.layout.item_video_trim_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTrimThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a wrong root type fails with ClassCastException before the image
      // lookup and never reaches the missing-id message.
      ConstraintLayout clParentView = (ConstraintLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemVideoTrimThumbnailBinding((ConstraintLayout) rootView, clParentView,
          thumbnail);
    }
    // id can only be iv_thumbnail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
