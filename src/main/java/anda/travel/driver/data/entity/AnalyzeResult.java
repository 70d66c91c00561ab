/*
 * LitePal row for a result, keyed like AnalyzeRequest by orderUuid and tagId.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzeResult extends DataSupport {
    public String orderUuid;
    public String tagId;
}
