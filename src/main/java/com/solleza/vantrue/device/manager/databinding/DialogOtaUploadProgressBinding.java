/*
 * Binds the dialog_ota_upload_progress layout: its LinearLayout root and five required children,
 * which are a cancel button, title and task-count texts, an upload progress bar and a divider
 * view. Both inflate overloads end in bind, which finds each child under the root in a fixed order
 * and constructs the binding only when none is missing. A missing child stops construction with a
 * NullPointerException whose message names the first absent id.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class DialogOtaUploadProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton cancelButton;

  /**
   * Found under the download_title id, the same id name the download-progress binding uses for its
   * title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView taskNumText;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final View viewLine;

  public DialogOtaUploadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton cancelButton, @NonNull TextView titleText,
      @NonNull TextView taskNumText, @NonNull ProgressBar uploadProgressBar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.taskNumText = taskNumText;
    this.uploadProgressBar = uploadProgressBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so it returns the inflated root that bind expects;
    // attaching happens below only on request.
    View root = inflater.inflate(AppResources.Layout.dialog_ota_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaUploadProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = AppResources.Id.dialog_btn_cancel;
      // The assignment casts the generic lookup result, so a view under dialog_btn_cancel that is
      // not an AppCompatImageButton throws ClassCastException here rather than a missing-view
      // error.
      AppCompatImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.Id.download_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_upload_task_num;
      TextView taskNumText = ViewBindings.findChildViewById(rootView, id);
      if (taskNumText == null) {
        break missingId;
      }

      id = AppResources.Id.upload_progressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogOtaUploadProgressBinding((LinearLayout) rootView, cancelButton, titleText,
          taskNumText, uploadProgressBar, viewLine);
    }
    // getResourceName gives the id's full resource name for the message, for example one ending in
    // id/view_line when the divider is absent. An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
