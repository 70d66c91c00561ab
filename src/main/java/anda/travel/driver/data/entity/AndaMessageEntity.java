/*
 * LitePal row for one pushed message, filled through setters and readable field by field or
 * through toString.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AndaMessageEntity extends DataSupport {
    public String uuid;
    public long pushTime;
    public String typeStr;
    public String content;
    public String linkUrl;
    /**
     * status has no setter, so it is written straight to the field and reads 0 until then.
     */
    public int status;

    @Override
    public String toString() {
        return "AndaMessageEntity{uuid='" + uuid + "', pushTime=" + pushTime + ", typeStr='" + typeStr
                + "', content='" + content + "', linkUrl='" + linkUrl + "', status=" + status + "}";
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
