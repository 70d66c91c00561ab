/*
 * Holds a tab icon's selected and normal drawable resources, the side of the title it sits on, its
 * gap to the title and its size. VerticalTabLayout reads the fields directly, and instances come
 * only from the Builder.
 */
package anda.travel.driver.widget.tab;

import android.view.Gravity;

/**
 * Tab 图标：选中/未选中图片、位置、间距与大小
 */
public class TabIcon {

    int selectedIcon;
    int normalIcon;
    int iconGravity = Gravity.START;
    int iconMargin;
    /**
     * -1 for width or height makes VerticalTabLayout use the drawable's intrinsic size for that
     * dimension.
     */
    int iconWidth = -1;
    int iconHeight = -1;

    private TabIcon() {
    }

    public static class Builder {

        private final TabIcon icon = new TabIcon();

        public Builder setIcon(int selectedIcon, int normalIcon) {
            icon.selectedIcon = selectedIcon;
            icon.normalIcon = normalIcon;
            return this;
        }

        /**
         * Gravity.START / TOP / END / BOTTOM: the side of the title the icon sits on.
         */
        public Builder setIconGravity(int gravity) {
            // Any value other than TOP, END or BOTTOM, including the default START, places the
            // icon before the title.
            icon.iconGravity = gravity;
            return this;
        }

        public Builder setIconMargin(int margin) {
            icon.iconMargin = margin;
            return this;
        }

        public Builder setIconSize(int width, int height) {
            icon.iconWidth = width;
            icon.iconHeight = height;
            return this;
        }

        public TabIcon build() {
            return icon;
        }
    }
}
