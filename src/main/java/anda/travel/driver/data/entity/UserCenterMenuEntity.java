/*
 * User-center menu layout: two lists of MenusBean entries, one for the horizontal menus and one
 * for the vertical menus, where each entry carries a code, a name and an icon.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class UserCenterMenuEntity {
    public List<MenusBean> horizontalMenus;
    public List<MenusBean> verticalMenus;

    /**
     * Each getter returns its field unchanged, and null when the value is absent.
     */
    public static class MenusBean {
        public String code;
        public String name;
        public String icon;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    public List<MenusBean> getHorizontalMenus() {
        return horizontalMenus;
    }

    /**
     * Setters replace the whole list reference; the list passed in is stored as given.
     */
    public void setHorizontalMenus(List<MenusBean> horizontalMenus) {
        this.horizontalMenus = horizontalMenus;
    }

    public List<MenusBean> getVerticalMenus() {
        return verticalMenus;
    }

    public void setVerticalMenus(List<MenusBean> verticalMenus) {
        this.verticalMenus = verticalMenus;
    }
}
