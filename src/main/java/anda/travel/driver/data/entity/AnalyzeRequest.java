/*
 * LitePal row identifying one analysis request by order uuid and tag id, both readable via
 * getters.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzeRequest extends DataSupport {
    public String orderUuid;
    public String tagId;

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getTagId() {
        return tagId;
    }
}
