/*
 * Binds the portrait list extended-view item, a FrameLayout root with one image button, to typed
 * fields. inflate builds it from item_extended_view_portrait_linear and passes it to bind, which
 * finds the button by id and throws if it is absent. It uses the same button id as the other
 * extended-view items, so only the layout it inflates differs.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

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
    // Attach is false so the returned view is the FrameLayout root rather than the parent.
    View root = inflater.inflate(AppResources.Layout.item_extended_view_portrait_linear, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedViewPortraitLinearBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    missingId: {
      // The only lookup; a failure always reports btn_extend_info.
      id = AppResources.Id.btn_extend_info;
      AppCompatImageView extendInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extendInfoButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button is found; any other root type throws
      // ClassCastException here.
      return new ItemExtendedViewPortraitLinearBinding((FrameLayout) rootView, extendInfoButton);
    }
    // getResourceName gives the full package:type/entry name of the id, or throws
    // Resources.NotFoundException if it is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
