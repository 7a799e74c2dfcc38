/*
 * Gives typed access to the RecyclerView and toolbar of a layout whose root is a LinearLayout.
 * Inflate builds the tree from the layout resource, optionally adds it to a parent, and passes it
 * to bind. Bind resolves both children and only then constructs the binding, so a returned
 * instance never holds a null field. Callers keep the instance and use getRoot as the view to
 * show.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class DeviceSeriesListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSeriesList;

  @NonNull
  public final AppToolbar toolbar;

  public DeviceSeriesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSeriesList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerSeriesList = recyclerSeriesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no container to resolve against
    // until the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.device_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSeriesListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = AppResources.Id.recycler_series_list;
      // ViewBindings.findChildViewById searches only beneath the root's children, so an id set on
      // the root itself is never matched here.
      RecyclerView recyclerSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeriesList == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DeviceSeriesListBinding((LinearLayout) rootView, recyclerSeriesList, toolbar);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
