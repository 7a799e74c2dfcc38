/*
 * Binds the version-download item: a FrameLayout root and an AppCompatButton found by
 * btn_file_download. The button is resolved once in bind, so callers use the field directly.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemVersionDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A view of another type under that id fails with ClassCastException at the assignment in bind,
   * since the lookup's generic result is not checked.
   */
  @NonNull
  public final AppCompatButton btnFileDownload;

  public ItemVersionDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnFileDownload) {
    this.rootView = rootView;
    this.btnFileDownload = btnFileDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_version_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so a break always reports btn_file_download.
      id = R.id.btn_file_download;
      AppCompatButton btnFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnFileDownload == null) {
        break missingId;
      }

      return new ItemVersionDownloadBinding((FrameLayout) rootView, btnFileDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
