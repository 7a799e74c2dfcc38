/*
 * Holds typed references to the act_hdr_time_picker layout: two matching groups, each with three
 * RecyclerViews, a ConstraintLayout and a TextView, plus a toolbar, an ImageButton and a
 * FrameLayout. The inflate overloads create the tree from the layout resource and pass it to bind,
 * which looks up all thirteen children by id in a fixed order. The holder is built only once every
 * lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.lornenex.pro.dvr.vantrue.databinding;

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

import com.solleza.vantrue.R;
import com.lordenor.lib.widget.AppToolbar;

public final class ActHdrTimePickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageButton btnOk;

    @NonNull
    public final FrameLayout controlCommit;

    @NonNull
    public final ConstraintLayout controlHdrOff;

    @NonNull
    public final ConstraintLayout controlHdrOn;

    /**
     * The six RecyclerView fields form an off trio and an on trio, each named for hour, minute and
     * second; this class only holds them and sets no adapters or layout managers.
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
     * The constructor stores the views as given, without checks; bind is the path that ensures
     * each argument is non-null and was found under rootView.
     */
    public ActHdrTimePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnOk,
            @NonNull FrameLayout controlCommit, @NonNull ConstraintLayout controlHdrOff,
            @NonNull ConstraintLayout controlHdrOn, @NonNull RecyclerView rvHdrOffHourList,
            @NonNull RecyclerView rvHdrOffMinList, @NonNull RecyclerView rvHdrOffSecondList,
            @NonNull RecyclerView rvHdrOnHourList, @NonNull RecyclerView rvHdrOnMinList,
            @NonNull RecyclerView rvHdrOnSecondList, @NonNull AppToolbar toolbar,
            @NonNull TextView tvHdrOff, @NonNull TextView tvHdrOn) {
        this.root = rootView;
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

    /**
     * Returns the LinearLayout that bind cast from the inflated root, narrowing ViewBinding's View
     * return type so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not applied to any container
     * until the caller adds it.
     */
    @NonNull
    public static ActHdrTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies layout parameters during inflation; it must be non-null
     * when attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static ActHdrTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_hdr_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHdrTimePickerBinding bind(@NonNull View rootView) {
        // id tracks the lookup currently being tried, so after a break it names the failing view;
        // lookups run in the order listed, so if both tv_hdr_off and tv_hdr_on are missing, only
        // tv_hdr_off is reported.
        int id;
        missingId: {
            id = R.id.btn_ok;
            // findChildViewById's return type is inferred from the variable, so a view with this
            // id but a different class fails with ClassCastException at the assignment, not with a
            // break.
            ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.control_commit;
            FrameLayout controlCommit = ViewBindings.findChildViewById(rootView, id);
            if (controlCommit == null) {
                break missingId;
            }

            id = R.id.control_hdr_off;
            ConstraintLayout controlHdrOff = ViewBindings.findChildViewById(rootView, id);
            if (controlHdrOff == null) {
                break missingId;
            }

            id = R.id.control_hdr_on;
            ConstraintLayout controlHdrOn = ViewBindings.findChildViewById(rootView, id);
            if (controlHdrOn == null) {
                break missingId;
            }

            id = R.id.rv_hdr_off_hour_list;
            RecyclerView rvHdrOffHourList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOffHourList == null) {
                break missingId;
            }

            id = R.id.rv_hdr_off_min_list;
            RecyclerView rvHdrOffMinList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOffMinList == null) {
                break missingId;
            }

            id = R.id.rv_hdr_off_second_list;
            RecyclerView rvHdrOffSecondList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOffSecondList == null) {
                break missingId;
            }

            id = R.id.rv_hdr_on_hour_list;
            RecyclerView rvHdrOnHourList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOnHourList == null) {
                break missingId;
            }

            id = R.id.rv_hdr_on_min_list;
            RecyclerView rvHdrOnMinList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOnMinList == null) {
                break missingId;
            }

            id = R.id.rv_hdr_on_second_list;
            RecyclerView rvHdrOnSecondList = ViewBindings.findChildViewById(rootView, id);
            if (rvHdrOnSecondList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_hdr_off;
            TextView tvHdrOff = ViewBindings.findChildViewById(rootView, id);
            if (tvHdrOff == null) {
                break missingId;
            }

            id = R.id.tv_hdr_on;
            TextView tvHdrOn = ViewBindings.findChildViewById(rootView, id);
            if (tvHdrOn == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActHdrTimePickerBinding((LinearLayout) rootView, btnOk, controlCommit,
                    controlHdrOff, controlHdrOn, rvHdrOffHourList, rvHdrOffMinList,
                    rvHdrOffSecondList, rvHdrOnHourList, rvHdrOnMinList, rvHdrOnSecondList,
                    toolbar, tvHdrOff, tvHdrOn);
        }
        // getResourceName returns the full name in the form package:id/entry, and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
