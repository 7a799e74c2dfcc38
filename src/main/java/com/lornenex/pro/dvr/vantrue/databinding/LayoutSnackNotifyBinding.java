/*
 * Wraps the layout_snack_notify layout in an object holding typed references to its root
 * LinearLayout, a LinearLayout with id card_view and three AppCompatTextView children. Both
 * inflate overloads end in bind, and bind can also wrap a view that was inflated elsewhere. bind
 * resolves each child once, so callers read the public final fields instead of searching the view
 * tree again.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutSnackNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final AppCompatTextView tvLargeMsgContent;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  public LayoutSnackNotifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull AppCompatTextView tvLargeMsgContent, @NonNull AppCompatTextView tvMsgContent,
      @NonNull AppCompatTextView tvMsgTitle) {
    this.root = rootView;
    this.cardView = cardView;
    this.tvLargeMsgContent = tvLargeMsgContent;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSnackNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the returned view
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so that addView below does it only when asked; parent still
    // supplies layout params. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_snack_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_large_msg_content;
      AppCompatTextView tvLargeMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with ClassCastException after all
      // four lookups have succeeded.
      return new LayoutSnackNotifyBinding((LinearLayout) rootView, cardView, tvLargeMsgContent,
          tvMsgContent, tvMsgTitle);
    }
    // Reached only when a lookup returned null, and id still holds that lookup's id. For example,
    // if tv_msg_content is absent, the message names tv_msg_content and tv_msg_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
