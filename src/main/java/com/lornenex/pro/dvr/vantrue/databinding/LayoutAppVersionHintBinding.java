/*
 * Binds the app_version_hint layout, whose LinearLayout root holds a title, a content text, a
 * snackbar text, a switch image and the card around it. The inflate overloads build the root and
 * pass it to bind. bind looks up each of the five children in a fixed order and builds the holder
 * only when all are found. Otherwise it throws, naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutAppVersionHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView snackbarText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView versionSwitch;

  @NonNull
  public final CardView versionSwitchParent;

  public LayoutAppVersionHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView snackbarText, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull ImageView versionSwitch, @NonNull CardView versionSwitchParent) {
    this.rootView = rootView;
    this.snackbarText = snackbarText;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.versionSwitch = versionSwitch;
    this.versionSwitchParent = versionSwitchParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppVersionHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppVersionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is added to parent afterwards only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_app_version_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppVersionHintBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // findChildViewById searches the whole subtree under the root, so a child may sit at any
      // depth, for example inside the CardView.
      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.version_switch;
      ImageView versionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (versionSwitch == null) {
        break missingId;
      }

      id = R.id.version_switch_parent;
      CardView versionSwitchParent = ViewBindings.findChildViewById(rootView, id);
      if (versionSwitchParent == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here, not earlier.
      return new LayoutAppVersionHintBinding((LinearLayout) rootView, snackbarText, tvContent,
          tvTitle, versionSwitch, versionSwitchParent);
    }
    // Example: with tv_title and version_switch both missing, id still holds R.id.tv_title,
    // because the break comes at the earlier lookup; the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
