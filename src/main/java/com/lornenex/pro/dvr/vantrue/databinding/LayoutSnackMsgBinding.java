/*
 * Binds layout_snack_msg, a LinearLayout root holding a CardView and a TextView with ID
 * snackbar_text, into a holder. inflate builds the tree and attaches it only when asked. bind then
 * looks up the card first and the text second, and stops with a NullPointerException at the first
 * missing ID. The root is cast last, after both lookups succeed.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutSnackMsgBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final TextView snackbarText;

	public LayoutSnackMsgBinding(
			@NonNull LinearLayout rootView,
			@NonNull CardView cardView,
			@NonNull TextView snackbarText
	) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.snackbarText = snackbarText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutSnackMsgBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutSnackMsgBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Not attaching here lets the parent's layout parameters apply, while attachment stays
		// under the flag.
		View root = inflater.inflate(R.layout.layout_snack_msg, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutSnackMsgBinding bind(@NonNull View rootView) {
		int cardViewId = R.id.card_view;
		CardView cardView = ViewBindings.findChildViewById(rootView, cardViewId);
		if (cardView == null) {
			// throwMissingView never returns, so cardView is non-null after this check.
			throwMissingView(rootView, cardViewId);
		}

		int snackbarTextId = R.id.snackbar_text;
		TextView snackbarText = ViewBindings.findChildViewById(rootView, snackbarTextId);
		if (snackbarText == null) {
			throwMissingView(rootView, snackbarTextId);
		}

		// A root other than a LinearLayout throws ClassCastException here, and only after both
		// children were found.
		return new LayoutSnackMsgBinding(
				(LinearLayout) rootView,
				cardView,
				snackbarText
		);
	}

	/**
	 * Always throws, with the ID's resource name in the message; for example, the message ends in
	 * id/snackbar_text when the text view is absent.
	 */
	@NonNull
	private static NullPointerException throwMissingView(
			@NonNull View rootView,
			@IdRes int viewId
	) {
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
