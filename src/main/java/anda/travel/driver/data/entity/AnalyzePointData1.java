/*
 * Point upload body: optional trip distance and the PointEntity list.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class AnalyzePointData1 {
    public Integer tripDistance;
    public List<PointEntity> pointList;
}
