/*
 * Binds the item_apn_commit layout: a FrameLayout root holding one AppCompatButton with id
 * btn_commit. Both inflate overloads lead to bind, which either returns the binding or throws a
 * NullPointerException carrying the resource name of the missing button.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import z1.AppResources;

public final class ItemApnCommitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  public ItemApnCommitBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCommit) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApnCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not applied, so a caller that adds this view
    // to a container later may have to set layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApnCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching happens only through addView below, so root stays the
    // item's own view.
    View root = inflater.inflate(AppResources.layout.item_apn_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApnCommitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      return new ItemApnCommitBinding((FrameLayout) rootView, btnCommit);
    }
    // Reachable only through the break. id still holds btn_commit, the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
