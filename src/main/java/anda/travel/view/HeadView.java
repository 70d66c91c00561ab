/*
 * A title bar built in code from three child views in a RelativeLayout. Its height is forced to
 * 48dp unless the parent gives an exact one. The bar reads its title and right text from the
 * layout attributes. The back arrow finishes the Activity behind the view's context, and setup()
 * switches it to that Activity's back handling. The right button's click behaviour is left to
 * callers through getRightTextView.
 */
package anda.travel.view;

import anda.travel.base.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back arrow on the left (finishes the activity), the title in the middle
 * and an optional text button on the right. In a layout: app:head_title and app:head_right_text.
 */
public class HeadView extends RelativeLayout {

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightTextView;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of side padding widens the tap area of both side buttons.
        int padding = dp(12);
        setMinimumHeight(dp(48));

        leftView = new ImageView(context);
        leftView.setImageResource(R.drawable.abc_ic_ab_back_material);
        // Tints the back arrow dark grey, whatever colour the drawable has.
        leftView.setColorFilter(Color.DKGRAY);
        leftView.setPadding(padding, 0, padding, 0);
        // Full-height layout makes the whole side strip clickable.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not between the side views, and stays on one
        // line.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(Color.DKGRAY);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTextView, rightParams);

        // When attrs is null, as in the one-argument constructor, the attributes come back unset.
        // Both strings are then null, which leaves the title empty and the right button hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        setTitle(a.getString(R.styleable.HeadView_head_title));
        setRightTxt(a.getString(R.styleable.HeadView_head_right_text));
        // recycle() returns the TypedArray for reuse, and it must not be read afterwards.
        a.recycle();

        // Default back behaviour: finish the host Activity. setup() replaces this listener.
        leftView.setOnClickListener(v -> {
            Activity activity = findActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * The side buttons fill the bar's height, so a bar not given an exact height is 48dp high
     * rather than as high as its parent allows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED heights are both replaced with an exact 48dp.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Routes the back arrow to the host activity's back handling instead of finishing it.
     */
    public void setup() {
        // Setting a new listener replaces the finishing one, so the Activity's onBackPressed
        // decides what back does.
        leftView.setOnClickListener(v -> {
            Activity activity = findActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public View getLeftView() {
        return leftView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getRightTxt() {
        return rightTextView.getText().toString();
    }

    /**
     * The right text button shows only while it has text.
     */
    public void setRightTxt(String text) {
        rightTextView.setText(text);
        // Null or empty text hides the button with GONE, so it takes no space.
        rightTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    private Activity findActivity() {
        Context context = getContext();
        // Views often hold a ContextWrapper such as a theme wrapper. The loop unwraps base
        // contexts until it finds an Activity, and returns null if the chain ends without one; a
        // null result makes back clicks do nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 48dp at density 1.5 gives 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
