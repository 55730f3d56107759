/*
 * Maps animation progress to an eased value. The value rises along one parabola up to about
 * 0.7071, then follows three shorter bounce parabolas, and is always capped at 1.
 */
package anim.interpolator;

public final class BounceOutInterpolator implements EaseCurve {

    public final float easeQuad(float f) {
        return f * f * 2.0f;
    }

    @Override
    public float getInterpolation(float f) {
        float curve;
        float value;
        float scale;
        float offset;
        // The plain quadratic applies below 0.7071: for example, 0.5 gives 0.5 * 0.5 * 2 = 0.5,
        // and 0.7071 gives about 1.0.
        if (f < 0.7071f) {
            value = easeQuad(f);
        } else {
            // three successive bounces, each a scaled parabola lifted to its resting height
            if (((double) f) < 0.8581d) {
                curve = easeQuad(f - 0.7826f);
                scale = 17.54f;
                offset = 0.8f;
            } else if (((double) f) < 0.9644d) {
                curve = easeQuad(f - 0.91125f);
                scale = 8.851f;
                offset = 0.95f;
            } else {
                curve = easeQuad(f - 0.9822f);
                scale = 31.5617f;
                offset = 0.98f;
            }

            // At f = 0.8, the first bounce gives 17.54 * 2 * (0.8 - 0.7826)^2 + 0.8, which is
            // about 0.8106.
            value = scale * curve + offset;
        }

        // The cap applies to every branch, so inputs above 1 also end at 1.
        return Math.min(value, 1.0f);
    }
}
