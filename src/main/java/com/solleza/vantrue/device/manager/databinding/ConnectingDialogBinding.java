/*
 * Gives typed access to the connecting_dialog layout, whose root is a LinearLayout. Four children
 * are bound: an AppCompatImageView, a WaveView, an AppToolbar and a TextView. Both inflate
 * overloads inflate the layout detached, attach it if asked, and delegate to bind. bind finds the
 * children by ID in declaration order and returns a binding with every field set, or throws naming
 * the first one it could not find.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.cloud.widget.wave.WaveView;
import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class ConnectingDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivConnectTag;

    /**
     * A custom WaveView from the app's own widget package. bind only finds and holds it and does
     * not start or configure it.
     */
    @NonNull
    public final WaveView myWaveView;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView tvConnectContent;

    public ConnectingDialogBinding(
            @NonNull
            LinearLayout rootView,
            @NonNull
            AppCompatImageView ivConnectTag,
            @NonNull
            WaveView myWaveView,
            @NonNull
            AppToolbar toolbar,
            @NonNull
            TextView tvConnectContent) {
        this.rootView = rootView;
        this.ivConnectTag = ivConnectTag;
        this.myWaveView = myWaveView;
        this.toolbar = toolbar;
        this.tvConnectContent = tvConnectContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectingDialogBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectingDialogBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself. The parent, if any, is
        // used only for layout params.
        View root = inflater.inflate(AppResources.Layout.connecting_dialog, parent, false);
        // A null parent together with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectingDialogBinding bind(
            @NonNull
            View rootView) {
        int id;
        // A failed lookup breaks out of this block past the return. id then still holds the
        // missing view's ID for the message below.
        missingId: {
            id = AppResources.Id.iv_connect_tag;
            AppCompatImageView ivConnectTag = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectTag == null) {
                break missingId;
            }

            id = AppResources.Id.my_wave_view;
            WaveView myWaveView = ViewBindings.findChildViewById(rootView, id);
            if (myWaveView == null) {
                break missingId;
            }

            // Other layouts in this package use the same toolbar ID, but the search stays below
            // this root.
            id = AppResources.Id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.Id.tv_connect_content;
            TextView tvConnectContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectContent == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a wrong root type throws
            // ClassCastException rather than the missing-view error.
            return new ConnectingDialogBinding((LinearLayout) rootView, ivConnectTag, myWaveView,
                    toolbar, tvConnectContent);
        }
        // Turns the unresolved ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
