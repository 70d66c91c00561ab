/*
 * A row with a selectable text and a clear action that appears only while there is text. Taps on
 * the text are passed to the listener's onClick, which can set the picked value back through
 * setText. Tapping the clear action empties the text, which hides the action again, and then
 * reports onCleared.
 */
package anda.travel.driver.widget.select;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择行：点击文字选择，点击“清除”清空已选内容
 */
public class SelectView extends LinearLayout {

    public interface ActionListener {
        void onClick(SelectView view);

        void onCleared(SelectView view);
    }

    private final TextView mTvText;
    private final TextView mTvAction;
    private ActionListener mListener;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvText = new TextView(context);
        mTvAction = new TextView(context);
        mTvAction.setText("清除");
        // Hidden from the start because the text begins empty; setText keeps the action in step
        // afterwards.
        mTvAction.setVisibility(GONE);
        addView(mTvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTvAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvText.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(this);
            }
        });
        mTvAction.setOnClickListener(v -> {
            // The row is cleared before onCleared runs, so the listener already sees an empty text
            // and a hidden action.
            setText("");
            if (mListener != null) {
                mListener.onCleared(this);
            }
        });
    }

    public void setOnActionListener(ActionListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        mTvText.setText(text);
        // Null and empty text both hide the clear action.
        mTvAction.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
