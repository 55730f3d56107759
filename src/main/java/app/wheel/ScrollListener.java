/*
 * Callback contract for a wheel view's scroll progress and scroll end, with positions passed as
 * ints.
 */
package app.wheel;

import com.calmetor.awesome_clock_ace.widget.loopview.LoopView;

public interface ScrollListener {

    void onScrolled(LoopView loopView, int what, int selectedPosition, int current, int previous);

    void onScrollFinished(LoopView loopView, int what, int selectedPosition, int base);
}
