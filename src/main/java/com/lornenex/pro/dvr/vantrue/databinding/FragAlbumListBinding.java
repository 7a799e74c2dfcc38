/*
 * Gives typed access to the frag_album_list layout: a SmartRefreshLayout root wrapping one
 * RecyclerViewAtViewPager2. The inflate overloads create the tree and pass its root to bind, and
 * bind can also take an existing view. Either path yields the binding, or throws a
 * NullPointerException with the resource name of the list id when the list is absent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornenex.pro.dvr.vantrue.widget.RecyclerViewAtViewPager2;

public final class FragAlbumListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerAlbumList;

  /**
   * Refers to the root view, so rootView and refreshLayout are two names for one object.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragAlbumListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerAlbumList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerAlbumList = recyclerAlbumList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_album_list, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent with that flag fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAlbumListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_album_list;
      RecyclerViewAtViewPager2 recyclerAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbumList == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, which is why the refresh
      // layout, being the root, comes from a cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragAlbumListBinding((SmartRefreshLayout) rootView, recyclerAlbumList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
