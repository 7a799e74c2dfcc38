/*
 * Wraps the layout_map_empty layout, whose root is itself the TextView, in a holder. rootView and
 * mapErrorContent are the same object, so text set through either field changes what is shown.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;

public final class LayoutMapEmptyBinding implements ViewBinding {

	@NonNull
	public final TextView rootView;

	@NonNull
	public final TextView mapErrorContent;

	public LayoutMapEmptyBinding(
			@NonNull TextView rootView,
			@NonNull TextView tvMapErrorContent
	) {
		this.rootView = rootView;
		this.mapErrorContent = tvMapErrorContent;
	}

	@Override
	@NonNull
	public TextView getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMapEmptyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMapEmptyBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.layout_map_empty, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMapEmptyBinding bind(@NonNull View rootView) {
		// The explicit check gives a NullPointerException named after the parameter before the
		// cast runs.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// A root of any other view type makes this cast throw ClassCastException; no child lookup
		// is done because the single view is the root.
		TextView textView = (TextView) rootView;
		return new LayoutMapEmptyBinding(
				textView,
				textView
		);
	}
}
