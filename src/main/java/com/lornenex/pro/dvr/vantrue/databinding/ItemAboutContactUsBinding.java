/*
 * Wraps a layout whose root is a single TextView, so there are no children to look up. bind
 * rejects a null rootView and casts the rest to TextView, and the inflate overloads feed it the
 * inflated root.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

/**
 * 联系我们
 */
public final class ItemAboutContactUsBinding implements ViewBinding {
  /**
   * Also the value that getRoot returns; it is the only view this binding holds.
   */
  @NonNull
  public final TextView rootView;

  public ItemAboutContactUsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the TextView root rather than parent.
    View root = inflater.inflate(R.layout.item_about_contact_us, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutContactUsBinding bind(@NonNull View rootView) {
    // The explicit check fails with a NullPointerException carrying the message rootView; a
    // non-null view that is not a TextView fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAboutContactUsBinding((TextView) rootView);
  }
}
