/*
 * Warning text paired with its uuid, with plain getters and setters; unlike WarningEntity, the id
 * field here is named warnUuid.
 */
package anda.travel.driver.data.entity;

public class WarningContentEntity {
    public String warnUuid;
    public String warnContent;

    public String getWarnUuid() {
        return warnUuid;
    }

    public void setWarnUuid(String warnUuid) {
        this.warnUuid = warnUuid;
    }

    public String getWarnContent() {
        return warnContent;
    }

    public void setWarnContent(String warnContent) {
        this.warnContent = warnContent;
    }
}
