/*
 * Wraps the item_extended_view_portrait_linear layout, a FrameLayout root with one
 * AppCompatImageView under it whose id is btn_extend_info. Both inflate overloads pass the new
 * tree to bind, which finds that view by id and stores it with the root, or throws when it is
 * missing.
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

public final class ItemExtendedViewPortraitLinearBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView extendInfoButton;

  public ItemExtendedViewPortraitLinearBinding(@NonNull FrameLayout rootView,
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
  public static ItemExtendedViewPortraitLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedViewPortraitLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets the parent only for LayoutParams; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_extended_view_portrait_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedViewPortraitLinearBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // If btn_extend_info is not under the root, the block is left with id still set to it and the
    // message below names it.
    missingId: {
      id = R.id.btn_extend_info;
      AppCompatImageView extendInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extendInfoButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemExtendedViewPortraitLinearBinding((FrameLayout) rootView, extendInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
