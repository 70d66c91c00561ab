/*
 * Body of an analysis upload: trip distance, points and paired queries.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class AnalyzeData1 {
    public Integer tripDistance;
    public List<AnalyzePoint> pointList;
    public List<AnalyzeData2> queryList;
}
