/*
 * Binds an item layout whose LinearLayout root holds one TextView, found under the tvTitle id.
 * inflate builds the views and passes the root to bind, which throws if that TextView is absent
 * and otherwise returns a holder with both references fixed.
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

public final class ItemAboutCustomTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  public ItemAboutCustomTitleBinding(@NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAboutCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view whose root layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind then wraps.
    View root = inflater.inflate(R.layout.item_about_custom_title, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutCustomTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under tvTitle must be a TextView, or the generic lookup fails with
      // ClassCastException at this assignment.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAboutCustomTitleBinding((LinearLayout) rootView, tvTitle);
    }
    // Only reachable through the break, so id is definitely set; the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
