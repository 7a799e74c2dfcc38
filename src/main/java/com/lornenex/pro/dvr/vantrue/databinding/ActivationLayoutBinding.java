/*
 * Binds the activation_layout tree to three typed views under a LinearLayout root: a constraint
 * layout, a toolbar and a text view. inflate builds the tree and passes the root to bind, which
 * finds each view by id and throws on the first one that is absent, so no instance is returned
 * with a missing view.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class ActivationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clActivationChangeNetwork;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvActivationDevice;

  public ActivationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clActivationChangeNetwork, @NonNull AppToolbar toolbar,
      @NonNull TextView tvActivationDevice) {
    this.rootView = rootView;
    this.clActivationChangeNetwork = clActivationChangeNetwork;
    this.toolbar = toolbar;
    this.tvActivationDevice = tvActivationDevice;
  }

  /**
   * Returns the LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the root is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order: a tree lacking both cl_activation_change_network and toolbar
      // reports only cl_activation_change_network, since the first break ends the block.
      id = R.id.cl_activation_change_network;
      ConstraintLayout clActivationChangeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (clActivationChangeNetwork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activation_device;
      TextView tvActivationDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDevice == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root that is not a LinearLayout gives
      // ClassCastException instead of the missing-view message.
      return new ActivationLayoutBinding((LinearLayout) rootView, clActivationChangeNetwork,
          toolbar, tvActivationDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
