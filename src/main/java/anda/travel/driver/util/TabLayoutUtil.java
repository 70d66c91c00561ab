/*
 * Narrows each TabLayout tab to the width of its text and splits the freed space into equal left
 * and right margins, so the gaps between tab labels stay even. The work is posted to the TabLayout
 * so it runs after layout, when the tab widths are known.
 */
package anda.travel.driver.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    /**
     * 调整TabPadding
     */
    public static void adjustTabPadding(TabLayout tabLayout) {
        tabLayout.post(() -> adjustTabs(tabLayout));
    }

    private static void adjustTabs(TabLayout tabLayout) {
        try {
            //获取 Tab 容器
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                //反射获取文本
                Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                textViewField.setAccessible(true);
                TextView mTextView = (TextView) textViewField.get(tabView);

                //去掉 Padding
                tabView.setPadding(0, 0, 0, 0);

                // 修正 Tab 宽度为文本宽度
                int width = mTextView.getWidth();
                if (width == 0) {
                    // A zero width means the text is not laid out yet; measure(0, 0) uses an
                    // unspecified size to get its natural width.
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }

                // 设置左右边界，实现间隔相同
                int margin = (tabView.getWidth() - width) / 2;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                params.leftMargin = margin;
                params.rightMargin = margin;

                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
