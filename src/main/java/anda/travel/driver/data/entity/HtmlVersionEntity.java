/*
 * Version record pairing a string version number with its url; uuid has no getter.
 */
package anda.travel.driver.data.entity;

public class HtmlVersionEntity {
    public String uuid;
    public String versionNo;
    public String url;

    public String getVersionNo() {
        return versionNo;
    }

    public String getUrl() {
        return url;
    }
}
