/*
 * Binds the item_apn_auto_connect layout, whose ConstraintLayout root must contain an
 * AppCompatImageButton with id btn_switch. inflate passes the inflated tree to bind. bind returns
 * a binding holding the root and that button, or throws a NullPointerException naming btn_switch
 * when the button is absent.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import z1.AppResources;

public final class ItemApnAutoConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSwitch;

  public ItemApnAutoConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSwitch) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApnAutoConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApnAutoConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item's own view. When attachToParent is true, the
    // parent, which must then be non-null, receives the view through addView.
    View root = inflater.inflate(AppResources.layout.item_apn_auto_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApnAutoConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.btn_switch;
      AppCompatImageButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even though btn_switch was found.
      return new ItemApnAutoConnectBinding((ConstraintLayout) rootView, btnSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
