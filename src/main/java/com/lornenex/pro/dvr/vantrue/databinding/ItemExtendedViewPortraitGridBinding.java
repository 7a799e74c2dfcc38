/*
 * Wraps the item_extended_view_portrait_grid layout: a FrameLayout root and one AppCompatImageView
 * under it with id btn_extend_info, the same id the land and portrait-linear bindings look up.
 * bind does the one lookup and stores both views, failing when the image view is absent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemExtendedViewPortraitGridBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView extendInfoButton;

  public ItemExtendedViewPortraitGridBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView extendInfoButton) {
    this.rootView = rootView;
    this.extendInfoButton = extendInfoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedViewPortraitGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedViewPortraitGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree whether or not the
    // caller attaches.
    View root = inflater.inflate(R.layout.item_extended_view_portrait_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedViewPortraitGridBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Only btn_extend_info is looked up, so id holds that value whenever the block is left early.
    missingId: {
      id = R.id.btn_extend_info;
      AppCompatImageView extendInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extendInfoButton == null) {
        break missingId;
      }

      // Reached only with the image view found; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemExtendedViewPortraitGridBinding((FrameLayout) rootView, extendInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
