/*
 * Wraps a device series group header whose layout root is a single AppCompatTextView with no
 * children to look up. inflate builds it from item_device_series_group and passes it to bind,
 * which only checks for null and casts, so rootView and textView always hold the same view.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import appres.AppResources;

public final class ItemDeviceSeriesGroupBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  public ItemDeviceSeriesGroupBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSeriesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSeriesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the text view itself, not the parent.
    View root = inflater.inflate(AppResources.Layout.item_device_series_group, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSeriesGroupBinding bind(@NonNull View rootView) {
    // With no id lookup, nothing else would touch rootView before the cast, so a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any view other than an AppCompatTextView.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ItemDeviceSeriesGroupBinding((AppCompatTextView) rootView, textView);
  }
}
