/*
 * Holds the size limits, corner radius, hidden-corner side and shadow settings for a host layout,
 * and applies them to that view through elevation, an outline provider and outline clipping. The
 * host calls limitWidthSpec and limitHeightSpec before measuring, and clampWidthSpec and
 * clampHeightSpec after, measuring again when a spec changed. Every radius and hidden-side setter
 * funnels into setRoundStyle, which stores the values, sets elevation, a new outline provider and
 * clipping on API 21 and later, and then invalidates. The view is held weakly, so once it is
 * collected the steps that touch it are skipped.
 */
package anda.travel.driver.widget.layout;

import anda.travel.driver.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.lang.ref.WeakReference;

/**
 * 在LinearLayout和FrameLayout的基础上做的一些功能拓展，包括：最大宽高、圆角、阴影等。如果有哪些属性对外接口有冲突的话建议：
 * <p/>
 * <ul>
 * <li>先调用 setRadiusAndShadow() 方法；</li>
 * <li>再调用需要的 setXxx() 方法；</li>
 * <li>最后调 invalidate() 方法完成真正需要的 UI 变更及刷新；</li>
 * </ul>
 */
public class BaseLayoutHelper implements IBaseLayout {

    //各角的圆角半径
    private float[] cornerRadii;

    //view宽最大的可能值
    private int maxWidth = 0;
    //view高最大的可能值
    private int maxHeight = 0;
    //view宽最小的可能值
    private int minWidth = 0;
    //view高最小的可能值
    private int minHeight = 0;
    //需要影藏的边
    private int hidleRadiusSide = SIDE_NONE;
    //圆角的半径
    private int radius;
    private int reserveA = 0;
    private int reserveB = 1;
    private int reserveC = 0;
    private Paint paint;
    /**
     * Weak, so the helper does not keep the view alive; every use checks for null first.
     */
    private WeakReference<View> viewRef;

    /**
     * When true, the rounded outline without a hidden side is inset by the view's padding.
     */
    private boolean includePadding = false;
    private PorterDuffXfermode dstOutMode;
    private RectF bounds;
    private Path clipPath = new Path();
    /**
     * Set to 0.6 in the constructor unless an attribute overrides it. It is used as the outline
     * alpha only while elevation is non-zero.
     */
    private float shadowAlpha;
    private int shadowElevation = 0;
    private int shadowColor = Color.BLACK;
    private Context context;

