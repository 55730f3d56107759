/*
 * Draws a wheel of text items around the vertical centre, each item taking lineSpacingMultiplier
 * times the text height. The selected item comes from initPosition plus the whole items in
 * totalScrollY, wrapped when loopEnabled is on and clamped otherwise. A touch down cancels any
 * scheduled scroll task, a move adds the finger's travel, and an up or cancel calls smoothScroll,
 * which schedules SmoothScrollTask every 10 ms on a single-thread executor. updateScrollState
 * reports each change of state to scrollListener.
 */
package com.calmetor.awesome_clock_ace.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.FlingListener;
import app.wheel.LoopHandler;
import app.wheel.ScrollListener;
import app.wheel.SelectionListener;
import app.wheel.SmoothScrollTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of text items. totalScrollY is the offset in pixels from initPosition; a drag moves it,
 * a fling runs FlingScrollTask, and each ends with SmoothScrollTask snapping to the nearest item.
 */
public class LoopView extends View {
    /**
     * The measured height is five item heights.
     */
    public static final int VISIBLE_ITEMS = 5;

    /**
     * A single thread runs one scroll task at a time, off the main thread; scrollFuture holds the
     * current one so it can be cancelled.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> scrollFuture;
    public final LoopHandler handler = new LoopHandler(this);
    public SelectionListener selectionListener;
    public ScrollListener scrollListener;
    public List<String> items = new ArrayList<>();
    /**
     * Positive values move towards later items, as when the finger moves up.
     */
    public int totalScrollY;
    public int initPosition;
    public boolean loopEnabled = true;
    public float lineSpacingMultiplier = 2.0F;
    public int maxTextHeight;
    public int scrollState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private float lastY;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full text height, rounded up.
        maxTextHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        // With long press off, a long hold still drags.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    public void setInitPosition(int position) {
        initPosition = position;
        // Resetting the offset puts initPosition itself on the centre line.
        totalScrollY = 0;
        invalidate();
    }

    private float itemHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    /** The item under the centre line, counting whole items scrolled past initPosition. */
    public int getSelectedItem() {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        // For example, with items 100 px high, totalScrollY 260 rounds to 3 items; with
        // initPosition 4 that gives 7, which is 7 for 10 looping items, 2 for 5 looping items and
        // 4 for 5 items without looping.
        int position = initPosition + Math.round(totalScrollY / itemHeight());
        // Adding size before the second modulo keeps negative positions in range: −1 becomes size
        // − 1.
        return loopEnabled ? ((position % size) + size) % size : Math.max(0, Math.min(size - 1, position));
    }

    public String getSelectedItemContent() {
        return items.get(getSelectedItem());
    }

    public void cancelFuture() {
        // cancel(true) may interrupt a task that is already running.
        if (scrollFuture != null && !scrollFuture.isCancelled()) {
            scrollFuture.cancel(true);
            scrollFuture = null;
        }
    }

    /** Reports a change of state (0 idle, 1 drag, 2 fling) to scrollListener. */
    public void updateScrollState(int state) {
        // The listener hears only real changes, but scrollState is stored even when no listener is
        // set.
        if (scrollListener != null && state != scrollState) {
            if (state == 0) {
                scrollListener.onScrollFinished(this, state, getSelectedItem(), scrollState);
            } else {
                scrollListener.onScrolled(this, state, getSelectedItem(), state, scrollState);
            }
        }
        scrollState = state;
    }

    /** Snaps to the nearest item; action is the state that led here. */
    public void smoothScroll(int action) {
        cancelFuture();
        float h = itemHeight();
        // Offset is the positive remainder within one item. With h = 100, totalScrollY −130 gives
        // 70, more than half, so the distance is +30, towards −100; 260 gives 60 and +40; 320
        // gives 20 and −20.
        int offset = (int) (((totalScrollY % h) + h) % h);
        int distance = offset > h / 2 ? (int) h - offset : -offset;
        scrollFuture = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, distance), 0L, 10L, TimeUnit.MILLISECONDS);
        // Idle is reported as soon as the snap is scheduled, before the task has moved anything.
        updateScrollState(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the five-item height unless the parent allows less.
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) {
            return;
        }
        float h = itemHeight();
        // Floor, not truncation, so a negative offset picks the item above and shift stays within
        // [0, h).
        int passed = (int) Math.floor(totalScrollY / h);
        float shift = totalScrollY - passed * h;
        float centre = getHeight() / 2F;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // i runs from −3 to 3: the five visible items plus one past each edge, so partly scrolled
        // items are drawn too.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = initPosition + passed + i;
            if (loopEnabled) {
                position = ((position % size) + size) % size;
            } else if (position < 0 || position >= size) {
                continue;
            }
            // With a shift of 30, the centre item is drawn 30 px above the centre line.
            float y = centre + i * h - shift;
            // Only the item within half an item of the centre is black.
            paint.setColor(Math.abs(y - centre) < h / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(position), getWidth() / 2F, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events that FlingListener reports as handled skip the drag code below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw screen coordinates keep the deltas independent of the view's own position.
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The int cast drops sub-pixel travel on each move event.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!loopEnabled) {
                    float h = itemHeight();
                    // Without looping the offset stays between the first and last item: with 10
                    // items, initPosition 4 and h = 100, that is −400 to 500.
                    totalScrollY = (int) Math.max(-initPosition * h, Math.min((items.size() - 1 - initPosition) * h, totalScrollY));
                }
                updateScrollState(1);
                invalidate();
                break;
            default:
                // Up, cancel and any other action snap to the nearest item.
                smoothScroll(1);
                break;
        }
        return true;
    }
}
