/*
 * Wraps the OTA manager layout. inflate builds the view tree from that layout and hands it to
 * bind, which looks up the upload button, version list and toolbar by id and stores them with the
 * root in final fields. A caller either inflates through one of the two inflate overloads or
 * passes an already inflated tree straight to bind. Either way, the returned object exposes the
 * views without further lookups.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class OtaManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnUpload;

  @NonNull
  public final RecyclerView recyclerVersionList;

  @NonNull
  public final AppToolbar toolbar;

  public OtaManagerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnUpload,
      @NonNull RecyclerView recyclerVersionList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.recyclerVersionList = recyclerVersionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, and the view is added
    // by hand below. If attachToParent is true, parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(AppResources.Layout.ota_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out of this block with id still holding that
    // view's id, so the exception names only the first missing view. For example, if the upload
    // button exists but the version list does not, the message names the recycler_version_list
    // resource and the toolbar is never searched.
    missingId: {
      id = AppResources.Id.btn_upload;
      AppCompatTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = AppResources.Id.recycler_version_list;
      RecyclerView recyclerVersionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVersionList == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new OtaManagerBinding((LinearLayout) rootView, btnUpload, recyclerVersionList,
          toolbar);
    }
    // Reached only through a break; id is the failing lookup, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
