/*
 * Title, description, url and needShare int read through getters; implementing Serializable lets
 * it travel as an Intent or Bundle extra.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;

public class DrvCodeEntity implements Serializable {
    public String title;
    public String desc;
    public String url;
    public int needShare;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public int getNeedShare() {
        return needShare;
    }
}
