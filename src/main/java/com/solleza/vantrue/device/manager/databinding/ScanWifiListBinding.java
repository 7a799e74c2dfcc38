/*
 * Binds the Wi-Fi scan list screen. bind locates a RecyclerView, a SmartRefreshLayout and the
 * toolbar by id under a LinearLayout root and keeps them in final fields. inflate is the usual
 * entry: it builds the tree from the scan_wifi_list layout, optionally attaches it, then delegates
 * to bind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.AppResources;

public final class ScanWifiListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found under the recycler_series_list id, not an id named after this field.
   */
  @NonNull
  public final RecyclerView seriesList;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The list comes before the refresh layout here, the reverse of the field order. bind passes
   * them in this parameter order, and because the two types differ, a mismatch would not compile.
   */
  public ScanWifiListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView seriesList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.seriesList = seriesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.Layout.scan_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanWifiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the block with id pointing at it. For example, a
      // layout that has the list but lacks refresh_layout throws naming refresh_layout, and the
      // toolbar is never searched.
      id = AppResources.Id.recycler_series_list;
      RecyclerView recyclerSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeriesList == null) {
        break missingId;
      }

      id = AppResources.Id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three views were found; the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ScanWifiListBinding((LinearLayout) rootView, recyclerSeriesList, refreshLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
