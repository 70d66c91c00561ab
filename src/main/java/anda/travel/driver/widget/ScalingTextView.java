/*
 * Stacks a title TextView over a content TextView in a vertical layout. expand and collapse only
 * switch the content's visibility. Nothing here toggles it, so the caller decides when to, using
 * the title's click.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title line that, when expanded, shows its content below it.
 */
public class ScalingTextView extends LinearLayout {

    public interface ClickListener {
        void onClick();
    }

    private final TextView titleView;
    private final TextView contentView;

    public ScalingTextView(Context context) {
        this(context, null);
    }

    public ScalingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setPadding(24, 24, 24, 24);
        contentView = new TextView(context);
        contentView.setPadding(24, 0, 24, 24);
        addView(titleView);
        addView(contentView);
        // Starts collapsed; GONE also takes the content out of the layout.
        collapse();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void expand() {
        contentView.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        contentView.setVisibility(View.GONE);
    }

    public void setOnClickListener(ClickListener listener) {
        // An overload, not View's setOnClickListener: only the title reacts, and each call
        // replaces the previous listener.
        titleView.setOnClickListener(v -> listener.onClick());
    }
}
