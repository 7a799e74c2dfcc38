/*
 * Binds the frag_about layout, a LinearLayout root with a RecyclerView list and an AppToolbar, to
 * typed fields. inflate builds the tree and defers to bind. bind resolves the list and then the
 * toolbar by id, and throws a NullPointerException naming the first one absent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class FragAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAboutList;

  @NonNull
  public final AppToolbar toolbar;

  public FragAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAboutList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerAboutList = recyclerAboutList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order matters only for the error: with both views missing, the message names
    // recycler_about_list.
    missingId: {
      id = R.id.recycler_about_list;
      RecyclerView recyclerAboutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAboutList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragAboutBinding((LinearLayout) rootView, recyclerAboutList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
