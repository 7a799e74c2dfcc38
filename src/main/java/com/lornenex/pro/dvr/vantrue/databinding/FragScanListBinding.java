/*
 * Wraps a LinearLayout layout holding a refresh button, a RecyclerView, a SmartRefreshLayout and
 * an AppToolbar. inflate turns the layout resource into views and hands the root to bind. bind
 * resolves the four children in a fixed order. It either returns a holder for all of them or
 * throws, naming the first missing id. Callers read the public final fields afterwards, and
 * nothing here looks the views up again.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lordenor.lib.widget.AppToolbar;

public final class FragScanListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageButton btnRefresh;

  @NonNull
  public final RecyclerView recyclerScanList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Takes views that are already resolved; calling the constructor directly skips the lookups and
   * null checks that bind performs.
   */
  public FragScanListBinding(@NonNull LinearLayout root, @NonNull AppCompatImageButton btnRefresh,
      @NonNull RecyclerView recyclerScanList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppToolbar toolbar) {
    this.root = root;
    this.btnRefresh = btnRefresh;
    this.recyclerScanList = recyclerScanList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragScanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.frag_scan_list, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScanListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so on any break it already names the view that was not
      // found. For example, if both btn_refresh and toolbar are missing, only btn_refresh is
      // reported, because the search stops at the first miss.
      id = R.id.btn_refresh;
      AppCompatImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_scan_list;
      RecyclerView recyclerScanList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScanList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragScanListBinding((LinearLayout) rootView, btnRefresh, recyclerScanList,
          refreshLayout, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
