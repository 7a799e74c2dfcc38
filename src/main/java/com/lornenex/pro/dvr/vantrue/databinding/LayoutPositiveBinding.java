/*
 * Wraps layout_positive, a single AppCompatImageButton, in a holder. The root is the dialogBtnOk
 * button, so both fields name one view and a click listener set through either applies to the same
 * button.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

public final class LayoutPositiveBinding implements ViewBinding {

	@NonNull
	public final AppCompatImageButton rootView;

	@NonNull
	public final AppCompatImageButton dialogBtnOk;

	public LayoutPositiveBinding(
			@NonNull AppCompatImageButton rootView,
			@NonNull AppCompatImageButton dialogBtnOk
	) {
		this.rootView = rootView;
		this.dialogBtnOk = dialogBtnOk;
	}

	@Override
	@NonNull
	public AppCompatImageButton getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutPositiveBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutPositiveBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The parent supplies layout parameters only; the addView below attaches the view when
		// asked and needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_positive, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutPositiveBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// With no child views to find, bind fails only on a null root or with a ClassCastException
		// when the root is not an AppCompatImageButton.
		AppCompatImageButton imageButton = (AppCompatImageButton) rootView;
		return new LayoutPositiveBinding(
				imageButton,
				imageButton
		);
	}
}
