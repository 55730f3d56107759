/*
 * Contract for turning a progress value into an eased output value.
 */
package anim.interpolator;

public interface EaseCurve {
    float getInterpolation(float f);
}
