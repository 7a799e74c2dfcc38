/*
 * Gives typed access to the item_version_old_info layout: its LinearLayout root and the two
 * TextViews found under tv_old_title and tv_old_value. The inflate overloads build the view tree
 * and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * both children before calling the constructor, so every binding it returns holds non-null views.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.AppResources;

public final class ItemVersionOldInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView oldTitle;

  @NonNull
  public final TextView oldValue;

  public ItemVersionOldInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView oldTitle,
      @NonNull TextView oldValue) {
    this.rootView = rootView;
    this.oldTitle = oldTitle;
    this.oldValue = oldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionOldInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionOldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.item_version_old_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionOldInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.Id.tv_old_title;
      TextView oldTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_old_value;
      TextView oldValue = ViewBindings.findChildViewById(rootView, id);
      if (oldValue == null) {
        break missingId;
      }

      return new ItemVersionOldInfoBinding((LinearLayout) rootView, oldTitle, oldValue);
    }
    // Reached only through a break, with id still set to the lookup that failed, so tv_old_value
    // is named only when tv_old_title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
