/*
 * Binds layout_photo_local_control, a ConstraintLayout with delete, share and sync image buttons,
 * into a holder. inflate creates the tree, attaches it only when asked, and hands it to bind,
 * which casts the root and then finds the buttons by ID in the order delete, share, sync. The
 * first missing ID stops the bind with a NullPointerException naming that ID, and later IDs are
 * not checked. The same ConstraintLayout fills both rootView and albumControl.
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

public final class LayoutPhotoLocalControlBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout albumControl;

	@NonNull
	public final AppCompatImageButton btnFileDel;

	@NonNull
	public final AppCompatImageButton btnFileShare;

	@NonNull
	public final AppCompatImageButton btnFileSync;

	public LayoutPhotoLocalControlBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout albumControl,
			@NonNull AppCompatImageButton btnFileDel,
			@NonNull AppCompatImageButton btnFileShare,
			@NonNull AppCompatImageButton btnFileSync
	) {
		this.rootView = rootView;
		this.albumControl = albumControl;
		this.btnFileDel = btnFileDel;
		this.btnFileShare = btnFileShare;
		this.btnFileSync = btnFileSync;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutPhotoLocalControlBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutPhotoLocalControlBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Not attaching at inflate time lets the parent's layout parameters apply, while
		// attachment stays under the flag's control.
		View root = inflater.inflate(R.layout.layout_photo_local_control, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutPhotoLocalControlBinding bind(@NonNull View rootView) {
		// Casting first means a root of another type fails with ClassCastException before any
		// button is looked up.
		ConstraintLayout root = (ConstraintLayout) rootView;

		int deleteId = R.id.btn_file_del;
		AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, deleteId);
		if (btnDelete == null) {
			// This returns only by throwing, so btnDelete is non-null past this point; the share
			// and sync checks below work the same way.
			throwMissingView(rootView, deleteId);
		}

		int shareId = R.id.btn_file_share;
		AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, shareId);
		if (btnShare == null) {
			throwMissingView(rootView, shareId);
		}

		int syncId = R.id.btn_file_sync;
		AppCompatImageButton btnSync = ViewBindings.findChildViewById(rootView, syncId);
		if (btnSync == null) {
			throwMissingView(rootView, syncId);
		}

		return new LayoutPhotoLocalControlBinding(
				root,
				root,
				btnDelete,
				btnShare,
				btnSync
		);
	}

	/**
	 * Never returns normally: it builds the message from the ID's resource name and throws, so a
	 * missing share button gives a message ending in id/btn_file_share.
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
