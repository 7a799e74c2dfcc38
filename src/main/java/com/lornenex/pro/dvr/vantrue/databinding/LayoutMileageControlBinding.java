/*
 * Binds layout_mileage_control, a ConstraintLayout with delete and sync image buttons, into a
 * holder. inflate builds the tree and calls bind, which casts the root and then finds each button
 * by ID in a fixed order, delete before sync, stopping at the first one missing. The root also
 * fills albumControl, so both fields point at the same ConstraintLayout.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutMileageControlBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout albumControl;

	@NonNull
	public final AppCompatImageButton btnFileDel;

	@NonNull
	public final AppCompatImageButton btnFileSync;

	public LayoutMileageControlBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout albumControl,
			@NonNull AppCompatImageButton btnFileDel,
			@NonNull AppCompatImageButton btnFileSync
	) {
		this.rootView = rootView;
		this.albumControl = albumControl;
		this.btnFileDel = btnFileDel;
		this.btnFileSync = btnFileSync;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMileageControlBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMileageControlBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.layout_mileage_control, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMileageControlBinding bind(@NonNull View rootView) {
		// The cast runs before any lookup, so a root of the wrong type fails with
		// ClassCastException even when both buttons exist.
		ConstraintLayout root = (ConstraintLayout) rootView;

		int deleteId = R.id.btn_file_del;
		AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, deleteId);
		if (btnDelete == null) {
			// throwMissingView never returns, so a null button never reaches the constructor; the
			// sync check below works the same way.
			throwMissingView(rootView, deleteId);
		}

		int syncId = R.id.btn_file_sync;
		AppCompatImageButton btnSync = ViewBindings.findChildViewById(rootView, syncId);
		if (btnSync == null) {
			throwMissingView(rootView, syncId);
		}

		// root is passed twice because the album control container is the root view itself.
		return new LayoutMileageControlBinding(
				root,
				root,
				btnDelete,
				btnSync
		);
	}

	/**
	 * Declared to return a NullPointerException but always throws it; the message carries the
	 * resource name of the ID, so a missing delete button produces a message ending in
	 * id/btn_file_del.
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
