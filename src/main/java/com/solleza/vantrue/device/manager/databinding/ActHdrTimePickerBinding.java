/*
 * Gives typed access to the act_hdr_time_picker layout, whose root is a LinearLayout. The bound
 * views are an ImageButton, a FrameLayout, two ConstraintLayouts, six RecyclerViews, an AppToolbar
 * and two TextViews. Both inflate overloads load the layout without attaching it, attach it if
 * asked, and then call bind, so every path runs the same lookups. bind finds each view by ID in a
 * fixed order. It either returns a binding with every field set or throws, so callers never get a
 * partly empty instance.
 */
package com.solleza.vantrue.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solleza.vantrue.widget.AppToolbar;

import resources.AppResources;

public final class ActHdrTimePickerBinding implements ViewBinding {

    /**
     * The root of the inflated layout. bind casts the given view to LinearLayout, so a layout with
     * any other root type fails there.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton btnOk;

    @NonNull
    public final FrameLayout controlCommit;

    @NonNull
    public final ConstraintLayout controlHdrOff;

    @NonNull
    public final ConstraintLayout controlHdrOn;

    /**
     * The six lists come in two sets of three, with matching off and on IDs. bind looks up all the
     * off lists before the on lists.
     */
    @NonNull
    public final RecyclerView rvHdrOffHourList;

    @NonNull
    public final RecyclerView rvHdrOffMinList;

    @NonNull
    public final RecyclerView rvHdrOffSecondList;

    @NonNull
    public final RecyclerView rvHdrOnHourList;

    @NonNull
    public final RecyclerView rvHdrOnMinList;

    @NonNull
    public final RecyclerView rvHdrOnSecondList;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView tvHdrOff;

    @NonNull
    public final TextView tvHdrOn;

    /**
     * Stores the views it is given and checks nothing itself. Only bind guarantees that each
     * argument was actually found in the layout.
     */
    public ActHdrTimePickerBinding(
            @NonNull
            LinearLayout rootView,
            @NonNull
            ImageButton btnOk,
            @NonNull
            FrameLayout controlCommit,
            @NonNull
            ConstraintLayout controlHdrOff,
            @NonNull
            ConstraintLayout controlHdrOn,
            @NonNull
            RecyclerView rvHdrOffHourList,
            @NonNull
            RecyclerView rvHdrOffMinList,
            @NonNull
            RecyclerView rvHdrOffSecondList,
            @NonNull
            RecyclerView rvHdrOnHourList,
            @NonNull
            RecyclerView rvHdrOnMinList,
            @NonNull
            RecyclerView rvHdrOnSecondList,
            @NonNull
            AppToolbar toolbar,
            @NonNull
            TextView tvHdrOff,
            @NonNull
            TextView tvHdrOn) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.controlCommit = controlCommit;
        this.controlHdrOff = controlHdrOff;
        this.controlHdrOn = controlHdrOn;
        this.rvHdrOffHourList = rvHdrOffHourList;
        this.rvHdrOffMinList = rvHdrOffMinList;
        this.rvHdrOffSecondList = rvHdrOffSecondList;
        this.rvHdrOnHourList = rvHdrOnHourList;
        this.rvHdrOnMinList = rvHdrOnMinList;
        this.rvHdrOnSecondList = rvHdrOnSecondList;
        this.toolbar = toolbar;
        this.tvHdrOff = tvHdrOff;
        this.tvHdrOn = tvHdrOn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActHdrTimePickerBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActHdrTimePickerBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can build layout params for the root. Attaching is done
        // separately below, so the returned view is always the layout root and never the parent.
        View root = inflater.inflate(AppResources.Layout.act_hdr_time_picker, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHdrTimePickerBinding bind(
            @NonNull
            View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block gives a single failure exit. Any failed lookup breaks past the return
        // to the throw below, and reaching the return means all 13 child views were found.
        missingId: {
            id = AppResources.Id.btn_ok;
            // findChildViewById searches only below rootView, so the root's own ID is never
            // matched.
            ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // Example: if btn_ok is found but control_commit is not, id is left at control_commit
            // and the exception message names that resource.
            id = AppResources.Id.control_commit;
            FrameLayout controlCommit = ViewBindings.findChildViewById(rootView, id);
            if (controlCommit == null) {
                break missingId;
            }

            id = AppResources.Id.control_hdr_off;
            ConstraintLayout controlHdrOff = ViewBindings.findChildViewById(rootView, id);
            if (controlHdrOff == null) {
                break missingId;
            }

            id = AppResources.Id.control_hdr_on;
            ConstraintLayout controlHdrOn = ViewBindings.findChildViewById(rootView, id);
            if (controlHdrOn == null) {
                break missingId;
            }

            id = AppResources.Id.rv_hdr_off_hour_list;
            RecyclerView rvHdrOffHourList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOffHourList == null) {
                break missingId;
            }

            id = AppResources.Id.rv_hdr_off_min_list;
            RecyclerView rvHdrOffMinList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOffMinList == null) {
                break missingId;
            }

            id = AppResources.Id.rv_hdr_off_second_list;
            RecyclerView rvHdrOffSecondList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOffSecondList == null) {
                break missingId;
            }

            id = AppResources.Id.rv_hdr_on_hour_list;
            RecyclerView rvHdrOnHourList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOnHourList == null) {
                break missingId;
            }

            id = AppResources.Id.rv_hdr_on_min_list;
            RecyclerView rvHdrOnMinList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOnMinList == null) {
                break missingId;
            }

            id = AppResources.Id.rv_hdr_on_second_list;
            RecyclerView rvHdrOnSecondList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOnSecondList == null) {
                break missingId;
            }

            // Other layouts in this package use the same toolbar ID, but the search is limited to
            // this root, so only this layout's toolbar is bound.
            id = AppResources.Id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.Id.tv_hdr_off;
            TextView tvHdrOff = ViewBindings.findChildViewById(rootView, id);
            if (tvHdrOff == null) {
                break missingId;
            }

            id = AppResources.Id.tv_hdr_on;
            TextView tvHdrOn = ViewBindings.findChildViewById(rootView, id);
            if (tvHdrOn == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A wrong root type therefore shows
            // up as ClassCastException, not as a missing-view message.
            return new ActHdrTimePickerBinding((LinearLayout) rootView, btnOk, controlCommit,
                    controlHdrOff, controlHdrOn, rvHdrOffHourList, rvHdrOffMinList,
                    rvHdrOffSecondList, rvHdrOnHourList, rvHdrOnMinList, rvHdrOnSecondList,
                    toolbar, tvHdrOff, tvHdrOn);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // gives a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
