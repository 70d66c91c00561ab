/*
 * LitePal row for one coordinate with its long time value.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

public class AnalyzePoint extends DataSupport {
    public double lat;
    public double lng;
    public long time;
}
