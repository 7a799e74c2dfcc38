/*
 * Binds the item_setting_certification layout, whose root is a ConstraintLayoutSquareView holding
 * one logo ImageView. inflate builds the view and passes it to bind, which requires
 * iv_certification_logo to be present and throws naming it otherwise.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.ConstraintLayoutSquareView;

import resources.AppResources;

public final class ItemSettingCertificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayoutSquareView rootView;

  @NonNull
  public final ImageView ivCertificationLogo;

  public ItemSettingCertificationBinding(@NonNull ConstraintLayoutSquareView rootView,
      @NonNull ImageView ivCertificationLogo) {
    this.rootView = rootView;
    this.ivCertificationLogo = ivCertificationLogo;
  }

  @Override
  @NonNull
  public ConstraintLayoutSquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root parent-based layout params without adding it. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_setting_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCertificationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = AppResources.id.iv_certification_logo;
      ImageView ivCertificationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificationLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayoutSquareView or this cast throws ClassCastException, even
      // after the logo lookup has succeeded.
      return new ItemSettingCertificationBinding((ConstraintLayoutSquareView) rootView,
          ivCertificationLogo);
    }
    // Only one id is checked, so whenever this line runs, id is iv_certification_logo's id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
