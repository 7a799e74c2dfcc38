/*
 * Binds the item_album_group layout: a ConstraintLayout root with a selector image button, a title
 * label and a view bound by the ID view. Both inflate overloads produce the root and pass it to
 * bind. bind looks up the three children in order and either returns the binding or throws with
 * the name of the first missing ID.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ItemAlbumGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAlbumSelector;

  @NonNull
  public final TextView tvAlbumTitle;

  /**
   * Typed as plain View and bound to R.id.view, so any widget carrying that ID satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  public ItemAlbumGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAlbumSelector, @NonNull TextView tvAlbumTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnAlbumSelector = btnAlbumSelector;
    this.tvAlbumTitle = tvAlbumTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root for bind. addView below
    // attaches when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.item_album_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumGroupBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_album_selector, tv_album_title, view. Each step sets id first, so a break
    // leaves the ID of the view that was not found. Lookups search below rootView, not the root
    // itself.
    missingId: {
      id = R.id.btn_album_selector;
      ImageButton btnAlbumSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumSelector == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached once all three children are found. A root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new ItemAlbumGroupBinding((ConstraintLayout) rootView, btnAlbumSelector, tvAlbumTitle,
          view);
    }
    // Converts the stored numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
