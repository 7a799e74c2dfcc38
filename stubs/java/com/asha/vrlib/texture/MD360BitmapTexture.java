/*
 * Stand-in for MD360Player4Android (not served by the registry): the picture texture of a
 * 360-degree photo; its callback takes the bitmap the app loads. Only what the app calls.
 */
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public class MD360BitmapTexture {
    public interface Callback {
        void texture(Bitmap bitmap);
    }
}
