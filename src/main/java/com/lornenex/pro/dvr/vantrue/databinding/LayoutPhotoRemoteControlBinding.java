/*
 * Binds layout_photo_remote_control, a ConstraintLayout with delete and download image buttons,
 * into a holder whose albumControl field is the root itself. inflate builds the tree, attaches it
 * only when asked, and calls bind. bind casts the root, looks up delete and then download, and
 * throws at the first ID not found.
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

public final class LayoutPhotoRemoteControlBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout albumControl;

	@NonNull
	public final AppCompatImageButton btnFileDel;

	@NonNull
	public final AppCompatImageButton btnFileDownload;

	public LayoutPhotoRemoteControlBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout albumControl,
			@NonNull AppCompatImageButton btnFileDel,
			@NonNull AppCompatImageButton btnFileDownload
	) {
		this.rootView = rootView;
		this.albumControl = albumControl;
		this.btnFileDel = btnFileDel;
		this.btnFileDownload = btnFileDownload;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutPhotoRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutPhotoRemoteControlBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The parent is passed for layout parameters only; the next step does the attaching and
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_photo_remote_control, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutPhotoRemoteControlBinding bind(@NonNull View rootView) {
		// A root that is not a ConstraintLayout throws ClassCastException here, before either
		// lookup.
		ConstraintLayout root = (ConstraintLayout) rootView;

		int deleteId = R.id.btn_file_del;
		AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, deleteId);
		if (btnDelete == null) {
			throwMissingView(rootView, deleteId);
		}

		int downloadId = R.id.btn_file_download;
		AppCompatImageButton btnDownload = ViewBindings.findChildViewById(rootView, downloadId);
		if (btnDownload == null) {
			// This is reached only when the delete button was found, because the earlier check
			// throws when it is absent.
			throwMissingView(rootView, downloadId);
		}

		return new LayoutPhotoRemoteControlBinding(
				root,
				root,
				btnDelete,
				btnDownload
		);
	}

	/**
	 * Never returns normally; the message carries the ID's resource name, for example one ending
	 * in id/btn_file_download.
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
