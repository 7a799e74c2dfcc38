/*
 * Binds the four child views of the custom notification layout to typed fields, from a
 * LayoutInflater or from a view that already exists. inflate always inflates without attaching,
 * adds the root to the parent only when asked, and then passes it to bind. bind looks up the icon,
 * text, time and title views in that order. It throws a NullPointerException naming the first one
 * it cannot find, and otherwise casts the root to LinearLayout.
 */
package com.solleza.vantrue.push.databinding;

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

import com.solleza.vantrue.push.R;

public final class CustomerNotitficationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView customNotificationIcon;

  @NonNull
  public final TextView customNotificationText;

  @NonNull
  public final TextView customNotificationTime;

  @NonNull
  public final TextView customNotificationTitle;

  public CustomerNotitficationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customNotificationIcon, @NonNull TextView customNotificationText,
      @NonNull TextView customNotificationTime, @NonNull TextView customNotificationTitle) {
    this.rootView = rootView;
    this.customNotificationIcon = customNotificationIcon;
    this.customNotificationText = customNotificationText;
    this.customNotificationTime = customNotificationTime;
    this.customNotificationTitle = customNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNotitficationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNotitficationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_notitfication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNotitficationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the labeled block with id still holding the missing view's ID, so
    // the first missing view is the one reported.
    missingId: {
      id = R.id.custom_push_notification_icon;
      ImageView customNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationIcon == null) {
        break missingId;
      }

      id = R.id.custom_push_notification_text;
      TextView customNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationText == null) {
        break missingId;
      }

      id = R.id.custom_push_notification_time;
      TextView customNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationTime == null) {
        break missingId;
      }

      id = R.id.custom_push_notification_title;
      TextView customNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomerNotitficationLayoutBinding((LinearLayout) rootView, customNotificationIcon,
          customNotificationText, customNotificationTime, customNotificationTitle);
    }
    // getResourceName gives the full package:type/name form, which makes the message point at the
    // exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
