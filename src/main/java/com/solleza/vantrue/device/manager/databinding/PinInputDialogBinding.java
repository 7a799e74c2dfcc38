/*
 * Binds the PIN entry dialog layout. inflate creates the view tree and bind pulls out the cancel
 * and OK image buttons, the text input and the title by id, failing on the first one that is
 * absent. The returned object holds these together with the root, so callers can reach them
 * without their own lookups.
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

import resources.AppResources;

public final class PinInputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final AppCompatImageButton okButton;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Parameter order is cancel, OK, input, title, which differs from the field order. bind passes
   * its lookups in this same order, and the two buttons share a type, so swapping them on either
   * side would compile and bind each field to the other button.
   */
  public PinInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton cancelButton, @NonNull AppCompatImageButton okButton,
      @NonNull AppCompatEditText contentInput, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentInput = contentInput;
    this.okButton = okButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens afterward, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.pin_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id set to that view, so the order of the four
    // lookups decides which id an error reports.
    missingId: {
      id = AppResources.Id.dialog_btn_cancel;
      AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = AppResources.Id.dialog_btn_ok;
      AppCompatImageButton dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = AppResources.Id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast happens only after all four views are found; a root of any other type throws
      // ClassCastException rather than the missing-view error.
      return new PinInputDialogBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnOk,
          etContent, tvDialogTitle);
    }
    // For example, if dialog_btn_cancel and dialog_btn_ok are found but et_content is not, id
    // holds et_content here and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
