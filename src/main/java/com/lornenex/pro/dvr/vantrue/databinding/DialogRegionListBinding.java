/*
 * Binds the region list dialog, which holds two recycler views: the region list and a letter sort
 * column. inflate builds R.layout.dialog_region_list and passes its root to bind, which finds both
 * lists by ID and stores them in final fields. Callers attach adapters through those fields. bind
 * requires a FrameLayout root and throws a NullPointerException naming the first list it cannot
 * find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.LetterRecyclerView;
import com.lornenex.pro.dvr.vantrue.widget.RecyclerViewAtViewPager2;

public final class DialogRegionListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerRegionList;

  @NonNull
  public final LetterRecyclerView recyclerSort;

  public DialogRegionListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerRegionList,
      @NonNull LetterRecyclerView recyclerSort) {
    this.rootView = rootView;
    this.recyclerRegionList = recyclerRegionList;
    this.recyclerSort = recyclerSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the single attach is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionListBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    // recycler_region_list is checked before recycler_sort, so if both are missing the message
    // names recycler_region_list.
    missingId: {
      id = R.id.recycler_region_list;
      RecyclerViewAtViewPager2 recyclerRegionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRegionList == null) {
        break missingId;
      }

      id = R.id.recycler_sort;
      LetterRecyclerView recyclerSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSort == null) {
        break missingId;
      }

      // Both lists exist by this point; the FrameLayout cast is the last check and throws
      // ClassCastException for any other root type.
      return new DialogRegionListBinding((FrameLayout) rootView, recyclerRegionList, recyclerSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
