/*
 * Wraps the export-choice dialog layout so its views can be reached as typed final fields. The
 * two-argument inflate builds R.layout.dialog_export_selector and hands the root to bind, which
 * looks up the card and the two option texts by ID. bind can also be called on a root that is
 * already inflated. It fails with a NullPointerException naming the first required ID it cannot
 * find. The root must be a FrameLayout, because bind casts it both for rootView and for llParent.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class DialogExportSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final TextView tvJpg;

  @NonNull
  public final TextView tvPdf;

  public DialogExportSelectorBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout llParent, @NonNull TextView tvJpg, @NonNull TextView tvPdf) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llParent = llParent;
    this.tvJpg = tvJpg;
    this.tvPdf = tvPdf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it while attach stays false, so
    // the root is added at most once, below and only when asked. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_export_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which name is reported: if both tv_jpg and tv_pdf are absent, id
   * is left at tv_jpg and only that name appears in the message.
   */
  @NonNull
  public static DialogExportSelectorBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.tv_jpg;
      TextView tvJpg = ViewBindings.findChildViewById(rootView, id);
      if (tvJpg == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      return new DialogExportSelectorBinding((FrameLayout) rootView, cardView, llParent, tvJpg,
          tvPdf);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
