/*
 * Parcelable wrapper that stacks a view id string on top of the parent's saved state, so the id
 * survives a configuration change such as rotation. The superState constructor builds it when
 * saving; CREATOR rebuilds it through the Parcel constructor.
 */
package com.lordenor.lib.mvp.delegate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * 保存存储在屏幕旋转的current mvp id的包装类
 **/
public class SavedState extends AbsSavedState {

    private String mViewId;

    public SavedState(Parcelable superState, String mosbyViewId) {
        super(superState);
        mViewId = mosbyViewId;
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {

        @Override
        public SavedState createFromParcel(Parcel source) {
            // With no loader given, this class's own loader is used to read the parent state.
            return new SavedState(source, SavedState.class.getClassLoader());
        }

        @Override
        public SavedState createFromParcel(Parcel source, ClassLoader loader) {
            // A null loader falls back to this class's loader so the parent state can still be
            // unmarshalled.
            if (loader == null) {
                loader = SavedState.class.getClassLoader();
            }
            return new SavedState(source, loader);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    public String getViewId() {
        return mViewId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(mViewId);
    }

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Reads after the parent so the Parcel position matches writeToParcel, which writes the
        // parent state first and then the id.
        mViewId = in.readString();
    }

}
