/*
 * Binds a layout whose root is itself the text view, so no child lookup is needed and bind only
 * checks and casts the root.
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

public final class ItemTimePickerCommonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView timeContent;

  public ItemTimePickerCommonBinding(@NonNull TextView rootView, @NonNull TextView timeContent) {
    this.rootView = rootView;
    this.timeContent = timeContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimePickerCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimePickerCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_picker_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimePickerCommonBinding bind(@NonNull View rootView) {
    // Casting null succeeds and yields null, so this check is what keeps both non-null fields from
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView, for example if the text
    // view is wrapped in a container.
    TextView view = (TextView) rootView;
    // rootView and timeContent are the same object, so a change through either affects the one
    // view.
    return new ItemTimePickerCommonBinding(view, view);
  }
}
