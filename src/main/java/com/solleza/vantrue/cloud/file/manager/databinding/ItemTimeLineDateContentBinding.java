/*
 * Wraps the timeline date item layout, a FrameLayout root whose single required child is the
 * AppCompatButton found by id as btnDate. inflate builds the tree from
 * R.layout.item_time_line_date_content and hands it to bind. bind either returns the binding or
 * throws with the missing button's resource name.
 */
package com.solleza.vantrue.cloud.file.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.file.manager.R;

public final class ItemTimeLineDateContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDate;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * the button exists.
   */
  private ItemTimeLineDateContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDate) {
    this.rootView = rootView;
    this.btnDate = btnDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineDateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineDateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // parameters while the flag decides attachment. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_time_line_date_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineDateContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_date;
      AppCompatButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      return new ItemTimeLineDateContentBinding((FrameLayout) rootView, btnDate);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the entry
    // btn_date instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
