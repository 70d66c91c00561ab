/*
 * A scrolling vertical column of text tabs that switches between fragments placed in one
 * container. setupWithFragment must run first: it stores the manager and adapter, adds all
 * fragments in one transaction, creates one tab per adapter entry and selects the first. Each tab
 * tap goes to setTabSelected, which shows the matching fragment and hides the others. It then
 * restyles every tab from the adapter's title, background and icon for that tab's position.
 */
package anda.travel.driver.widget.tab;

import anda.travel.driver.widget.tab.adapter.TabAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向 Tab：每个 Tab 对应容器中的一个 Fragment，点击 Tab 显示其 Fragment、隐藏其余
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * The scroll view's only child. It holds the tabs in order, so a tab's child index is its
     * position.
     */
    private final LinearLayout mTabStrip;
    /**
     * Copy of the fragment list in tab order; setTabSelected shows the entry at the tapped
     * position.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private TabAdapter mAdapter;
    private FragmentManager mManager;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the strip stretch to the full height when there are too few tabs to fill the view.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds every fragment to the container and shows the first; fragments and tabs pair by position.
     */
    public void setupWithFragment(FragmentManager manager, int containerId, List<Fragment> fragments, TabAdapter adapter) {
        mManager = manager;
        mAdapter = adapter;
        mFragments.clear();
        mFragments.addAll(fragments);
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment);
        }
        transaction.commit();
        mTabStrip.removeAllViews();
        // The tab count comes from the adapter, not from the fragment list. A tab with no fragment
        // at its position hides every fragment when tapped.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setTabSelected(position));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setTabSelected(0);
    }

    /**
     * Only affects tabs that already exist, so it has an effect only after setupWithFragment.
     */
    public void setTabPadding(int padding) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setPadding(padding, padding, padding, padding);
        }
    }

    private void setTabSelected(int position) {
        // Needs the manager stored by setupWithFragment, which is the only place tabs are created.
        FragmentTransaction transaction = mManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commit();
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Every tab is restyled, not just the old and new one, so each selection reads the
            // adapter for all positions.
            updateTab((TextView) mTabStrip.getChildAt(i), i, i == position);
        }
    }

    private void updateTab(TextView tab, int position, boolean selected) {
        TabTitle title = mAdapter.getTitle(position);
        tab.setText(title.content);
        tab.setTextColor(selected ? title.colorSelected : title.colorNormal);
        TabBackground background = mAdapter.getBackground(position);
        tab.setBackgroundColor(selected ? background.colorSelected : background.colorNormal);
        tab.setSelected(selected);
        TabIcon icon = mAdapter.getIcon(position);
        // Without an icon from the adapter, only the text, colours, background and selected state
        // are set.
        if (icon == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), selected ? icon.selectedIcon : icon.normalIcon);
        if (drawable != null) {
            // A size of -1 falls back to the drawable's intrinsic size per dimension;
            // setIconSize(48, -1) gives width 48 and the drawable's own height.
            // setCompoundDrawables uses these bounds as they are.
            drawable.setBounds(0, 0, icon.iconWidth < 0 ? drawable.getIntrinsicWidth() : icon.iconWidth,
                    icon.iconHeight < 0 ? drawable.getIntrinsicHeight() : icon.iconHeight);
        }
        tab.setCompoundDrawablePadding(icon.iconMargin);
        // TOP, END and BOTTOM pick that side. Any other gravity puts the icon before the text.
        switch (icon.iconGravity) {
            case Gravity.TOP:
                tab.setCompoundDrawables(null, drawable, null, null);
                break;
            case Gravity.END:
                tab.setCompoundDrawables(null, null, drawable, null);
                break;
            case Gravity.BOTTOM:
                tab.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                tab.setCompoundDrawables(drawable, null, null, null);
                break;
        }
    }
}
