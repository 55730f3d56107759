package app.util;

import android.graphics.Bitmap;

/**
 * Scales a picture to a size; null when it cannot.
 */
public final class BitmapScaler {
    public static final Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
