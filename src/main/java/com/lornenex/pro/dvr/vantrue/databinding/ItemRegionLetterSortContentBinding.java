/*
 * Binds item_region_letter_sort_content, a layout made of a single TextView, and exposes that one
 * view both as rootView and as letterContent. Both inflate overloads create the view and call
 * bind, which only rejects null and casts, with no lookup by id.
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

public final class ItemRegionLetterSortContentBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView letterContent;

    /**
     * bind passes the same TextView for both arguments; the constructor itself accepts any pair.
     */
    public ItemRegionLetterSortContentBinding(@NonNull TextView rootView,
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
    public static ItemRegionLetterSortContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionLetterSortContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used to build the root's layout params; attachment is done separately below.
        View root = inflater.inflate(R.layout.item_region_letter_sort_content, parent, false);
        // attachToParent true needs a non-null parent, else NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionLetterSortContentBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since a null would otherwise pass the cast and end up in the
        // binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root itself, not a child: ClassCastException if it is not a TextView.
        TextView letterContent = (TextView) rootView;

        return new ItemRegionLetterSortContentBinding((TextView) rootView, letterContent);
    }
}
