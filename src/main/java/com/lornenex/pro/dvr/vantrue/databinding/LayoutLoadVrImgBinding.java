/*
 * Binds the layout_load_vr_img layout to a holder that exposes its ConstraintLayout root and the
 * GLTextureView found under it. Both inflate overloads end in bind, which looks the texture view
 * up by ID and fails at once if it is absent, so a constructed holder always carries both views.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.apps.muzei.render.GLTextureView;
import com.solleza.vantrue.R;

public final class LayoutLoadVrImgBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final GLTextureView feedTextureView;

	public LayoutLoadVrImgBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull GLTextureView feedTextureView
	) {
		this.rootView = rootView;
		this.feedTextureView = feedTextureView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLoadVrImgBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLoadVrImgBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Passing false stops the inflater from attaching the view, while the parent still
		// supplies layout parameters; the next step does the attaching.
		View root = inflater.inflate(R.layout.layout_load_vr_img, parent, false);
		if (attachToParent) {
			// A true flag with a null parent throws NullPointerException here.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLoadVrImgBinding bind(@NonNull View rootView) {
		int id = R.id.feed_texture_view;
		GLTextureView feedTextureView = ViewBindings.findChildViewById(rootView, id);
		// A layout without feed_texture_view fails here, at bind time, instead of on first use of
		// the field.
		if (feedTextureView == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return new LayoutLoadVrImgBinding(
				(ConstraintLayout) rootView,
				feedTextureView
		);
	}
}
