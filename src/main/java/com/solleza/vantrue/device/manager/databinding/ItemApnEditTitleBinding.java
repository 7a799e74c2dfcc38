/*
 * Binds the item_apn_edit_title layout, whose root is itself an AppCompatTextView with no child
 * lookups. bind checks the root for null, casts it, and stores that one object as both rootView
 * and titleTextView.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import z1.AppResources;

public final class ItemApnEditTitleBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView titleTextView;

  public ItemApnEditTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApnEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApnEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the text view itself. With attachToParent true, the text
    // view is added to the non-null parent after inflation.
    View root = inflater.inflate(AppResources.layout.item_apn_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApnEditTitleBinding bind(@NonNull View rootView) {
    // Explicit check, since there is no child lookup that could fail. A null root gives a
    // NullPointerException whose message is just rootView, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, and no resource name is
    // reported.
    AppCompatTextView titleView = (AppCompatTextView) rootView;

    // Both constructor arguments are the same view, so rootView and titleTextView are identical
    // whenever the binding comes from bind.
    return new ItemApnEditTitleBinding((AppCompatTextView) rootView, titleView);
  }
}
