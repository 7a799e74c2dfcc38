/*
 * Binds a layout whose root is a FrameLayout containing a RecyclerView. The root is exposed twice,
 * as rootView and as frameLayout, and only the RecyclerView needs a lookup among the children.
 * Inflate builds the tree and bind validates it and constructs the binding, in the same way as the
 * other bindings here.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class DialogCtrlLiveQualityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bind assigns this from the cast root, so frameLayout == rootView for every instance bind
   * creates. A caller using the public constructor directly may pass two different views.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerResolutionRatioList;

  public DialogCtrlLiveQualityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerResolutionRatioList) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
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
    View root = inflater.inflate(AppResources.Layout.dialog_ctrl_live_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCtrlLiveQualityBinding bind(@NonNull View rootView) {
    // The root itself doubles as the frame layout; only the list is looked up among the children.
    FrameLayout frameLayout = (FrameLayout) rootView;

    // With only one lookup, the labeled block can exit early only for
    // recycler_resolution_ratio_list, so that is the only id the exception can name.
    int id;
    missingId: {
      id = AppResources.Id.recycler_resolution_ratio_list;
      RecyclerView recyclerResolutionRatioList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResolutionRatioList == null) {
        break missingId;
      }

      // This cast repeats the earlier one. A root that is not a FrameLayout has already thrown
      // ClassCastException before any lookup.
      return new DialogCtrlLiveQualityBinding((FrameLayout) rootView, frameLayout,
          recyclerResolutionRatioList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
