/*
 * Gives typed access to the activation_dialog_layout layout, whose root is a LinearLayout. The
 * bound views are three LinearLayoutCompat button bars, four AppCompatImageButtons, an ImageView,
 * two LinearLayouts and two TextViews. Both inflate overloads load the layout without attaching
 * it, optionally add it to the parent, and call bind. bind looks up each of the twelve children by
 * ID in the order the fields are declared. On the first miss it throws with that view's resource
 * name; otherwise it builds the binding. Nothing here changes view state: showing content or
 * loading, and handling button clicks, is left to whoever holds the binding.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;

public final class ActivationDialogLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Each of the three bars has its own ID (bottom_button_controls, 1 and 2), and all three must
     * be present or bind throws.
     */
    @NonNull
    public final LinearLayoutCompat bottomButtonControls;

    @NonNull
    public final LinearLayoutCompat bottomButtonControls1;

    @NonNull
    public final LinearLayoutCompat bottomButtonControls2;

    /**
     * The four buttons map one to one onto dialog_btn_cancel, dialog_btn_cancel1, dialog_btn_ok
     * and dialog_btn_ok2. Each field reads only the view with its own ID.
     */
    @NonNull
    public final AppCompatImageButton dialogBtnCancel;

    @NonNull
    public final AppCompatImageButton dialogBtnCancel1;

    @NonNull
    public final AppCompatImageButton dialogBtnOk;

    @NonNull
    public final AppCompatImageButton dialogBtnOk2;

    @NonNull
    public final ImageView ivLoading;

    /**
     * The content and loading containers are separate views. This class only holds them and never
     * changes their visibility.
     */
    @NonNull
    public final LinearLayout llActivationDialogContent;

    @NonNull
    public final LinearLayout llActivationDialogLoading;

    @NonNull
    public final TextView tvActivationDialogContent;

    @NonNull
    public final TextView tvActivationDialogTitle;

    /**
     * Assigns fields in parameter order. Callers other than bind must pass views in exactly this
     * order, because several neighbouring parameters share a type and a swap would still compile.
     */
    public ActivationDialogLayoutBinding(
            @NonNull
            LinearLayout rootView,
            @NonNull
            LinearLayoutCompat bottomButtonControls,
            @NonNull
            LinearLayoutCompat bottomButtonControls1,
            @NonNull
            LinearLayoutCompat bottomButtonControls2,
            @NonNull
            AppCompatImageButton dialogBtnCancel,
            @NonNull
            AppCompatImageButton dialogBtnCancel1,
            @NonNull
            AppCompatImageButton dialogBtnOk,
            @NonNull
            AppCompatImageButton dialogBtnOk2,
            @NonNull
            ImageView ivLoading,
            @NonNull
            LinearLayout llActivationDialogContent,
            @NonNull
            LinearLayout llActivationDialogLoading,
            @NonNull
            TextView tvActivationDialogContent,
            @NonNull
            TextView tvActivationDialogTitle) {
        this.rootView = rootView;
        this.bottomButtonControls = bottomButtonControls;
        this.bottomButtonControls1 = bottomButtonControls1;
        this.bottomButtonControls2 = bottomButtonControls2;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnCancel1 = dialogBtnCancel1;
        this.dialogBtnOk = dialogBtnOk;
        this.dialogBtnOk2 = dialogBtnOk2;
        this.ivLoading = ivLoading;
        this.llActivationDialogContent = llActivationDialogContent;
        this.llActivationDialogLoading = llActivationDialogLoading;
        this.tvActivationDialogContent = tvActivationDialogContent;
        this.tvActivationDialogTitle = tvActivationDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivationDialogLayoutBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout params wait until the caller adds the view to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivationDialogLayoutBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root even when a parent
        // is given. The parent only supplies layout params.
        View root = inflater.inflate(AppResources.Layout.activation_dialog_layout, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivationDialogLayoutBinding bind(
            @NonNull
            View rootView) {
        // Keeps the ID currently being looked up, so the throw after the block reports the exact
        // missing view.
        int id;
        // Each break skips the return and lands on the throw. Reaching the return proves that all
        // twelve lookups succeeded.
        missingId: {
            id = AppResources.Id.bottom_button_controls;
            // Only descendants of rootView are searched, never rootView itself.
            LinearLayoutCompat bottomButtonControls = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonControls == null) {
                break missingId;
            }

            // Example: if bottom_button_controls is found but bottom_button_controls1 is not, id
            // stays at bottom_button_controls1 and the message names it. Later views are not
            // checked.
            id = AppResources.Id.bottom_button_controls1;
            LinearLayoutCompat bottomButtonControls1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonControls1 == null) {
                break missingId;
            }

            id = AppResources.Id.bottom_button_controls2;
            LinearLayoutCompat bottomButtonControls2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonControls2 == null) {
                break missingId;
            }

            id = AppResources.Id.dialog_btn_cancel;
            AppCompatImageButton dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnCancel == null) {
                break missingId;
            }

            id = AppResources.Id.dialog_btn_cancel1;
            AppCompatImageButton dialogBtnCancel1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnCancel1 == null) {
                break missingId;
            }

            id = AppResources.Id.dialog_btn_ok;
            AppCompatImageButton dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnOk == null) {
                break missingId;
            }

            id = AppResources.Id.dialog_btn_ok2;
            AppCompatImageButton dialogBtnOk2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogBtnOk2 == null) {
                break missingId;
            }

            id = AppResources.Id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = AppResources.Id.ll_activation_dialog_content;
            LinearLayout llActivationDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (llActivationDialogContent == null) {
                break missingId;
            }

            id = AppResources.Id.ll_activation_dialog_loading;
            LinearLayout llActivationDialogLoading = ViewBindings.findChildViewById(rootView, id);
            if (llActivationDialogLoading == null) {
                break missingId;
            }

            id = AppResources.Id.tv_activation_dialog_content;
            TextView tvActivationDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationDialogContent == null) {
                break missingId;
            }

            id = AppResources.Id.tv_activation_dialog_title;
            TextView tvActivationDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationDialogTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found. A different root
            // type throws ClassCastException here.
            return new ActivationDialogLayoutBinding((LinearLayout) rootView, bottomButtonControls,
                    bottomButtonControls1, bottomButtonControls2, dialogBtnCancel, dialogBtnCancel1,
                    dialogBtnOk, dialogBtnOk2, ivLoading, llActivationDialogContent,
                    llActivationDialogLoading, tvActivationDialogContent, tvActivationDialogTitle);
        }
        // Turns the leftover ID into its package:type/name resource string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
