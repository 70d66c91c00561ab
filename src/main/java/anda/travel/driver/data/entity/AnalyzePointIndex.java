/*
 * LitePal row tying an order uuid to one AnalyzePoint, exposed through getPoint.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzePointIndex extends DataSupport {
    public String orderUuid;
    public AnalyzePoint point;

    public AnalyzePoint getPoint() {
        return point;
    }
}
