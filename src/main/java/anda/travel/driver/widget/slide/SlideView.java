package anda.travel.driver.widget.slide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A bar the driver slides to the right to confirm a step. A slide over half the width fires the
 * listener once; reset() arms it again.
 */
public class SlideView extends TextView {

    public interface OnSlideListener {
        void onSlide();
    }

    private OnSlideListener listener;
    private float downX;
    private boolean fired;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    public void reset() {
        fired = false;
        setEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!fired && event.getX() - downX > getWidth() / 2f) {
                    fired = true;
                    setEnabled(false);
                    if (listener != null) listener.onSlide();
                }
                return true;
            default:
                return true;
        }
    }
}
