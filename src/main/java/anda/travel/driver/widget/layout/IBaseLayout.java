/*
 * The contract shared by BaseLayoutHelper and the two base layouts for size caps, corner radius, a
 * hidden corner side and shadow settings. The SIDE constants name the side whose two corners are
 * left square, and SIDE_NONE rounds all four corners. HideRadiusSide marks parameters and return
 * values that must be one of these constants for lint checks. Its source retention means nothing
 * of it remains at run time.
 */
package anda.travel.driver.widget.layout;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IBaseLayout {
    //不设置任何边
    int SIDE_NONE = 0;
    //顶部
    int SIDE_TOP = 1;
    //右侧
    int SIDE_RIGHT = 2;
    //底部
    int SIDE_BOTTOM = 3;
    //左侧
    int SIDE_LEFT = 4;


    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BaseLayoutHelper.SIDE_NONE,
             BaseLayoutHelper.SIDE_TOP,
             BaseLayoutHelper.SIDE_RIGHT,
             BaseLayoutHelper.SIDE_BOTTOM,
             BaseLayoutHelper.SIDE_LEFT})
    @interface HideRadiusSide {
    }

    /**
     * The helper returns whether the value changed; the two layouts return true in every case.
     */
    boolean setMaxWidth(int maxWidth);

    boolean setMaxHeight(int maxHeight);

    int getShadowElevation();

    float getShadowAlpha();

    int getShadowColor();

    void setShadowElevation(int elevation);

    void setShadowAlpha(float shadowAlpha);

    void setShadowColor(int shadowColor);

    @HideRadiusSide
    void setHideRadiusSide(int hideRadiusSide);

    @HideRadiusSide
    int getHideRadiusSide();

    /**
     * A radius of 0 or less means square corners and turns off clipping to the outline.
     */
    void setRadius(int radius);

    void setRadiusAndHideSide(int radius, @HideRadiusSide int hideRadiusSide);

    int getRadius();

    void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha);

    void setRadiusSideAndShadow(int radius, @HideRadiusSide int hideRadiusSide, int shadowElevation, float shadowAlpha);

    void setRoundStyle(int radius, @HideRadiusSide int hideRadiusSide, int shadowElevation, int shadowColor, float shadowAlpha);
}
