/*
 * Binds a layout whose LinearLayout root holds one TextView. bind finds that TextView under the
 * appCompatImageView id, stores it as welcomeText, and throws if it is absent. The inflate
 * overloads create the views and route them through bind.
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

public final class FragWelcomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the TextView registered under the appCompatImageView id; the constructor parameter
   * carries that id's name as well.
   */
  @NonNull
  public final TextView welcomeText;

  public FragWelcomeBinding(@NonNull LinearLayout root, @NonNull TextView appCompatImageView) {
    this.root = root;
    this.welcomeText = appCompatImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.frag_welcome, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is generic, so a view under this id that is not a TextView fails with
      // ClassCastException at this assignment.
      TextView welcomeText = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView);
      if (welcomeText == null) {
        id = R.id.appCompatImageView;
        break missingId;
      }

      return new FragWelcomeBinding((LinearLayout) rootView, welcomeText);
    }
    // Only reachable through the break above, which is why id is definitely assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
