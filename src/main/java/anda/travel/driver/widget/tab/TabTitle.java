/*
 * Holds a tab's title text and its selected and normal text colours, read directly by
 * VerticalTabLayout. Without setTextColor, the title is black when selected and gray otherwise;
 * build returns the same object on each call.
 */
package anda.travel.driver.widget.tab;

import android.graphics.Color;

/**
 * Tab 标题：文字与选中/未选中颜色（颜色值）
 */
public class TabTitle {

    String content = "";
    int colorSelected = Color.BLACK;
    int colorNormal = Color.GRAY;

    private TabTitle() {
    }

    public static class Builder {

        private final TabTitle title = new TabTitle();

        public Builder setContent(String content) {
            title.content = content;
            return this;
        }

        public Builder setTextColor(int colorSelected, int colorNormal) {
            title.colorSelected = colorSelected;
            title.colorNormal = colorNormal;
            return this;
        }

        public TabTitle build() {
            return title;
        }
    }
}
