/*
 * Holds typed references to a layout whose root is a FrameLayout containing two ViewStub
 * placeholders. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up each stub by id and throws on the first one it cannot find.
 * Otherwise it returns a holder whose final fields stay fixed from then on.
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

public final class FragPhotoFilePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The reference still points at the stub after it is inflated, because inflating a ViewStub
   * replaces it in its parent with the inflated content, and a stub can be inflated only once.
   */
  @NonNull
  public final ViewStub vsLoadNormal;

  @NonNull
  public final ViewStub vsLoadVr;

  public FragPhotoFilePreviewBinding(@NonNull FrameLayout root, @NonNull ViewStub vsLoadNormal,
      @NonNull ViewStub vsLoadVr) {
    this.root = root;
    this.vsLoadNormal = vsLoadNormal;
    this.vsLoadVr = vsLoadVr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragPhotoFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container, and
    // the result comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself instead of
    // parent, so bind gets the right view while parent still supplies layout params.
    View root = inflater.inflate(R.layout.frag_photo_file_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early when a view is missing, which leads to the throw below;
    // success returns from inside the block.
    missingId: {
      ViewStub vsLoadNormal = ViewBindings.findChildViewById(rootView, R.id.vs_load_normal);
      if (vsLoadNormal == null) {
        id = R.id.vs_load_normal;
        break missingId;
      }

      ViewStub vsLoadVr = ViewBindings.findChildViewById(rootView, R.id.vs_load_vr);
      if (vsLoadVr == null) {
        id = R.id.vs_load_vr;
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new FragPhotoFilePreviewBinding((FrameLayout) rootView, vsLoadNormal, vsLoadVr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
