/*
 * Point upload payload; only uuid is set at construction, data and naviResultList start null.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class AnalyzePointData {
    public String uuid;
    public AnalyzePointData1 data;
    public List<AnalyzeNavi> naviResultList;

    public AnalyzePointData(String uuid) {
        this.uuid = uuid;
    }
}
