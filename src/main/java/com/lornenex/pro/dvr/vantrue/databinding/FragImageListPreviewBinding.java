/*
 * Binds the image-list preview layout: a toolbar, an image counter label, a PreviewViewPager and
 * two ViewStubs named for local and remote control. inflate passes the root to bind, which
 * resolves the five children in order and either returns a complete instance or throws with the
 * first absent id. The stubs are stored as found, so a caller that wants either one's content
 * still has to inflate that stub.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solleza.vantrue.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.pro.dvr.vantrue.widget.PreviewViewPager;
import com.lordenor.lib.widget.AppToolbar;

public final class FragImageListPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final PreviewViewPager viewPagerPhotoPreview;

  /**
   * A ViewStub sits in the hierarchy only until inflated; inflating removes it from its parent, so
   * this field keeps pointing at the detached stub and the inflated view must be taken from
   * inflate's return value.
   */
  @NonNull
  public final ViewStub vsLocalControl;

  @NonNull
  public final ViewStub vsRemoteControl;

  public FragImageListPreviewBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar,
      @NonNull TextView tvImgNum, @NonNull PreviewViewPager viewPagerPhotoPreview,
      @NonNull ViewStub vsLocalControl, @NonNull ViewStub vsRemoteControl) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvImgNum = tvImgNum;
    this.viewPagerPhotoPreview = viewPagerPhotoPreview;
    this.vsLocalControl = vsLocalControl;
    this.vsRemoteControl = vsRemoteControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImageListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragImageListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.frag_image_list_preview, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImageListPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.view_pager_photo_preview;
      PreviewViewPager viewPagerPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPhotoPreview == null) {
        break missingId;
      }

      id = R.id.vs_local_control;
      ViewStub vsLocalControl = ViewBindings.findChildViewById(rootView, id);
      if (vsLocalControl == null) {
        break missingId;
      }

      id = R.id.vs_remote_control;
      ViewStub vsRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (vsRemoteControl == null) {
        break missingId;
      }

      return new FragImageListPreviewBinding((LinearLayout) rootView, toolbar, tvImgNum,
          viewPagerPhotoPreview, vsLocalControl, vsRemoteControl);
    }
    // With toolbar, tv_img_num and the pager found but vs_local_control absent, id names
    // vs_local_control and vs_remote_control is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
