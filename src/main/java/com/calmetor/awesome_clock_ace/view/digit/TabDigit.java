/*
 * Draws one flip card: a rounded tile clipped into upper and lower halves, with the text centred
 * across the fold. setText keeps the old text in previous and runs a 600 ms ValueAnimator that
 * drives progress from 0 to 1. While progress is below 1, onDraw shows the new upper half and the
 * old lower half, and draws a rotating half on top through a RotationMatrices matrix. setStyle
 * supplies colours, pictures, font and easing; the paints are shaded again on each draw because
 * the card rectangle follows the view size.
 */
package com.calmetor.awesome_clock_ace.view.digit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import com.calmetor.awesome_clock_ace.adapter.MultiColorBean;
import com.calmetor.awesome_clock_ace.adapter.MultiColorItemType;

import java.io.IOException;
import java.io.InputStream;

import anim.interpolator.EaseCurve;
import app.view.transform.RotationMatrices;

/**
 * One flip card showing two characters. A new text flips the upper half down over the old one.
 */
public class TabDigit extends View {
    public int digitMode;

    private String text = "";
    private String previous = "";
    /**
     * 1 means at rest; anything below 1 is a flip in progress.
     */
    private float progress = 1f;
    private ValueAnimator flip;
    private int padding;
    private int textSize;
    private float fontScale = 1f;
    private int threeDEffect = 1;
    private EaseCurve interpolator;
    private MultiColorBean textBean;
    private MultiColorBean tileBean;
    private Bitmap textPicture;
    private Bitmap tilePicture;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the thin translucent line across the fold.
     */
    private final Paint gapPaint = new Paint();
    private final Matrix matrix = new Matrix();
    private final RectF card = new RectF();

    public TabDigit(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // An alpha of 0x66 out of 0xFF, about 40 % opaque black.
        gapPaint.setColor(0x66000000);
    }

    public String getText() {
        return text;
    }

    /** Gap in pixels between the card and the edges of this view. */
    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    /** Text size in pixels before the font's scale; 0 fits the text to the card. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setStyle(MultiColorBean textBean, MultiColorBean tileBean, Typeface typeface, float scale,
                         float spacing, EaseCurve interpolator, int threeDEffect) {
        this.textBean = textBean;
        this.tileBean = tileBean;
        textPicture = load(textBean);
        tilePicture = load(tileBean);
        textPaint.setTypeface(typeface);
        textPaint.setLetterSpacing(spacing);
        this.fontScale = scale;
        this.interpolator = interpolator;
        this.threeDEffect = threeDEffect;
        invalidate();
    }

    /** Shows value; with animate a changed value flips in. */
    public void setText(String value, boolean animate) {
        // An equal value returns before previous is touched, so a repeated tick never restarts a
        // flip.
        if (value.equals(text)) {
            return;
        }
        previous = text;
        text = value;
        // A running flip is cancelled, so its update listener stops writing progress before it is
        // reset.
        if (flip != null) {
            flip.cancel();
        }
        progress = 1f;
        // With animate off, or before setStyle has supplied an interpolator, the change is instant
        // and progress stays at 1.
        if (animate && interpolator != null) {
            flip = ValueAnimator.ofFloat(0f, 1f);
            flip.setDuration(600);
            // A method reference turns the EaseCurve into the animator's TimeInterpolator.
            flip.setInterpolator(interpolator::getInterpolation);
            flip.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            // Setting 0 before start() makes the first frame show the start of the flip.
            progress = 0f;
            flip.start();
        }
        invalidate();
    }

    /** The picture of a PICTURE bean (an asset), else null. */
    private Bitmap load(MultiColorBean bean) {
        // Null and non-picture beans have no bitmap; paintWith then falls back to their colours.
        if (bean == null || bean.getType() != MultiColorItemType.PICTURE) {
            return null;
        }
        // Removing the asset URI prefix leaves a path inside the assets folder; an unreadable file
        // gives null.
        try (InputStream in = getContext().getAssets().open(bean.getPicturePath().replace("file:///android_asset/", ""))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Plain colour, vertical gradient or picture of bean, laid over the card. */
    private void paintWith(Paint paint, MultiColorBean bean, Bitmap picture) {
        // Clearing the shader first lets a switch from gradient or picture back to a plain colour
        // take effect.
        paint.setShader(null);
        if (bean == null) {
            return;
        }
        if (bean.getType() == MultiColorItemType.GRADIENT_COLOR) {
            // The gradient runs from card top to card bottom with its colours evenly spaced,
            // rebuilt each draw because card changes with the size.
            paint.setShader(new LinearGradient(0, card.top, 0, card.bottom, bean.getColors(), null, Shader.TileMode.CLAMP));
        } else if (picture != null) {
            paint.setShader(new BitmapShader(picture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else if (bean.getType() != MultiColorItemType.PICTURE) {
            paint.setColor(bean.getColors()[0]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The card is square unless the parent gives less height: a width of 200 with at most 150
        // in height measures 200 × 150, and an unspecified height gives 200 × 200.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by padding on every side.
        card.set(padding, padding, getWidth() - padding, getHeight() - padding);
        paintWith(textPaint, textBean, textPicture);
        paintWith(tilePaint, tileBean, tilePicture);
        // A size of 0 means 80 % of the card height, times the font's scale: a 100 px card with a
        // scale of 1.1 gets 88 px text.
        textPaint.setTextSize((textSize > 0 ? textSize : card.height() * 0.8f) * fontScale);

        // A progress of 0 to 1 maps to 0 to 180 degrees.
        float angle = progress * 180f;
        drawHalf(canvas, text, true);
        // The lower half keeps the old text until the flip ends.
        drawHalf(canvas, progress < 1f ? previous : text, false);
        if (progress < 1f) {
            // the old upper half turns down to 90 degrees, then the new lower half lands
            RotationMatrices.configureMatrix(matrix, angle < 90f ? (int) -angle : (int) (180f - angle), threeDEffect);
            // The pre- and post-translations move the rotation's pivot to the card centre.
            matrix.preTranslate(-card.centerX(), -card.centerY());
            matrix.postTranslate(card.centerX(), card.centerY());
            canvas.save();
            canvas.concat(matrix);
            drawHalf(canvas, angle < 90f ? previous : text, angle < 90f);
            canvas.restore();
        }
        // A 2 px line is drawn over the fold.
        canvas.drawRect(card.left, card.centerY() - 1, card.right, card.centerY() + 1, gapPaint);
    }

    private void drawHalf(Canvas canvas, String value, boolean upper) {
        canvas.save();
        canvas.clipRect(card.left, upper ? card.top : card.centerY(), card.right, upper ? card.centerY() : card.bottom);
        float radius = card.width() * 0.08f;
        canvas.drawRoundRect(card, radius, radius, tilePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyphs vertically on the card.
        canvas.drawText(value, card.centerX(), card.centerY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
        canvas.restore();
    }
}
