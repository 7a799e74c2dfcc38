/*
 * Binds the new-version info block: a LinearLayout root with four text views. bind resolves them
 * in a fixed order and passes them to the constructor; the first absent one aborts the bind with
 * its resource name.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemVersionNewInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names drop the tv_ prefix for three of the four ids (tv_new_title becomes newTitle) but
   * keep it for tvFileSize; search by layout id when renaming.
   */
  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView newFileSizeValue;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView newValue;

  public ItemVersionNewInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFileSize,
      @NonNull TextView newFileSizeValue, @NonNull TextView newTitle,
      @NonNull TextView newValue) {
    this.rootView = rootView;
    this.tvFileSize = tvFileSize;
    this.newFileSizeValue = newFileSizeValue;
    this.newTitle = newTitle;
    this.newValue = newValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the layout's root and builds its params
    // for that parent without adding it.
    View root = inflater.inflate(R.layout.item_version_new_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionNewInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with tv_new_title and tv_new_value both missing, the
      // message names tv_new_title.
      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_new_file_size_value;
      TextView newFileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (newFileSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_value;
      TextView newValue = ViewBindings.findChildViewById(rootView, id);
      if (newValue == null) {
        break missingId;
      }

      return new ItemVersionNewInfoBinding((LinearLayout) rootView, tvFileSize, newFileSizeValue,
          newTitle, newValue);
    }
    // id here is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
