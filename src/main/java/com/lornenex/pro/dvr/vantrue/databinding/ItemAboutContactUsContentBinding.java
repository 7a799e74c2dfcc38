/*
 * Binds an item layout with a LinearLayout root holding an ImageView and a TextView. inflate
 * creates the views from the layout resource and passes the root to bind. bind resolves
 * iv_about_logo first and then tv_about_content. It returns a holder only when both exist, and
 * otherwise throws, naming the first absent id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemAboutContactUsContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final TextView tvAboutContent;

  /**
   * Assigns views that are already resolved; calling it directly bypasses the checks done in bind.
   */
  public ItemAboutContactUsContentBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivAboutLogo, @NonNull TextView tvAboutContent) {
    this.root = root;
    this.ivAboutLogo = ivAboutLogo;
    this.tvAboutContent = tvAboutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAboutContactUsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is detached and its root layout attributes are
    // not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutContactUsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.item_about_contact_us_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutContactUsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only iv_about_logo is reported, because the block is left at
      // the first miss.
      ImageView ivAboutLogo = ViewBindings.findChildViewById(rootView, R.id.iv_about_logo);
      if (ivAboutLogo == null) {
        id = R.id.iv_about_logo;
        break missingId;
      }

      TextView tvAboutContent = ViewBindings.findChildViewById(rootView, R.id.tv_about_content);
      if (tvAboutContent == null) {
        id = R.id.tv_about_content;
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ItemAboutContactUsContentBinding((LinearLayout) rootView, ivAboutLogo,
          tvAboutContent);
    }
    // Reached only after a break has set id; getResourceName makes the message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
