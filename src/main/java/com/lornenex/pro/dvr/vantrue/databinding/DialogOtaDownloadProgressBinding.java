/*
 * Binds the OTA download progress dialog: a cancel button, a progress bar, a title, a task-count
 * text, a net-speed text and a divider view. inflate creates R.layout.dialog_ota_download_progress
 * and passes the root to bind. bind looks up the six children in a fixed order and stores them in
 * final fields. Callers drive the bar and the texts through these fields; the binding keeps no
 * other state. A root that is not a ConstraintLayout, or that lacks any of the children, makes
 * bind throw.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class DialogOtaDownloadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton dialogBtnCancel;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView tvDownloadTaskNum;

  @NonNull
  public final TextView tvNetSpeed;

  /**
   * Kept as a plain View, so bind only checks that it exists, and widget-specific methods need a
   * cast by the caller.
   */
  @NonNull
  public final View viewLine;

  public DialogOtaDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton dialogBtnCancel, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadTitle, @NonNull TextView tvDownloadTaskNum,
      @NonNull TextView tvNetSpeed, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadTitle = downloadTitle;
    this.tvDownloadTaskNum = tvDownloadTaskNum;
    this.tvNetSpeed = tvNetSpeed;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches with addView below only when asked, so the root is
    // never added twice. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_ota_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaDownloadProgressBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first null. For example, if both tv_download_task_num and view_line are
    // absent, id is left at tv_download_task_num and only that name reaches the message.
    missingId: {
      id = R.id.dialog_btn_cancel;
      AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_download_task_num;
      TextView tvDownloadTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new DialogOtaDownloadProgressBinding((ConstraintLayout) rootView, dialogBtnCancel,
          downloadProgressBar, downloadTitle, tvDownloadTaskNum, tvNetSpeed, viewLine);
    }
    // getResourceName turns the integer ID into its package:id/entry form for the message. It can
    // itself throw if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
