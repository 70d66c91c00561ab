/*
 * Adds nothing to AppCompatTextView beyond the two standard constructors, one for creation in code
 * and one for inflation from XML, so it behaves as that class does.
 */
package anda.travel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view for the order detail's extra lines.
 */
public class TextViewPlus extends AppCompatTextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
