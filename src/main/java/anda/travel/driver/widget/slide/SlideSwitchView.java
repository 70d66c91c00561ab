/*
 * A SlideSwitch that takes its change listener through its own interface and passes position
 * changes on unchanged.
 */
package anda.travel.driver.widget.slide;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 听单模式滑块：各段文字取自 android:entries
 */
public class SlideSwitchView extends SlideSwitch {

    public interface SlideSwitchChangeListener {
        void onPositionChanged(int position);
    }

    public SlideSwitchView(Context context) {
        super(context);
    }

    public SlideSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListener(SlideSwitchChangeListener listener) {
        // Adapts the listener to the parent's OnChangeListener by method reference. A null
        // listener throws here, because the method reference needs its receiver.
        super.setOnChangeListener(listener::onPositionChanged);
    }
}
