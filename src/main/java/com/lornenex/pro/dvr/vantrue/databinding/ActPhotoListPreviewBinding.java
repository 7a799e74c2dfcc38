/*
 * Holds typed references to the act_photo_list_preview layout: a toolbar, a TextView, a custom
 * pager and two ViewStubs under a LinearLayout root. inflate builds the tree from the layout
 * resource, then bind resolves all five children by id and either returns the holder or throws a
 * NullPointerException naming the first missing id.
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

/**
 * Binding for act_photo_list_preview.
 */
public final class ActPhotoListPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final PreviewViewPager viewPagerPhotoPreview;

  /**
   * The stub fields keep the ViewStub objects, not the content they stand for; ViewStub.inflate
   * swaps the stub out of the tree, after which the field still references the detached stub, and
   * a second inflate on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsLocalControl;

  @NonNull
  public final ViewStub vsRemoteControl;

  public ActPhotoListPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar, @NonNull TextView tvImgNum,
      @NonNull PreviewViewPager viewPagerPhotoPreview, @NonNull ViewStub vsLocalControl,
      @NonNull ViewStub vsRemoteControl) {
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
  public static ActPhotoListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.act_photo_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoListPreviewBinding bind(@NonNull View rootView) {
    // id always holds the lookup just attempted, so the thrown message names the first of toolbar,
    // tv_img_num, view_pager_photo_preview, vs_local_control and vs_remote_control that is absent.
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

      // A lookup of vs_local_control after that stub has been inflated no longer finds the stub
      // itself, so bind relies on running against a freshly inflated tree.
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

      return new ActPhotoListPreviewBinding((LinearLayout) rootView, toolbar, tvImgNum,
          viewPagerPhotoPreview, vsLocalControl, vsRemoteControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
