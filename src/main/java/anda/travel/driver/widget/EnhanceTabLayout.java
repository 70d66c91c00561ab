/*
 * Wraps a TabLayout it creates in code, so XML attributes reach only the FrameLayout. It builds
 * each tab's custom view itself as a centred row of a TextView title and an ImageView. Callers
 * listen to the tabs and reach them through addOnTabSelectedListener or getTabLayout.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * TabLayout whose tabs are a title with an optional icon (R.id.tab_item_ico) after it.
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        // Fixed mode shows every tab at once, sharing the width.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(String title) {
        addTabWithIcon(title, 0);
    }

    public void addTabWithIcon(String title, int icon) {
        LinearLayout tabView = new LinearLayout(getContext());
        tabView.setGravity(Gravity.CENTER);
        TextView text = new TextView(getContext());
        text.setText(title);
        tabView.addView(text);
        ImageView ico = new ImageView(getContext());
        // Every tab's icon has this same id, so it must be found through that tab's custom view.
        ico.setId(R.id.tab_item_ico);
        // 0 means no icon; GONE lets the title centre alone.
        if (icon != 0) {
            ico.setImageResource(icon);
        } else {
            ico.setVisibility(View.GONE);
        }
        tabView.addView(ico);
        // Tabs appear in the order they are added.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }
}
