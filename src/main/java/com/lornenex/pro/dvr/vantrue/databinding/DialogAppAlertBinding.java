/*
 * Binds the dialog_app_alert layout to a LinearLayout root and five children: a
 * LinearLayoutCompat, two AppCompatImageButtons, a TextView and a plain View. The inflate
 * overloads create the layout and pass its root to bind, which resolves the five ids in order and
 * builds the binding only when none is missing. Nothing here sets listeners or text; the fields
 * are only handles for the caller.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class DialogAppAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomButtonControls;

  @NonNull
  public final AppCompatImageButton dialogBtnCancel;

  @NonNull
  public final AppCompatImageButton dialogBtnOk;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Declared as plain View, so any widget class carrying the view_line id satisfies the lookup,
   * while the other fields require their declared type or a subclass.
   */
  @NonNull
  public final View viewLine;

  public DialogAppAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bottomButtonControls,
      @NonNull AppCompatImageButton dialogBtnCancel, @NonNull AppCompatImageButton dialogBtnOk,
      @NonNull TextView tvAlertTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomButtonControls = bottomButtonControls;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.tvAlertTitle = tvAlertTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent supplying layout params only, then attaches manually below. This keeps
    // the inflated root as the value passed to bind, since inflating with attach set to true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_app_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAlertBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_button_controls;
      // bottom_button_controls must be found beneath the root and cannot be the root itself,
      // because findChildViewById searches only the root's children.
      LinearLayoutCompat bottomButtonControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonControls == null) {
        break missingId;
      }

      id = R.id.dialog_btn_cancel;
      AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      // Both buttons use the same AppCompatImageButton type, so the cancel and ok fields are told
      // apart only by their ids.
      AppCompatImageButton dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogAppAlertBinding((LinearLayout) rootView, bottomButtonControls,
          dialogBtnCancel, dialogBtnOk, tvAlertTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
