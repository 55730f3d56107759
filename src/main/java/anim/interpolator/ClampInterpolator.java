/*
 * Passes progress through unchanged but never returns more than 1.
 */
package anim.interpolator;

public final class ClampInterpolator implements EaseCurve {
    @Override
    public float getInterpolation(float f) {
        return Math.min(f, 1.0f);
    }
}
