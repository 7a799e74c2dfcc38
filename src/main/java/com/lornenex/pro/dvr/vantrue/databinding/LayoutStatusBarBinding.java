/*
 * Binds the layout_status_bar layout, whose single required child is the view with id status_bar.
 * Unlike bindings that inflate a fresh root, inflate always attaches the layout into the given
 * parent and then binds against that parent. As a result, root is the caller's parent rather than
 * a newly created view.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutStatusBarBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View statusBar;

  public LayoutStatusBarBinding(@NonNull View rootView, @NonNull View statusBar) {
    this.root = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate adds the layout's views to parent, which is why the following bind
    // searches parent for status_bar.
    inflater.inflate(R.layout.layout_status_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new LayoutStatusBarBinding(rootView, statusBar);
    }
    // Only reached when no view with id status_bar exists below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
