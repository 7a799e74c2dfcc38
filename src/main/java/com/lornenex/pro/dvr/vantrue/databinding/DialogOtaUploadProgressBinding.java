/*
 * Binds the OTA upload progress dialog: a cancel button, a title text, an upload task-count text,
 * a progress bar and a divider view. inflate builds R.layout.dialog_ota_upload_progress, then bind
 * resolves the five children by ID in a fixed order and keeps them in final fields. bind can also
 * be used alone on a root inflated elsewhere. The root must be a ConstraintLayout, and any missing
 * child aborts with a NullPointerException naming it.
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

public final class DialogOtaUploadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton dialogBtnCancel;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView tvUploadTaskNum;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views exactly as given. Only bind checks that they exist, so a direct caller must
   * pass the right children itself.
   */
  public DialogOtaUploadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton dialogBtnCancel, @NonNull TextView downloadTitle,
      @NonNull TextView tvUploadTaskNum, @NonNull ProgressBar uploadProgressBar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.downloadTitle = downloadTitle;
    this.tvUploadTaskNum = tvUploadTaskNum;
    this.uploadProgressBar = uploadProgressBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, while attach stays false, so the single attach
    // happens in addView below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ota_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaUploadProgressBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view. If
    // upload_progressBar and view_line are both absent, upload_progressBar is the name reported.
    missingId: {
      id = R.id.dialog_btn_cancel;
      AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_task_num;
      TextView tvUploadTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTaskNum == null) {
        break missingId;
      }

      id = R.id.upload_progressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found; a root of another type
      // then throws ClassCastException, not the missing-view error.
      return new DialogOtaUploadProgressBinding((ConstraintLayout) rootView, dialogBtnCancel,
          downloadTitle, tvUploadTaskNum, uploadProgressBar, viewLine);
    }
    // The integer ID becomes its package:id/entry resource name for the message; an unknown id
    // makes getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
