/*
 * A LinearLayout that gives BaseLayoutHelper control of its size limits, corner radius, hidden
 * corner side and shadow. Each constructor builds the helper from the XML attributes. onMeasure
 * caps the parent's specs with the maximums before the normal linear measure, then measures once
 * more at the minimum size when the result fell short. All other interface methods forward to the
 * helper, which changes the elevation, outline and clipping of this view.
 */
package anda.travel.driver.widget.layout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 一个 LinearLayout，它的功能受 LayoutHelper 加持，指定宽高、加数层阴影、加圆角都是分分钟的事，就当是 xml 里能用的 Java 工具类
 * 
 */
public class BaseLinearLayout extends LinearLayout implements IBaseLayout {

    /**
     * Created in every constructor right after super returns, so it exists before the first
     * measure.
     */
    private BaseLayoutHelper layoutHelper;

    public BaseLinearLayout(Context context) {
        super(context);
        initLayoutHelper(context, null, 0);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayoutHelper(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutHelper(context, attrs, defStyleAttr);
    }

    private void initLayoutHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        layoutHelper = new BaseLayoutHelper(context, attrs, defStyleAttr, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxHeight 120, a parent offering AT_MOST 400 becomes AT_MOST 120 and EXACTLY 400
        // becomes EXACTLY 120. A spec of 120 or less is untouched.
        widthMeasureSpec = layoutHelper.limitWidthSpec(widthMeasureSpec);
        heightMeasureSpec = layoutHelper.limitHeightSpec(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the width is not fixed and the children measured below minWidth, the spec becomes
        // EXACTLY minWidth. For example, 40px measured with minWidth 80 triggers a second pass at
        // exactly 80.
        int widthSpec = layoutHelper.clampWidthSpec(widthMeasureSpec, getMeasuredWidth());
        int heightSpec = layoutHelper.clampHeightSpec(heightMeasureSpec, getMeasuredHeight());
        // The second pass runs only when a spec actually changed.
        if (widthMeasureSpec != widthSpec || heightMeasureSpec != heightSpec) {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    public boolean setMaxWidth(int maxWidth) {
        // Relayout and redraw are requested only when the value changed, yet true is returned
        // either way.
        if (layoutHelper.setMaxWidth(maxWidth)) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public boolean setMaxHeight(int maxHeight) {
        if (layoutHelper.setMaxHeight(maxHeight)) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public void setShadowElevation(int shadowElevation) {
        // The helper ignores an equal value and otherwise reapplies the elevation and refreshes
        // the outline.
        layoutHelper.setShadowElevation(shadowElevation);
    }

    @Override
    public int getShadowElevation() {
        return layoutHelper.getShadowElevation();
    }

    @Override
    public void setShadowAlpha(float shadowAlpha) {
        layoutHelper.setShadowAlpha(shadowAlpha);
    }

    @Override
    public float getShadowAlpha() {
        return layoutHelper.getShadowAlpha();
    }

    @Override
    public void setShadowColor(int shadowColor) {
        layoutHelper.setShadowColor(shadowColor);
    }

    @Override
    public int getShadowColor() {
        return layoutHelper.getShadowColor();
    }

    @Override
    public void setRadius(int radius) {
        layoutHelper.setRadius(radius);
    }

    @Override
    public void setRadiusAndHideSide(int radius, int hideRadiusSide) {
        layoutHelper.setRadiusAndHideSide(radius, hideRadiusSide);
    }

    @Override
    public int getRadius() {
        return layoutHelper.getRadius();
    }

    @Override
    public void setHideRadiusSide(int hideRadiusSide) {
        // Goes through setRoundStyle in the helper, which sets elevation to 0 while a side is
        // hidden.
        layoutHelper.setHideRadiusSide(hideRadiusSide);
    }

    @Override
    public int getHideRadiusSide() {
        return layoutHelper.getHideRadiusSide();
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        layoutHelper.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    @Override
    public void setRadiusSideAndShadow(int radius, int hideRadiusSide, int shadowElevation, float shadowAlpha) {
        layoutHelper.setRadiusSideAndShadow(radius, hideRadiusSide, shadowElevation, shadowAlpha);
    }

    @Override
    public void setRoundStyle(int radius, int hideRadiusSide, int shadowElevation, int shadowColor, float shadowAlpha) {
        layoutHelper.setRoundStyle(radius, hideRadiusSide, shadowElevation, shadowColor, shadowAlpha);
    }

}
