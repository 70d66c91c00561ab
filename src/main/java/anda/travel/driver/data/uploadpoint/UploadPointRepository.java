/*
 * Records, per order, the trip points that have been uploaded, in a LitePal table of
 * UploadPointEntity rows, so the last point sent for an order can be looked up later.
 */
package anda.travel.driver.data.uploadpoint;

import anda.travel.driver.data.entity.UploadPointEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.litepal.crud.DataSupport;

/**
 * 已上传的行程点（LitePal）
 */
@Singleton
public class UploadPointRepository {

    @Inject
    public UploadPointRepository() {
    }

    /**
     * 订单最近上传的点；没有时为 null
     */
    public UploadPointEntity getLatelyPoint(String orderUuid) {
        // findLast returns the row with the highest id among this order's rows, which is the one
        // saved most recently.
        return DataSupport.where("orderUuid = ?", orderUuid).findLast(UploadPointEntity.class);
    }

    /**
     * 记录订单刚上传的点
     */
    public void savePoint(String orderUuid, double lat, double lng, double mileage, long time) {
        UploadPointEntity point = new UploadPointEntity();
        point.orderUuid = orderUuid;
        point.lat = lat;
        point.lng = lng;
        point.mileage = mileage;
        point.time = time;
        // Every call inserts a new row; repeated points for the same order are not merged.
        point.save();
    }

    public void deleteAllPoints() {
        // Removes the rows of every order, not only one.
        DataSupport.deleteAll(UploadPointEntity.class);
    }
}
