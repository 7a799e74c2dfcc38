/*
 * Binds the file_parent_manager layout to final typed fields. Its LinearLayout root holds an edit
 * button, a back button, an edit image button, a TabLayout, a ViewPager2 and three ViewStub
 * placeholders. Both inflate overloads end in bind, which resolves each child by id in a fixed
 * order and builds the binding only when all eight are found. The first absent id stops the search
 * and is reported by its resource name in a NullPointerException, so later ids are never checked.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solleza.vantrue.R;

public final class FileParentManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAlbumEdit;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton imgAlbumEdit;

  @NonNull
  public final TabLayout tabLayoutFolder;

  @NonNull
  public final ViewPager2 viewPagerAlbum;

  /**
   * The stubs are held unexpanded. Inflating one replaces it in the hierarchy, so this field keeps
   * pointing at the stub, not at the view it becomes.
   */
  @NonNull
  public final ViewStub vsLocalControl;

  @NonNull
  public final ViewStub vsLocalControl1;

  @NonNull
  public final ViewStub vsRemoteControl;

  public FileParentManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlbumEdit,
      @NonNull ImageButton btnBack, @NonNull ImageButton imgAlbumEdit,
      @NonNull TabLayout tabLayoutFolder, @NonNull ViewPager2 viewPagerAlbum,
      @NonNull ViewStub vsLocalControl, @NonNull ViewStub vsLocalControl1,
      @NonNull ViewStub vsRemoteControl) {
    this.rootView = rootView;
    this.btnAlbumEdit = btnAlbumEdit;
    this.btnBack = btnBack;
    this.imgAlbumEdit = imgAlbumEdit;
    this.tabLayoutFolder = tabLayoutFolder;
    this.viewPagerAlbum = viewPagerAlbum;
    this.vsLocalControl = vsLocalControl;
    this.vsLocalControl1 = vsLocalControl1;
    this.vsRemoteControl = vsRemoteControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileParentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileParentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.file_parent_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileParentManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming exactly the view that
    // was not found. For example, if btn_back is absent, btn_album_edit has already passed and id
    // holds R.id.btn_back.
    missingId: {
      id = R.id.btn_album_edit;
      Button btnAlbumEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumEdit == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_album_edit;
      ImageButton imgAlbumEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumEdit == null) {
        break missingId;
      }

      id = R.id.tab_layout_folder;
      TabLayout tabLayoutFolder = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFolder == null) {
        break missingId;
      }

      id = R.id.view_pager_album;
      ViewPager2 viewPagerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAlbum == null) {
        break missingId;
      }

      id = R.id.vs_local_control;
      ViewStub vsLocalControl = ViewBindings.findChildViewById(rootView, id);
      if (vsLocalControl == null) {
        break missingId;
      }

      id = R.id.vs_local_control_1;
      ViewStub vsLocalControl1 = ViewBindings.findChildViewById(rootView, id);
      if (vsLocalControl1 == null) {
        break missingId;
      }

      id = R.id.vs_remote_control;
      ViewStub vsRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (vsRemoteControl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new FileParentManagerBinding((LinearLayout) rootView, btnAlbumEdit, btnBack,
          imgAlbumEdit, tabLayoutFolder, viewPagerAlbum, vsLocalControl, vsLocalControl1,
          vsRemoteControl);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
