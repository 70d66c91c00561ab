/*
 * Builds three equal-width text cells, minus, number and plus, and keeps the number in value.
 * Every change, whether a tap or a call from outside, goes through setCurrentValue, which clamps
 * the value, updates the text and tells the change listener. The centre cell only reports its
 * click, so the caller can collect a number and pass it back through setCurrentValue.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A whole-number fee between a minus and a plus button; tapping the number asks for a typed value.
 */
public class PlusMinusView extends LinearLayout {

    private final TextView mTvValue;
    private int value;
    private CenterListener centerListener;
    private ChangeListener changeListener;

    public PlusMinusView(Context context) {
        this(context, null);
    }

    public PlusMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button("－");
        // Shows 0 to match the field's default before any set.
        mTvValue = button("0");
        TextView plus = button("＋");
        // At 0, minus asks for -1, which is clamped back to 0 and still notifies.
        minus.setOnClickListener(v -> setCurrentValue(value - 1));
        plus.setOnClickListener(v -> setCurrentValue(value + 1));
        mTvValue.setOnClickListener(v -> {
            if (centerListener != null) centerListener.onCenterClick();
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Padding is in pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /**
     * Fees are never negative: a lower value is taken as 0.
     */
    public void setCurrentValue(int value) {
        this.value = Math.max(0, value);
        mTvValue.setText(String.valueOf(this.value));
        // Fires on every call, even when the value is unchanged.
        if (changeListener != null) changeListener.onChange(this.value);
    }

    public int getCurrentValue() {
        return value;
    }

    public void setCenterListener(CenterListener listener) {
        this.centerListener = listener;
    }

    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    public interface CenterListener {
        void onCenterClick();
    }

    public interface ChangeListener {
        void onChange(int value);
    }
}
