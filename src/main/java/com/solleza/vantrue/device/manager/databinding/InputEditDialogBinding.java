/*
 * Gives typed access to the input_edit_dialog layout: a LinearLayout root with two image buttons,
 * an edit text and a title text view, all required. Inflating leads to bind, which checks the four
 * ids in order and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import z1.AppResources;

public final class InputEditDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton dialogBtnCancel;

  @NonNull
  public final AppCompatImageButton dialogBtnOk;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  public InputEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton dialogBtnCancel, @NonNull AppCompatImageButton dialogBtnOk,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.etContent = etContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the dialog layout's own root, with parent used only for
    // layout params.
    View root = inflater.inflate(AppResources.layout.input_edit_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order: cancel button, ok button, content field, title. Only the first
      // absent view is named in the exception.
      id = AppResources.id.dialog_btn_cancel;
      AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = AppResources.id.dialog_btn_ok;
      AppCompatImageButton dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = AppResources.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast comes after the child checks, so a root that is not a LinearLayout throws
      // ClassCastException only once all four views were found.
      return new InputEditDialogBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnOk,
          etContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
