/*
 * A clickable view that flips its own selected state on each tap and reports the new state to an
 * optional listener. It draws nothing itself, so its look depends on the background set on it.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换选中状态
 */
public class SwitchView extends View {

    public interface SelectListener {
        void onSelected(boolean selected);
    }

    private SelectListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum height of 24 dp, converted to pixels with the display density.
        setMinimumHeight((int) (24 * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> {
            // The state is flipped before the listener runs, so the listener gets the new value.
            setSelected(!isSelected());
            if (mListener != null) {
                mListener.onSelected(isSelected());
            }
        });
    }

    public void setOnSelectListener(SelectListener listener) {
        mListener = listener;
    }
}
