/*
 * Binds layout_cancel, whose root is itself the cancel image button, so bind makes no child
 * lookups and has no missing-view path. The inflate overloads inflate and then call bind. rootView
 * and dialogBtnCancel refer to the same button.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

public final class LayoutCancelBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton rootView;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final AppCompatImageButton dialogBtnCancel;

  public LayoutCancelBinding(@NonNull AppCompatImageButton rootView,
      @NonNull AppCompatImageButton dialogBtnCancel) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
  }

  @Override
  @NonNull
  public AppCompatImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the button itself for bind; attachToParent true then calls
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is what keeps a null root from producing a holder
    // whose non-null fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageButton throws ClassCastException here.
    AppCompatImageButton dialogBtnCancel = (AppCompatImageButton) rootView;

    return new LayoutCancelBinding((AppCompatImageButton) rootView, dialogBtnCancel);
  }
}
