/*
 * Binds the app_alert_dialog layout: a LinearLayout root with title and content text views and
 * four view stubs. inflate creates the tree and hands it to bind, which fetches the six views in
 * order and throws on the first one that is absent. bind returns the stubs as found and does not
 * inflate any of them, so each stays a placeholder until the caller inflates it.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class AppAlertDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ViewStub replaces itself in its parent when inflated, so after that this reference no longer
   * sits in the tree, and a second inflate call on it throws IllegalStateException; keep the view
   * that inflate returns instead.
   */
  @NonNull
  public final ViewStub cancelControlStub;

  @NonNull
  public final ViewStub cancelOkStub;

  @NonNull
  public final ViewStub cancelPositiveControlStub;

  @NonNull
  public final ViewStub cancelPositiveControlTextStub;

  /**
   * Stores the root and six references without null checks; bind is the path that guarantees all
   * are present.
   */
  public AppAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView titleText,
      @NonNull ViewStub cancelControlStub, @NonNull ViewStub cancelOkStub,
      @NonNull ViewStub cancelPositiveControlStub,
      @NonNull ViewStub cancelPositiveControlTextStub) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.cancelControlStub = cancelControlStub;
    this.cancelOkStub = cancelOkStub;
    this.cancelPositiveControlStub = cancelPositiveControlStub;
    this.cancelPositiveControlTextStub = cancelPositiveControlTextStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; attaching below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The text views are looked up before the stubs, so a tree missing both tv_dialog_content
      // and a stub reports tv_dialog_content.
      id = R.id.tv_dialog_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The result is assigned to a ViewStub, so any other view type under a vs_ id throws
      // ClassCastException here instead of the missing-view exception.
      id = R.id.vs_cancel_control;
      ViewStub cancelControlStub = ViewBindings.findChildViewById(rootView, id);
      if (cancelControlStub == null) {
        break missingId;
      }

      id = R.id.vs_cancel_ok;
      ViewStub cancelOkStub = ViewBindings.findChildViewById(rootView, id);
      if (cancelOkStub == null) {
        break missingId;
      }

      id = R.id.vs_cancel_positive_control;
      ViewStub cancelPositiveControlStub = ViewBindings.findChildViewById(rootView, id);
      if (cancelPositiveControlStub == null) {
        break missingId;
      }

      id = R.id.vs_cancel_positive_control_text;
      ViewStub cancelPositiveControlTextStub = ViewBindings.findChildViewById(rootView, id);
      if (cancelPositiveControlTextStub == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes only after all six lookups have succeeded.
      return new AppAlertDialogBinding((LinearLayout) rootView, contentText, titleText,
          cancelControlStub, cancelOkStub, cancelPositiveControlStub,
          cancelPositiveControlTextStub);
    }
    // Resolves id to its resource name, so the exception names, for example, vs_cancel_ok rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
