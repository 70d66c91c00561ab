/*
 * Draws three evenly spaced outline circles around the view's centre; the outermost touches the
 * nearer pair of edges.
 */
package anda.travel.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 听单雷达：同心圆
 */
public class RadarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x8800A0E9);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        // Example: a 300 by 200 view gives radii 33.3, 66.7 and 100 around (150, 100).
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, max * i / 3, paint);
        }
    }
}
