/*
 * Binds layout_map_hide, a FrameLayout root holding a TextView with ID tv_map_error_content, into
 * a holder that exposes both. inflate builds the view tree, adds it to a parent only when asked,
 * and hands it to bind, which finds the text view before casting the root.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.R;

public final class LayoutMapHideBinding implements ViewBinding {

	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final TextView mapErrorContent;

	public LayoutMapHideBinding(
			@NonNull FrameLayout rootView,
			@NonNull TextView tvMapErrorContent
	) {
		this.rootView = rootView;
		this.mapErrorContent = tvMapErrorContent;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMapHideBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMapHideBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// attachToRoot is false, so the inflater only borrows the parent's layout parameters; the
		// addView below does the attaching and needs a non-null parent when the flag is true.
		View root = inflater.inflate(R.layout.layout_map_hide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMapHideBinding bind(@NonNull View rootView) {
		int id = R.id.tv_map_error_content;
		TextView mapErrorContent = ViewBindings.findChildViewById(rootView, id);
		// A missing child is reported with its full resource name rather than returning a holder
		// with a null field.
		if (mapErrorContent == null) {
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// The cast comes after the lookup, so a root that is not a FrameLayout throws
		// ClassCastException only once the child was found.
		return new LayoutMapHideBinding(
				(FrameLayout) rootView,
				mapErrorContent
		);
	}
}