    /**
     * Attributes are read only when some source for them is given. Radius and elevation go into
     * locals and reach the fields only through the final setRadiusSideAndShadow call, which also
     * configures the view. viewRef is assigned before that call so it can find the view.
     */
    public BaseLayoutHelper(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, View view) {
        this.context = context;
        viewRef = new WeakReference<>(view);
        dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        paint = new Paint();
        paint.setAntiAlias(true);
        shadowAlpha = 0.6F;
        bounds = new RectF();
        int radius = 0, shadowElevation = 0;
        if (attributeSet != null || defStyleAttr != 0 || defStyleRes != 0) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.HXLayout, defStyleAttr, defStyleRes);
            int count = array.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = array.getIndex(i);
                if (attr == R.styleable.HXLayout_hx_maxWidth) {
                    this.maxWidth = array.getDimensionPixelSize(attr, this.maxWidth);
                } else if (attr == R.styleable.HXLayout_hx_maxHeight) {
                    this.maxHeight = array.getDimensionPixelSize(attr, this.maxHeight);
                } else if (attr == R.styleable.HXLayout_hx_minWidth) {
                    this.minWidth = array.getDimensionPixelSize(attr, this.minWidth);
                } else if (attr == R.styleable.HXLayout_hx_minHeight) {
                    this.minHeight = array.getDimensionPixelSize(attr, this.minHeight);
                } else if (attr == R.styleable.HXLayout_hx_radius) {
                    radius = array.getDimensionPixelSize(attr, radius);
                } else if (attr == R.styleable.HXLayout_hx_shadowElevation) {
                    shadowElevation = array.getDimensionPixelSize(attr, shadowElevation);
                } else if (attr == R.styleable.HXLayout_hx_shadowAlpha) {
                    this.shadowAlpha = array.getFloat(attr, this.shadowAlpha);
                } else if (attr == R.styleable.HXLayout_hx_shadowColor) {
                    this.shadowColor = array.getColor(attr, Color.BLACK);
                }
            }

            array.recycle();
        }

        // No attribute sets the hidden side, so hidleRadiusSide is still SIDE_NONE at this point.
        setRadiusSideAndShadow(radius, this.hidleRadiusSide, shadowElevation, this.shadowAlpha);
    }

    public BaseLayoutHelper(Context context, AttributeSet attrs, int defStyleAttr, View view) {
        this(context, attrs, defStyleAttr, 0, view);
    }

    /**
     * Returns whether the value changed, so the host can skip relayout. A value of 0 or less turns
     * the cap off in limitWidthSpec.
     */
    public boolean setMaxWidth(int maxWidth) {
        if (this.maxWidth != maxWidth) {
            this.maxWidth = maxWidth;
            return true;
        }
        return false;
    }

    public boolean setMaxHeight(int maxHeight) {
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            return true;
        }
        return false;
    }

    public int getShadowElevation() {
        return this.shadowElevation;
    }

    public float getShadowAlpha() {
        return this.shadowAlpha;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    /**
     * An equal value returns early. Otherwise the view's elevation is set and its outline
     * refreshed, on API 21 and later only.
     */
    public void setShadowElevation(int elevation) {
        if (this.shadowElevation == elevation) return;
        this.shadowElevation = elevation;
        applyElevation();
    }

    /**
     * The outline provider reads this alpha, so the invalidateOutline in applyElevation is what
     * makes the change visible.
     */
    public void setShadowAlpha(float shadowAlpha) {
        if (this.shadowAlpha == shadowAlpha) return;
        this.shadowAlpha = shadowAlpha;
        applyElevation();
    }

    public void setShadowColor(int shadowColor) {
        if (this.shadowColor == shadowColor) return;
        this.shadowColor = shadowColor;
        updateShadowColor(this.shadowColor);
    }

    /**
     * The view exposes shadow-colour setters only from API 28, so on older versions the colour is
     * stored but never applied.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private void updateShadowColor(int shadowColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View view = this.viewRef.get();
            if (view == null) return;
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }

    private void applyElevation() {
        if (isApi21OrLater()) {
            View view = this.viewRef.get();
            if (view == null) return;
            if (this.shadowElevation == 0) {
                view.setElevation(0.0F);
            } else {
                view.setElevation((float) this.shadowElevation);
            }
            view.invalidateOutline();
        }
    }

    private void invalidateView() {
        View view = this.viewRef.get();
        if (view == null) {
            return;
        }
        view.invalidate();
    }

    /**
     * Reapplies every setting with the current radius and shadow values, changing only the side.
     */
    public void setHideRadiusSide(int hideRadiusSide) {
        if (this.hidleRadiusSide == hideRadiusSide) return;
        this.setRadiusSideAndShadow(this.radius, hideRadiusSide, this.shadowElevation, this.shadowAlpha);
    }

    public int getHideRadiusSide() {
        return this.hidleRadiusSide;
    }

    /**
     * Only the radius changes; the current side, elevation and alpha are passed along unchanged.
     */
    public void setRadius(int radius) {
        if (this.radius != radius) {
            this.setRadiusAndShadow(radius, this.shadowElevation, this.shadowAlpha);
        }
    }

    public void setRadiusAndHideSide(int radius, int hideRadiusSide) {
        if (this.radius == radius && hideRadiusSide == this.hidleRadiusSide) return;
        this.setRadiusSideAndShadow(radius, hideRadiusSide, this.shadowElevation, this.shadowAlpha);
    }

    public int getRadius() {
        return this.radius;
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        this.setRadiusSideAndShadow(radius, this.hidleRadiusSide, shadowElevation, shadowAlpha);
    }

    public void setRadiusSideAndShadow(int radius, int hideRadiusSide, int shadowElevation, float shadowAlpha) {
        this.setRoundStyle(radius, hideRadiusSide, shadowElevation, this.shadowColor, shadowAlpha);
    }

    /**
     * Returns without storing anything if the view is gone. cornerRadii is rebuilt only for a
     * positive radius. It holds eight values, two per corner, with the hidden side's two corners
     * at 0, and it is null when no side is hidden. With a radius of 0 or less the previous array
     * is kept.
     */
    public void setRoundStyle(int radius, int hideRadiusSide, int shadowElevation, int shadowColor, float shadowAlpha) {
        View view = this.viewRef.get();
        if (view == null) return;
        this.radius = radius;
        this.hidleRadiusSide = hideRadiusSide;
        if (this.radius > 0) {
            if (hideRadiusSide == SIDE_TOP) {
                this.cornerRadii = new float[]{0.0F,
                                               0.0F,
                                               0.0F,
                                               0.0F,
                                               (float) this.radius,
                                               (float) this.radius,
                                               (float) this.radius,
                                               (float) this.radius};
            } else if (hideRadiusSide == SIDE_RIGHT) {
                this.cornerRadii = new float[]{(float) this.radius,
                                               (float) this.radius,
                                               0.0F,
                                               0.0F,
                                               0.0F,
                                               0.0F,
                                               (float) this.radius,
                                               (float) this.radius};
            } else if (hideRadiusSide == SIDE_BOTTOM) {
                this.cornerRadii = new float[]{(float) this.radius,
                                               (float) this.radius,
                                               (float) this.radius,
                                               (float) this.radius,
                                               0.0F,
                                               0.0F,
                                               0.0F,
                                               0.0F};
            } else if (hideRadiusSide == SIDE_LEFT) {
                this.cornerRadii = new float[]{0.0F,
                                               0.0F,
                                               (float) this.radius,
                                               (float) this.radius,
                                               (float) this.radius,
                                               (float) this.radius,
                                               0.0F,
                                               0.0F};
            } else {
                this.cornerRadii = null;
            }
        }

        this.shadowElevation = shadowElevation;
        this.shadowAlpha = shadowAlpha;
        this.shadowColor = shadowColor;
        // Elevation is forced to 0 while a side is hidden, so a view rounded on only some sides
        // casts no shadow.
        if (isApi21OrLater()) {
            if (this.shadowElevation != 0 && !this.isOneSideHidden()) {
                view.setElevation((float) this.shadowElevation);
            } else {
                view.setElevation(0.0F);
            }

            this.updateShadowColor(this.shadowColor);
            // A new provider is set on each call. It reads the helper's fields whenever the
            // outline is queried, so later changes show once the outline is invalidated.
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void getOutline(View view, Outline outline) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // Before the first layout the size is 0 and the outline is left empty.
                    if (width != 0 && height != 0) {
                        if (isOneSideHidden()) {
                            // 把需要隐藏圆角的一边向外扩出一个半径，使该边的圆角落在视图之外
                            int left = 0;
                            int top = 0;
                            if (hidleRadiusSide == SIDE_LEFT) {
                                left -= BaseLayoutHelper.this.radius;
                            } else if (hidleRadiusSide == SIDE_TOP) {
                                top -= BaseLayoutHelper.this.radius;
                            } else {
                                if (hidleRadiusSide == SIDE_RIGHT) {
                                    width += BaseLayoutHelper.this.radius;
                                } else if (hidleRadiusSide == SIDE_BOTTOM) {
                                    height += BaseLayoutHelper.this.radius;
                                }
                            }

                            // With width 200, height 100, radius 16 and SIDE_RIGHT, this gives a
                            // rounded rectangle from (0,0) to (216,100), so the two right corners
                            // fall outside the view. This branch sets no alpha.
                            outline.setRoundRect(left, top, width, height, (float) BaseLayoutHelper.this.radius);
                        } else {
                            int bottom = Math.max(1, height);
                            int right = width;
                            int left;
                            int top;
                            if (includePadding) {
                                left = view.getPaddingLeft();
                                top = view.getPaddingTop();
                                // These max calls keep right above left and bottom above top by at
                                // least 1px, even when the padding exceeds the size.
                                right = Math.max(left + 1, right - view.getPaddingEnd());
                                bottom = Math.max(top + 1, bottom - view.getPaddingBottom());
                            } else {
                                left = 0;
                                top = 0;
                            }

                            float alpha = BaseLayoutHelper.this.shadowAlpha;
                            // With no elevation the outline is fully opaque; otherwise shadowAlpha
                            // sets how dark the shadow is drawn.
                            if (BaseLayoutHelper.this.shadowElevation == 0) {
                                alpha = 1.0F;
                            }

                            outline.setAlpha(alpha);
                            // A radius of 0 or less gives a plain rectangle.
                            if (BaseLayoutHelper.this.radius <= 0) {
                                outline.setRect(left, top, right, bottom);
                            } else {
                                outline.setRoundRect(left, top, right, bottom, (float) BaseLayoutHelper.this.radius);
                            }
                        }

                    }
                }
            });
            // Content is clipped to the outline only when corners are rounded; with a radius of 0
            // or less, clipping is turned off.
            view.setClipToOutline(this.radius > 0);
        }

        // Runs on every call, including below API 21, where nothing else on the view was changed.
        view.invalidate();
    }

    /**
     * A side counts as hidden only while the radius is positive.
     */
    public boolean isOneSideHidden() {
        return this.radius > 0 && this.hidleRadiusSide != SIDE_NONE;
    }

    /**
     * Only a spec that is not EXACTLY is raised, so an EXACTLY spec from the parent always wins
     * over minWidth.
     */
    public int clampWidthSpec(int widthMeasureSpec, int width) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode != View.MeasureSpec.EXACTLY && width < this.minWidth) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.minWidth, View.MeasureSpec.EXACTLY);
        }

        return widthMeasureSpec;
    }

    /**
     * Follows the same rule as clampWidthSpec, using minHeight and the measured height.
     */
    public int clampHeightSpec(int heightMeasureSpec, int height) {
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != View.MeasureSpec.EXACTLY && height < this.minHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.minHeight, View.MeasureSpec.EXACTLY);
        }

        return heightMeasureSpec;
    }

    /**
     * With maxWidth 300, EXACTLY 500 and UNSPECIFIED 500 both become EXACTLY 300, and AT_MOST 500
     * becomes AT_MOST 300. Any spec of 300 or less is left as it is.
     */
    public int limitWidthSpec(int widthMeasureSpec) {
        if (this.maxWidth > 0) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            if (widthSize > this.maxWidth) {
                if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxWidth, View.MeasureSpec.AT_MOST);
                } else {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxWidth, View.MeasureSpec.EXACTLY);
                }
            }
        }

        return widthMeasureSpec;
    }

    /**
     * Follows the same rule as limitWidthSpec, using maxHeight.
     */
    public int limitHeightSpec(int heightMeasureSpec) {
        if (this.maxHeight > 0) {
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (heightSize > this.maxHeight) {
                if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST);
                } else {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.EXACTLY);
                }
            }
        }

        return heightMeasureSpec;
    }

    /**
     * Elevation, outlines and clipping to an outline all require API 21, so each of those steps
     * checks this first.
     */
    public static boolean isApi21OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
