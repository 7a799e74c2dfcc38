/*
 * Binds item_ctrl_resolution_ration_content, a layout with no children to look up, so bind only
 * casts the given view. The inflate overloads build the TextView, attach it on request and pass it
 * to bind.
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
 * The whole layout is a single TextView. rootView and contentText are the same object, so changes
 * made through one show on the other.
 */
public final class ItemCtrlResolutionRationContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView contentText;

  public ItemCtrlResolutionRationContentBinding(@NonNull TextView rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCtrlResolutionRationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the TextView gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCtrlResolutionRationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned view is the TextView itself, which bind casts.
    // A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_ctrl_resolution_ration_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCtrlResolutionRationContentBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException with the message rootView, before the cast
    // could hide which argument was null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView. No ID lookup happens, so
    // there is no missing-view error here.
    TextView contentText = (TextView) rootView;

    return new ItemCtrlResolutionRationContentBinding((TextView) rootView, contentText);
  }
}
