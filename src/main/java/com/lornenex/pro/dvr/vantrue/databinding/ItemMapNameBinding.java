/*
 * Wraps the item_map_name layout, a FrameLayout root holding one TextView for the map name.
 * inflate builds the tree and passes it to bind, which finds the text by R.id.tv_map_name under
 * the root and stores it with the root.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemMapNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView mapNameText;

  public ItemMapNameBinding(@NonNull FrameLayout rootView, @NonNull TextView mapNameText) {
    this.rootView = rootView;
    this.mapNameText = mapNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below does it when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_map_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // One lookup only: a missing tv_map_name leaves the block with id set to it, and the message
    // below names that view.
    missingId: {
      id = R.id.tv_map_name;
      TextView mapNameText = ViewBindings.findChildViewById(rootView, id);
      if (mapNameText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException instead.
      return new ItemMapNameBinding((FrameLayout) rootView, mapNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
