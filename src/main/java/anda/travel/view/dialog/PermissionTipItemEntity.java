/*
 * Mutable holder for one tip row: a drawable resource id and two display strings, set by the
 * constructor or setters.
 */
package anda.travel.view.dialog;

public class PermissionTipItemEntity {

    /**
     * Passed to setImageResource, so it must name a drawable.
     */
    private int icon;
    private String title;
    private String subTitle;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public PermissionTipItemEntity(int icon, String title, String subTitle) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
    }
}
