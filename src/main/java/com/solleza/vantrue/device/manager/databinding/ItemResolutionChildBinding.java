/*
 * Binds a resolution option row, a LinearLayout root holding a state icon and a content text, to
 * typed fields. inflate builds the row from item_resolution_child and calls bind, which finds the
 * icon, takes the root as contentLayout, then finds the text, throwing at the first missing child.
 * rootView and contentLayout always refer to the same LinearLayout.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appres.AppResources;

public final class ItemResolutionChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView stateIcon;

  /**
   * Same object as rootView; bind fills it by a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  public ItemResolutionChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView stateIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResolutionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResolutionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row root, not the parent.
    View root = inflater.inflate(AppResources.Layout.item_resolution_child, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResolutionChildBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // The icon is looked up first, so if both children are absent the message names
      // iv_resolution_state.
      id = AppResources.Id.iv_resolution_state;
      AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Runs only after the icon is found; a root that is not a LinearLayout throws
      // ClassCastException here, before the text is looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.Id.tv_resolution_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemResolutionChildBinding((LinearLayout) rootView, stateIcon, contentLayout,
          contentText);
    }
    // getResourceName yields the full package:type/entry name, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
