/*
 * Binds the frag_image_preview layout to typed fields. inflate loads the layout and passes its
 * root to bind. bind looks up the two required ViewStubs by id and stores them with the
 * FrameLayout root in final fields. A caller can use either inflate or bind on a view already
 * inflated from that layout; either way, a missing stub ends in a NullPointerException that names
 * its id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class FragImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Both stubs stay placeholders until someone inflates one. ViewStub.inflate removes the stub
   * from its parent, so after that these references point to a view that is no longer in the
   * hierarchy.
   */
  @NonNull
  public final ViewStub vsLoadNormal;

  @NonNull
  public final ViewStub vsLoadVr;

  public FragImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ViewStub vsLoadNormal,
      @NonNull ViewStub vsLoadVr) {
    this.rootView = rootView;
    this.vsLoadNormal = vsLoadNormal;
    this.vsLoadVr = vsLoadVr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the new root and not the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.frag_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImagePreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing.
    int id;
    missingId: {
      id = R.id.vs_load_normal;
      ViewStub vsLoadNormal = ViewBindings.findChildViewById(rootView, id);
      if (vsLoadNormal == null) {
        break missingId;
      }

      id = R.id.vs_load_vr;
      ViewStub vsLoadVr = ViewBindings.findChildViewById(rootView, id);
      if (vsLoadVr == null) {
        break missingId;
      }

      return new FragImagePreviewBinding((FrameLayout) rootView, vsLoadNormal, vsLoadVr);
    }
    // getResourceName gives a name of the form package:id/entry, such as one ending in
    // id/vs_load_vr. If the id is not a known resource, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
