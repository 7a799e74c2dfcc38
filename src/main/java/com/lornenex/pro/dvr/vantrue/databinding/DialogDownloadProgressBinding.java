/*
 * Binds the dialog_download_progress layout to its ConstraintLayout root and five children: an
 * AppCompatImageButton, a ProgressBar, two TextViews and a plain View. bind resolves the five ids
 * in alphabetical order and returns the binding only when every lookup succeeds. The inflate
 * overloads pass it a freshly inflated root. Unlike the other bindings here, the root is a
 * ConstraintLayout, so getRoot() returns that type.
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

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton dialogBtnCancel;

  /**
   * Nothing in this class sets the bar's progress or max; those stay as the layout defines them
   * until other code changes them.
   */
  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final View viewLine;

  public DialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton dialogBtnCancel, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadProgressText, @NonNull TextView downloadTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressText = downloadProgressText;
    this.downloadTitle = downloadTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_btn_cancel;
      AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      // The id resource is download_progressBar in mixed case, so the layout must use exactly that
      // spelling for this lookup to succeed.
      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_progress_text;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.download_title;
      // Both TextViews share a type, so only their ids keep download_progress_text and
      // download_title from being swapped.
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Cast to ConstraintLayout rather than LinearLayout, so a root of another type throws
      // ClassCastException even after all five children were found.
      return new DialogDownloadProgressBinding((ConstraintLayout) rootView, dialogBtnCancel,
          downloadProgressBar, downloadProgressText, downloadTitle, viewLine);
    }
    // For example, with the view_line view absent, the first four lookups pass, id holds
    // R.id.view_line, and the message ends with id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
