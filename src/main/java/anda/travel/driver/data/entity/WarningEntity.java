/*
 * Read-only warning record holding a uuid and its warning text.
 */
package anda.travel.driver.data.entity;

public class WarningEntity {
    public String uuid;
    public String warnContent;

    public String getUuid() {
        return uuid;
    }

    public String getWarnContent() {
        return warnContent;
    }
}
