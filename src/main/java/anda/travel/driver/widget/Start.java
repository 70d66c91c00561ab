/*
 * Draws a row of five stars whose fill follows a level from 0 to 5. setLevel clamps the value and
 * requests a redraw. onDraw builds each star's outline into the shared star path with buildStar,
 * paints it grey, then paints it again in the fill colour, clipped to the filled fraction of its
 * cell.
 */
package anda.travel.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, filled up to the level (0 to 5, halves drawn as half stars).
 */
public class Start extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private double level;

    public Start(Context context) {
        super(context);
    }

    public Start(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(double level) {
        this.level = Math.max(0, Math.min(STARS, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell. Its side is the smaller of the view height and a fifth of
        // the width, so the stars never overflow either dimension; cells start at the left edge.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            buildStar(i * size + size / 2, getHeight() / 2f, size / 2);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // Fraction of this star to fill. With level 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and is clipped to the left half of its cell, and star 4 gets -0.5 and stays grey.
            double fill = Math.min(1, level - i);
            if (fill > 0) {
                // The clip is saved and restored so it limits only this star's second paint.
                canvas.save();
                canvas.clipRect(i * size, 0, (float) (i * size + size * fill), getHeight());
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart, starting straight up. Even ones lie on the outer
            // radius and odd ones at 0.4 of it, forming points and notches; y is subtracted
            // because canvas y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
