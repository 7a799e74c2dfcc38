/*
 * Gives callers direct, typed references to the root and six child views of the
 * dialog_ota_download_progress layout, so the progress, title, task-count and speed texts can be
 * updated without searching the view tree again. inflate creates the layout and hands its root to
 * bind, and bind can also be called on a root the caller already holds. bind looks up each child
 * in a fixed order and builds the instance only when all are found. Otherwise it throws, naming
 * the first missing id.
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

public final class DialogOtaDownloadProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView taskNumText;

  @NonNull
  public final TextView netSpeedText;

  @NonNull
  public final View viewLine;

  public DialogOtaDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton cancelButton, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadTitle, @NonNull TextView taskNumText,
      @NonNull TextView netSpeedText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadTitle = downloadTitle;
    this.taskNumText = taskNumText;
    this.netSpeedText = netSpeedText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root instead
    // of parent. When parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(AppResources.Layout.dialog_ota_download_progress, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaDownloadProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      // Setting id before each search means id holds the failing one at a break. For example, if
      // download_title is absent, the two earlier lookups passed and id equals
      // AppResources.Id.download_title.
      id = AppResources.Id.dialog_btn_cancel;
      AppCompatImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.Id.download_progressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = AppResources.Id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_download_task_num;
      TextView taskNumText = ViewBindings.findChildViewById(rootView, id);
      if (taskNumText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_net_speed;
      TextView netSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedText == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException even after every child was found.
      return new DialogOtaDownloadProgressBinding((LinearLayout) rootView, cancelButton,
          downloadProgressBar, downloadTitle, taskNumText, netSpeedText, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
