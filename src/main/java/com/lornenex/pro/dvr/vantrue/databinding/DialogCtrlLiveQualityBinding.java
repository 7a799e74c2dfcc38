/*
 * Binds the dialog_ctrl_live_quality layout, whose FrameLayout root is exposed twice, as rootView
 * and as container, alongside one RecyclerView. bind resolves only the RecyclerView by id, because
 * the container needs no lookup.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class DialogCtrlLiveQualityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerResolutionRatioList;

  public DialogCtrlLiveQualityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerResolutionRatioList) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerResolutionRatioList = recyclerResolutionRatioList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCtrlLiveQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCtrlLiveQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ctrl_live_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCtrlLiveQualityBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    int id;
    missingId: {
      // Taken straight from the root because findChildViewById looks only among the root's
      // descendants and never at the root itself. A root that is not a FrameLayout throws
      // ClassCastException here, before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recycler_resolution_ratio_list;
      RecyclerView recyclerResolutionRatioList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResolutionRatioList == null) {
        break missingId;
      }

      return new DialogCtrlLiveQualityBinding((FrameLayout) rootView, container,
          recyclerResolutionRatioList);
    }
    // The only id this block can report is recycler_resolution_ratio_list, because it is the
    // single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
