/*
 * Gives typed access to the device_4g_control layout, whose root is a LinearLayout. The seven
 * bound children are two AppCompatButtons, an AppCompatImageView, a RecyclerView, an AppToolbar
 * and two AppCompatTextViews. The inflate overloads inflate the layout detached, attach it if
 * asked, and pass it to bind. bind looks up the children in declaration order and throws at the
 * first one missing, naming it. Otherwise it returns a binding in which every field is set. Button
 * handling, filling the list and state text are left to the code that holds the binding.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class Device4gControlBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the btn_connect_4g ID, which differs from the field name. Renaming either one
     * means updating the lookup in bind.
     */
    @NonNull
    public final AppCompatButton btn4g;

    /**
     * Filled from the btn_connect_wifi ID, not from an ID matching the field name.
     */
    @NonNull
    public final AppCompatButton btnWifi;

    @NonNull
    public final AppCompatImageView ivDeviceImage;

    /**
     * Only found and held here. No adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView recycler4gControlList;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * Two separate state TextViews are held. Each reads only the view with its own ID.
     */
    @NonNull
    public final AppCompatTextView tvDashcamConnectState;

    @NonNull
    public final AppCompatTextView tvMifiConnectState;

    /**
     * Stores views already found and checks nothing. Both buttons and both state views share a
     * type, so callers other than bind must keep the argument order.
     */
    public Device4gControlBinding(
            @NonNull
            LinearLayout rootView,
            @NonNull
            AppCompatButton btn4g,
            @NonNull
            AppCompatButton btnWifi,
            @NonNull
            AppCompatImageView ivDeviceImage,
            @NonNull
            RecyclerView recycler4gControlList,
            @NonNull
            AppToolbar toolbar,
            @NonNull
            AppCompatTextView tvDashcamConnectState,
            @NonNull
            AppCompatTextView tvMifiConnectState) {
        this.rootView = rootView;
        this.btn4g = btn4g;
        this.btnWifi = btnWifi;
        this.ivDeviceImage = ivDeviceImage;
        this.recycler4gControlList = recycler4gControlList;
        this.toolbar = toolbar;
        this.tvDashcamConnectState = tvDashcamConnectState;
        this.tvMifiConnectState = tvMifiConnectState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Device4gControlBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Device4gControlBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so the returned view is always the layout root. The
        // parent only supplies layout params.
        View root = inflater.inflate(AppResources.Layout.device_4g_control, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Device4gControlBinding bind(
            @NonNull
            View rootView) {
        int id;
        // A break from any lookup skips the return and reaches the throw, with id still set to the
        // view that was not found.
        missingId: {
            // Searches only descendants of rootView, never the root itself.
            id = AppResources.Id.btn_connect_4g;
            AppCompatButton btn4g = ViewBindings.findChildViewById(rootView, id);
            if (btn4g == null) {
                break missingId;
            }

            id = AppResources.Id.btn_connect_wifi;
            AppCompatButton btnWifi = ViewBindings.findChildViewById(rootView, id);
            if (btnWifi == null) {
                break missingId;
            }

            id = AppResources.Id.iv_device_image;
            AppCompatImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImage == null) {
                break missingId;
            }

            // Example: if the first three lookups succeed but recycler_4g_control_list is missing,
            // id stays at that value and the message names recycler_4g_control_list.
            id = AppResources.Id.recycler_4g_control_list;
            RecyclerView recycler4gControlList = ViewBindings.findChildViewById(rootView, id);
            if (recycler4gControlList == null) {
                break missingId;
            }

            id = AppResources.Id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.Id.tv_dashcam_connect_state;
            AppCompatTextView tvDashcamConnectState = ViewBindings.findChildViewById(rootView, id);
            if (tvDashcamConnectState == null) {
                break missingId;
            }

            id = AppResources.Id.tv_mifi_connect_state;
            AppCompatTextView tvMifiConnectState = ViewBindings.findChildViewById(rootView, id);
            if (tvMifiConnectState == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all seven children are found. A different
            // root type throws ClassCastException.
            return new Device4gControlBinding((LinearLayout) rootView, btn4g, btnWifi, ivDeviceImage,
                    recycler4gControlList, toolbar, tvDashcamConnectState, tvMifiConnectState);
        }
        // Converts the unresolved ID into its package:type/name resource string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
