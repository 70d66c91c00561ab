/*
 * A row of equal-width text segments taken from the android:entries attribute, one of which is
 * marked selected. A tap on a segment goes through select, which marks it with setPosition and
 * then notifies the listener. Calling setPosition alone changes the marking without a callback.
 */
package anda.travel.driver.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 多段滑块：各段文字取自 android:entries，点击一段即选中
 */
public class SlideSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onChange(int position);
    }

    private OnChangeListener mListener;
    private int mPosition;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Built from code without attributes, the switch has no segments and no initial selection.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        // getTextArray gives null when entries is not set, and the loop condition then adds no
        // segments.
        CharSequence[] items = array.getTextArray(0);
        array.recycle();
        for (int i = 0; items != null && i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            // Each segment captures its own index. Tapping an already selected segment still
            // reports it.
            item.setOnClickListener(v -> select(position));
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setPosition(0);
    }

    private void select(int position) {
        setPosition(position);
        if (mListener != null) {
            mListener.onChange(position);
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    /**
     * Moves the slider without telling the listener.
     */
    public void setPosition(int position) {
        // There is no range check. An index outside the segments is still stored and returned by
        // getPosition, but it leaves every segment unselected.
        mPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getPosition() {
        return mPosition;
    }
}
