/*
 * Upgrade descriptor holding a version string, download url, size and release text.
 */
package anda.travel.driver.data.entity;

public class UpgradeEntity {
    public String versionNo;
    public String url;
    public long size;
    public String content;
}
