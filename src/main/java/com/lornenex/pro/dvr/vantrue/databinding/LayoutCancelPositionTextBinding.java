/*
 * Binds the cancel_position_text layout, a LinearLayout root holding a cancel button and an OK
 * button of type AppCompatButton. The inflate overloads produce the root and call bind. bind finds
 * both buttons in the order cancel, then OK, and stops at the first one it cannot find.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutCancelPositionTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogBtnCancel;

  @NonNull
  public final AppCompatButton dialogBtnOk;

  public LayoutCancelPositionTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogBtnCancel, @NonNull AppCompatButton dialogBtnOk) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelPositionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelPositionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params but returns the new
    // root for bind; attachToParent true needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.layout_cancel_position_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelPositionTextBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Searches the root's whole subtree; id is set before each lookup so that the failure branch
      // can name the view it did not find.
      id = R.id.dialog_btn_cancel;
      AppCompatButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      AppCompatButton dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both buttons are found, so a wrong root
      // type surfaces as ClassCastException at this step.
      return new LayoutCancelPositionTextBinding((LinearLayout) rootView, dialogBtnCancel,
          dialogBtnOk);
    }
    // Example: if dialog_btn_ok is missing, id holds R.id.dialog_btn_ok and the message ends in
    // its package:id/dialog_btn_ok name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
