/*
 * Binds the old-version info block, a LinearLayout with a title and a value text view resolved by
 * id in bind. Every inflate call ends in bind, so a binding is never returned with a missing view.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemVersionOldInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView oldTitle;

  @NonNull
  public final TextView oldValue;

  public ItemVersionOldInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView oldTitle,
      @NonNull TextView oldValue) {
    // The constructor does no checks; bind is what ensures the three arguments it passes are
    // non-null.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionOldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same parent is used for layout params and, when asked, for addView on the next line.
    View root = inflater.inflate(R.layout.item_version_old_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionOldInfoBinding bind(@NonNull View rootView) {
    // If tv_old_title is found but tv_old_value is not, id still holds tv_old_value at the break,
    // so the message names that one.
    int id;
    missingId: {
      id = R.id.tv_old_title;
      TextView oldTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldTitle == null) {
        break missingId;
      }

      id = R.id.tv_old_value;
      TextView oldValue = ViewBindings.findChildViewById(rootView, id);
      if (oldValue == null) {
        break missingId;
      }

      return new ItemVersionOldInfoBinding((LinearLayout) rootView, oldTitle, oldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
