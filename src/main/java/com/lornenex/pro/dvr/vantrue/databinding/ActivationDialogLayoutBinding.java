/*
 * Binds the activation_dialog_layout tree to typed fields: three button rows, two cancel and two
 * ok buttons, a loading icon and layout, a content layout, and content and title text. inflate
 * creates the tree and passes its root to bind, and bind can also be called on an existing tree.
 * bind looks up the twelve ids in a fixed order and throws on the first one that is absent, so
 * every returned instance has all of its fields set. The fields are final, assigned once by the
 * constructor, and no other state is kept.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class ActivationDialogLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomButtonControls;

  @NonNull
  public final LinearLayoutCompat bottomButtonControls1;

  @NonNull
  public final LinearLayoutCompat bottomButtonControls2;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final AppCompatImageButton cancelButton1;

  @NonNull
  public final AppCompatImageButton okButton;

  /**
   * Looked up by dialog_btn_ok2; the ok buttons are okButton and okButton2 while the cancel
   * buttons are cancelButton and cancelButton1, so match them by id, not by suffix.
   */
  @NonNull
  public final AppCompatImageButton okButton2;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the references without checks; only bind guarantees that none is null.
   */
  public ActivationDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bottomButtonControls,
      @NonNull LinearLayoutCompat bottomButtonControls1,
      @NonNull LinearLayoutCompat bottomButtonControls2,
      @NonNull AppCompatImageButton cancelButton,
      @NonNull AppCompatImageButton cancelButton1,
      @NonNull AppCompatImageButton okButton, @NonNull AppCompatImageButton okButton2,
      @NonNull ImageView loadingIcon, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout loadingLayout,
      @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomButtonControls = bottomButtonControls;
    this.bottomButtonControls1 = bottomButtonControls1;
    this.bottomButtonControls2 = bottomButtonControls2;
    this.cancelButton = cancelButton;
    this.cancelButton1 = cancelButton1;
    this.okButton = okButton;
    this.okButton2 = okButton2;
    this.loadingIcon = loadingIcon;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the step below is the only
    // place the root joins parent.
    View root = inflater.inflate(R.layout.activation_dialog_layout, parent, false);
    // Requires a non-null parent when true; the root is attached before bind, so it stays attached
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated ahead of each lookup so that a break leaves it naming that view. For
      // example, if bottom_button_controls and bottom_button_controls1 exist but
      // bottom_button_controls2 does not, the exception names bottom_button_controls2 and the nine
      // later ids go unchecked.
      id = R.id.bottom_button_controls;
      LinearLayoutCompat bottomButtonControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonControls == null) {
        break missingId;
      }

      id = R.id.bottom_button_controls1;
      LinearLayoutCompat bottomButtonControls1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonControls1 == null) {
        break missingId;
      }

      id = R.id.bottom_button_controls2;
      LinearLayoutCompat bottomButtonControls2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonControls2 == null) {
        break missingId;
      }

      // From here on, field names differ from ids, so search the layout by the id, for example
      // dialog_btn_cancel for cancelButton.
      id = R.id.dialog_btn_cancel;
      AppCompatImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_btn_cancel1;
      AppCompatImageButton cancelButton1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      AppCompatImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok2;
      AppCompatImageButton okButton2 = ViewBindings.findChildViewById(rootView, id);
      if (okButton2 == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_activation_dialog_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_activation_dialog_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_activation_dialog_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_activation_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all twelve views were found.
      return new ActivationDialogLayoutBinding((LinearLayout) rootView, bottomButtonControls,
          bottomButtonControls1, bottomButtonControls2, cancelButton, cancelButton1,
          okButton, okButton2, loadingIcon, contentLayout,
          loadingLayout, contentText, titleText);
    }
    // Converts the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
