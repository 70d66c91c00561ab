/*
 * A slide-to-confirm bar: a hint text fills the view and a 56 dp coloured thumb sits at its left
 * edge. onTouchEvent drags the thumb with the finger. Releasing at 90 percent of the track or more
 * snaps it to the end, marks the bar done and calls the listener; a shorter release or a cancel
 * sends it back.
 */
package anda.travel.driver.widget.slide;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Slide-to-confirm bar: dragging the thumb to the right end fires the listener once, until reset().
 */
public class SlideView extends FrameLayout {

    private final TextView mTvHint;
    private final View mThumb;
    private OnSlideListener listener;
    /**
     * True only between a down inside the thumb and the following up or cancel.
     */
    private boolean dragging;
    private boolean done;
    /**
     * x of the down event; the thumb moves by how far the finger has gone from it.
     */
    private float downX;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvHint = new TextView(context);
        mTvHint.setText("向右滑动确认");
        mTvHint.setGravity(Gravity.CENTER);
        addView(mTvHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumb = new View(context);
        mThumb.setBackgroundColor(Color.parseColor("#3F7CFF"));
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(mThumb, new LayoutParams(size, LayoutParams.MATCH_PARENT));
    }

    public void setText(String text) {
        mTvHint.setText(text);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    public void reset() {
        done = false;
        dragging = false;
        mThumb.setTranslationX(0);
    }

    private float maxOffset() {
        // Track length: the view width minus the thumb width, never negative.
        return Math.max(0, getWidth() - mThumb.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (done || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb sits at the left edge whenever a drag can start, so a down is accepted
                // only within its width from the left. Returning false for other downs leaves the
                // gesture to the parent.
                dragging = event.getX() <= mThumb.getWidth();
                downX = event.getX();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped to the range 0 to maxOffset, so dragging left of the start or past
                    // the end keeps the thumb on the track.
                    mThumb.setTranslationX(Math.min(maxOffset(), Math.max(0, event.getX() - downX)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Example: a width of 400 and a thumb of 100 give a track of 300, so a release at
                // 270 or more confirms. A cancel never confirms, whatever the offset.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mThumb.getTranslationX() >= maxOffset() * 0.9f) {
                    done = true;
                    mThumb.setTranslationX(maxOffset());
                    if (listener != null) listener.onSlide();
                } else {
                    mThumb.setTranslationX(0);
                }
                return true;
            default:
                return dragging;
        }
    }

    public interface OnSlideListener {
        void onSlide();
    }
}
