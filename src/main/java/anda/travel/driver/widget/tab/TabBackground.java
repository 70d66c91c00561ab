/*
 * Holds a tab's selected and normal background colours, which VerticalTabLayout reads directly.
 * Instances are made only through the Builder.
 */
package anda.travel.driver.widget.tab;

/**
 * Tab 背景：选中/未选中颜色
 */
public class TabBackground {

    int colorSelected;
    int colorNormal;

    private TabBackground() {
    }

    public static class Builder {

        private final TabBackground background = new TabBackground();

        public Builder setColors(int colorSelected, int colorNormal) {
            background.colorSelected = colorSelected;
            background.colorNormal = colorNormal;
            return this;
        }

        public TabBackground build() {
            // Returns the same object on every call, so setters called afterwards change an
            // already built background.
            return background;
        }
    }
}
