/*
 * Glide target that takes a loaded wallpaper bitmap for the fullscreen dream. It scales the bitmap
 * to the device's smallest screen width in pixels, with a height that keeps its aspect ratio. It
 * then sets the result as a tiled background on the dream's main view.
 */
package dream.wallpaper;

import app.AdUtils;
import app.util.BitmapScaler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calmetor.awesome_clock_ace.dream.FullscreenDream;

public final class WallpaperTarget extends CustomTarget {
    public final FullscreenDream dream;

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap resource = (Bitmap) obj;
        Context applicationContext = this.dream.getApplicationContext();
        Resources resources = applicationContext.getResources();
        // smallestScreenWidthDp is the smaller screen dimension in dp, so the target width is the
        // same in portrait and landscape.
        int smallestWidthDp = resources.getConfiguration().smallestScreenWidthDp;
        // A zero or negative bitmap width becomes 1, so the division below never uses a
        // non-positive width.
        int width = resource.getWidth() <= 0 ? 1 : resource.getWidth();
        int targetWidth = AdUtils.dpToPx(smallestWidthDp);
        // Keeps the aspect ratio: a 200x300 bitmap with targetWidth 600 gives 300 * 600 / 200 = 900.
        float height = (((float) resource.getHeight()) * ((float) targetWidth)) / ((float) width);
        Bitmap scaled = BitmapScaler.scale(resource, targetWidth, (int) height);
        // If scaling returns null, the background stays as it was.
        if (scaled != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.dream.getResources(), scaled);
            // REPEAT on both axes tiles the bitmap whenever the view is larger than it, for
            // example a view taller than the computed height.
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            bitmapDrawable.setTileModeXY(tileMode, tileMode);
            this.dream.getMainView().setBackgroundDrawable(bitmapDrawable);
        }
    }

    /**
     * Nothing is held that needs releasing, so the background set earlier stays on the view.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    public WallpaperTarget(FullscreenDream dream2) {
        this.dream = dream2;
    }
}
