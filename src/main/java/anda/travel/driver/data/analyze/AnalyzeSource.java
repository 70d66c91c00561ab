/*
 * Contract for recording per-order trip analysis: the order index, trip distance, GPS points,
 * trace requests with their success or failure results, and navigation results, all keyed by
 * orderUuid, plus the upload calls that send them and the app log.
 */
package anda.travel.driver.data.analyze;

import anda.travel.driver.data.entity.PointEntity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.List;

/**
 * 行程分析数据：记录轨迹、导航结果与日志，并上传到服务端
 */
public interface AnalyzeSource {

    void insertOrder(String orderUuid);

    void insertTotalDistance(String orderUuid, int tripDistance);

    void insertPoint(String orderUuid, TraceLocation point);

    void insertPoint(PointEntity point);

    void uploadAnalyzeData();

    void uploadAnalyzePointData(String orderUuid);

    /**
     * Request and result methods share the orderUuid and tagId pair that AnalyzeRequest and
     * AnalyzeResult both store.
     */
    void insertRequest(String orderUuid, String tagId, long orgSize, List<TraceLocation> points);

    void insertSuccessResult(String orderUuid, String tagId, long recSize, int distance, int lost, int vacuate, List<LatLng> points, boolean isOnline);

    void insertFailResult(String orderUuid, String tagId, long orgSize, String tip);

    void insertNaviResult(String orderUuid, LatLng start, LatLng end, int distance);

    void uploadNaviResultData(String orderUuid);

    void uploadFile(String orderUuid, String filePath);

    void uploadLogData();

    void uploadLogFile(long now);

    boolean needUploadLog();
}
