/*
 * Offline-map city list with counts; the constructor sets only list and downloadingCount, so the
 * other flags start false and updataList null.
 */
package anda.travel.driver.data.entity;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import java.util.List;

public class CityList {
    public List<OfflineMapCity> list;
    public int downloadingCount;
    public boolean hasLoading;
    public boolean hasPausing;
    public List<OfflineMapCity> updataList;

    public CityList(List<OfflineMapCity> list, int downloadingCount) {
        this.list = list;
        this.downloadingCount = downloadingCount;
    }
}
