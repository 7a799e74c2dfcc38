/*
 * Binds item_region_letter_content, whose root is itself the single TextView, so rootView and
 * letterContent are the same object. inflate creates the view and passes it to bind, which does no
 * id lookup and only checks for null and casts.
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

public final class ItemRegionLetterContentBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView letterContent;

    /**
     * Nothing ties the two arguments together here; bind passes the same view for both.
     */
    public ItemRegionLetterContentBinding(@NonNull TextView rootView,
            @NonNull TextView letterContent) {
        this.rootView = rootView;
        this.letterContent = letterContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionLetterContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionLetterContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding to it happens below when requested.
        View root = inflater.inflate(R.layout.item_region_letter_content, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionLetterContentBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored, giving a binding with
        // null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView letterContent = (TextView) rootView;

        return new ItemRegionLetterContentBinding((TextView) rootView, letterContent);
    }
}
