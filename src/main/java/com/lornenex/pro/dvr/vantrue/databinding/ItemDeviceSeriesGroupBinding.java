/*
 * Wraps the item_device_series_group layout, whose single AppCompatTextView carries the series
 * name. bind does no child lookups; it casts the root and stores it in both fields.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

/**
 * The whole layout is one AppCompatTextView, so rootView and seriesNameText are always the
 * same view.
 */
public final class ItemDeviceSeriesGroupBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView seriesNameText;

  public ItemDeviceSeriesGroupBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView seriesNameText) {
    this.rootView = rootView;
    this.seriesNameText = seriesNameText;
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
    // The inflater never attaches; addView below does it when asked, so the root is returned
    // either way.
    View root = inflater.inflate(R.layout.item_device_series_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSeriesGroupBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view message; a null root fails here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException, with no resource name in the message.
    AppCompatTextView seriesNameText = (AppCompatTextView) rootView;

    return new ItemDeviceSeriesGroupBinding((AppCompatTextView) rootView, seriesNameText);
  }
}
