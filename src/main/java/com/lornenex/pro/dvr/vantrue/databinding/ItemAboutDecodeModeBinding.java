/*
 * Wraps the item_about_decode_mode layout so callers get typed references to its root
 * LinearLayout, the rg_decode_mode container and the tv_hard and tv_soft labels. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemAboutDecodeModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rgDecodeMode;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvSoft;

  public ItemAboutDecodeModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rgDecodeMode, @NonNull TextView tvHard, @NonNull TextView tvSoft) {
    this.rootView = rootView;
    this.rgDecodeMode = rgDecodeMode;
    this.tvHard = tvHard;
    this.tvSoft = tvSoft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutDecodeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutDecodeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the addView below, so the view is added once. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_about_decode_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutDecodeModeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. Any break out of this labelled block
    // therefore leaves it naming the child that was missing.
    missingId: {
      id = R.id.rg_decode_mode;
      LinearLayout rgDecodeMode = ViewBindings.findChildViewById(rootView, id);
      if (rgDecodeMode == null) {
        break missingId;
      }

      id = R.id.tv_hard;
      TextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tv_soft;
      TextView tvSoft = ViewBindings.findChildViewById(rootView, id);
      if (tvSoft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemAboutDecodeModeBinding((LinearLayout) rootView, rgDecodeMode, tvHard, tvSoft);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
