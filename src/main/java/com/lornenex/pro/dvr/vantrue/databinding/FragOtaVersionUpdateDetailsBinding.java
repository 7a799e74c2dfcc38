/*
 * Binds frag_ota_version_update_details to its back and delete image buttons, its upload button,
 * its version RecyclerView and its title text. inflate builds the tree from the layout, optionally
 * adds it to a parent, then calls bind. bind resolves the five views in order and wraps them with
 * the LinearLayout root. It throws a NullPointerException naming the first id it cannot find. Each
 * view is also cast to its declared type on assignment.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class FragOtaVersionUpdateDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnDelOta;

  /**
   * Unlike btnBack and btnDelOta, this field is an AppCompatButton. The view with id btn_upload
   * must be of that type, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final RecyclerView recyclerVersionList;

  @NonNull
  public final TextView tvTitle;

  public FragOtaVersionUpdateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnDelOta,
      @NonNull AppCompatButton btnUpload, @NonNull RecyclerView recyclerVersionList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelOta = btnDelOta;
    this.btnUpload = btnUpload;
    this.recyclerVersionList = recyclerVersionList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOtaVersionUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOtaVersionUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root even when a parent
    // is supplied. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.frag_ota_version_update_details, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOtaVersionUpdateDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    // With btn_del_ota missing, id becomes btn_del_ota and that lookup returns null. The break
    // then skips the later lookups and the constructor, and the throw below reports btn_del_ota
    // even if tv_title is missing too.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_del_ota;
      AppCompatImageButton btnDelOta = ViewBindings.findChildViewById(rootView, id);
      if (btnDelOta == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.recycler_version_list;
      RecyclerView recyclerVersionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVersionList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragOtaVersionUpdateDetailsBinding((LinearLayout) rootView, btnBack, btnDelOta,
          btnUpload, recyclerVersionList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
