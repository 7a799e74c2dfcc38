/*
 * Binds the file_second_manager layout, a LinearLayout with a TabLayout and a child ViewPager2, to
 * typed fields. inflate creates the view tree and passes its root to bind. bind looks up both
 * children by id, tab layout first, and either returns the binding or throws naming the first id
 * it could not find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solleza.vantrue.R;

public final class FileSecondManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutAlbum;

  @NonNull
  public final ViewPager2 viewPagerAlbumChild;

  public FileSecondManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutAlbum, @NonNull ViewPager2 viewPagerAlbumChild) {
    this.rootView = rootView;
    this.tabLayoutAlbum = tabLayoutAlbum;
    this.viewPagerAlbumChild = viewPagerAlbumChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSecondManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSecondManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and attachToParent is applied by hand afterwards.
    // That way the binding is built on the layout's own root rather than on parent.
    View root = inflater.inflate(R.layout.file_second_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSecondManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tab_layout_album;
      TabLayout tabLayoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAlbum == null) {
        break missingId;
      }

      // Reached only when the tab layout was found, so a failure from here on reports
      // view_pager_album_child.
      id = R.id.view_pager_album_child;
      ViewPager2 viewPagerAlbumChild = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAlbumChild == null) {
        break missingId;
      }

      return new FileSecondManagerBinding((LinearLayout) rootView, tabLayoutAlbum,
          viewPagerAlbumChild);
    }
    // id still holds the last value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
