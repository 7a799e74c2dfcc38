/*
 * Binds the item_apn_edit layout: a ConstraintLayout root with three required children, two
 * AppCompatTextViews and an AppCompatImageView. bind checks their ids in the order et_apn_content,
 * iv_asterisk, tv_apn_content and builds the binding only if all three are found. Otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import z1.AppResources;

public final class ItemApnEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the layout's view for et_apn_content must be that class or a
   * subclass, and only the TextView API is reachable through this field.
   */
  @NonNull
  public final AppCompatTextView etApnContent;

  @NonNull
  public final AppCompatImageView ivAsterisk;

  @NonNull
  public final AppCompatTextView tvApnContent;

  public ItemApnEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etApnContent, @NonNull AppCompatImageView ivAsterisk,
      @NonNull AppCompatTextView tvApnContent) {
    this.rootView = rootView;
    this.etApnContent = etApnContent;
    this.ivAsterisk = ivAsterisk;
    this.tvApnContent = tvApnContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApnEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item's ConstraintLayout rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_apn_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApnEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks stop at the first miss. For example, if iv_asterisk and tv_apn_content are both
      // absent, the message names only iv_asterisk.
      id = AppResources.id.et_apn_content;
      AppCompatTextView etApnContent = ViewBindings.findChildViewById(rootView, id);
      if (etApnContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_asterisk;
      AppCompatImageView ivAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsterisk == null) {
        break missingId;
      }

      id = AppResources.id.tv_apn_content;
      AppCompatTextView tvApnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApnContent == null) {
        break missingId;
      }

      // The root cast happens only after all three children were found, so a wrongly typed root
      // gives ClassCastException, not the missing-id message.
      return new ItemApnEditBinding((ConstraintLayout) rootView, etApnContent, ivAsterisk,
          tvApnContent);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource name, and
    // that exception would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
