/*
 * Wraps the item_extended_view_land layout, a FrameLayout root holding one AppCompatImageView
 * found by R.id.btn_extend_info. inflate builds the tree and passes it to bind, which looks up
 * that view under the root and keeps it beside the root.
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

public final class ItemExtendedViewLandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView extendInfoButton;

  public ItemExtendedViewLandBinding(@NonNull FrameLayout rootView,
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
  public static ItemExtendedViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is left to addView below, when
    // asked.
    View root = inflater.inflate(R.layout.item_extended_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedViewLandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // A single lookup, so a failure can only name btn_extend_info.
    missingId: {
      id = R.id.btn_extend_info;
      AppCompatImageView extendInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extendInfoButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemExtendedViewLandBinding((FrameLayout) rootView, extendInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
