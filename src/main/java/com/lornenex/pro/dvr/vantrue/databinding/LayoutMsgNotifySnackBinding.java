/*
 * Keeps the root of layout_msg_notify_snack, which must be a MessageNotifySnack.MsgSnackbarLayout,
 * as the only view in the holder, with no child lookup. inflate creates the view, adds it to the
 * parent only when asked, and passes it to bind.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solleza.vantrue.R;
import com.lornenex.pro.dvr.vantrue.widget.notify.MessageNotifySnack;

public final class LayoutMsgNotifySnackBinding implements ViewBinding {

	@NonNull
	public final MessageNotifySnack.MsgSnackbarLayout rootView;

	public LayoutMsgNotifySnackBinding(
			@NonNull MessageNotifySnack.MsgSnackbarLayout rootView
	) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public MessageNotifySnack.MsgSnackbarLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMsgNotifySnackBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMsgNotifySnackBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(R.layout.layout_msg_notify_snack, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMsgNotifySnackBinding bind(@NonNull View rootView) {
		// Rejects a null root before the cast, using the parameter name as the message.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// Any other root type makes this cast throw ClassCastException.
		return new LayoutMsgNotifySnackBinding((MessageNotifySnack.MsgSnackbarLayout) rootView);
	}
}
