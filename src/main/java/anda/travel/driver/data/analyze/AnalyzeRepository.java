/*
 * Stores trip-analysis, navigation and log records through LitePal and sends them to the server as
 * files through DriverApi. Navigation results are saved per order, then read back, serialized to
 * JSON, written under ANDA/navi on external storage and uploaded, and their rows are deleted once
 * the upload succeeds. Logs follow a similar path: rows older than two days are purged and the
 * rest are written to one text file named from a timestamp. That same timestamp is passed to
 * uploadLogFile so it can rebuild the file path. The last successful log upload time is kept in SP
 * so that log uploads can be throttled.
 */
package anda.travel.driver.data.analyze;

import anda.travel.base.BaseApplication;
import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.entity.AnalyzeData;
import anda.travel.driver.data.entity.AnalyzeData1;
import anda.travel.driver.data.entity.AnalyzeData2;
import anda.travel.driver.data.entity.AnalyzeIndex;
import anda.travel.driver.data.entity.AnalyzeNavi;
import anda.travel.driver.data.entity.AnalyzePoint;
import anda.travel.driver.data.entity.AnalyzePointData;
import anda.travel.driver.data.entity.AnalyzePointData1;
import anda.travel.driver.data.entity.AnalyzePointIndex;
import anda.travel.driver.data.entity.AnalyzeRequest;
import anda.travel.driver.data.entity.AnalyzeResult;
import anda.travel.driver.data.entity.PointEntity;
import anda.travel.network.RetrofitUtil;
import anda.travel.network.entity.AnalyzeLog;
import anda.travel.utils.Logger;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.RxUtil;
import anda.travel.utils.SP;
import anda.travel.utils.file.FileUtil;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;

@Singleton
public class AnalyzeRepository implements AnalyzeSource {

    /**
     * Each folder constant is built from the external storage directory once, when the class
     * loads, and ends with a separator so that a file name can be appended directly.
     */
    private static final String ANALYZE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "ANDA" + File.separator + "analyze" + File.separator;

    private static final String LINE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "ANDA" + File.separator + "line" + File.separator;
    //导航数据

    private static final String NAVI_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "ANDA" + File.separator + "navi" + File.separator;
    //日志文件

    private static final String LOG_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "ANDA" + File.separator + "log" + File.separator;

    /**
     * 日志文件前缀
     */
    private static final String PREFIX = "android_";
    /**
     * 崩溃日志文件前缀
     */
    private static final String PREFIX_CRASH = PREFIX + "crash_";

    /**
     * 文件命名格式
     */
    private static final String FORMAT_FILE_NAME = "yyyy_MM_dd_HH_mm_ss";
    /**
     * 一小时的毫秒数
     */
    private static final int HOUR = 60 * 60 * 1000;
    /**
     * 一天的毫秒数
     */
    private static final int DAY = 24 * HOUR;

    DriverApi mDriverApi;

    /**
     * Holds the navigation upload chain that is currently running. Each new uploadNaviResultData
     * call unsubscribes the previous chain before replacing it, and the completion callback resets
     * the field to null.
     */
    private Subscription mNaviSub;
    /**
     * Holds the log-export chain, managed the same way by uploadLogData, so only the newest call
     * can go on to upload.
     */
    private Subscription mLogSub;

    /**
     * Holds the LOG_UPLOAD_TIME timestamp, which uploadLogFile writes after a successful upload
     * and needUploadLog reads back.
     */
    SP mSP;

    @Inject
    public AnalyzeRepository(DriverApi driverApi, SP sp) {
        mDriverApi = driverApi;
        mSP = sp;
    }

    /**
     * Uses the newest AnalyzeIndex row overall, not one matched by order. If that row is missing,
     * or has no trip distance yet, the input is returned unchanged with an empty uuid.
     */
    private AnalyzeData setOrderUuid(AnalyzeData analyzeData) {
        AnalyzeIndex analyzeIndex = DataSupport.findLast(AnalyzeIndex.class);
        if (analyzeIndex == null) {
            Logger.e("(#AnalyzeRepository #setOrderUuid) 没有找到订单索引数据！");
            return analyzeData;
        }
        if (analyzeIndex.getTripDistance() == null) {
            Logger.e("(#AnalyzeRepository #setOrderUuid) 未获取到最终上传的距离，无需处理！");
            return analyzeData;
        }
        // uuid and data are set together here. The setPointList and setQueryList overloads check
        // only uuid before writing into data, so they depend on this step having run first.
        analyzeData.uuid = analyzeIndex.getOrderUuid();
        analyzeData.data = new AnalyzeData1();
        analyzeData.data.tripDistance = analyzeIndex.getTripDistance();
        return analyzeData;
    }

    private AnalyzeData setPointList(AnalyzeData analyzeData) {
        if (TextUtils.isEmpty(analyzeData.uuid)) {
            return analyzeData;
        }
        List<AnalyzePoint> analyzePointList = new ArrayList<>();
        // The true argument requests eager loading, so that getPoint on each index returns its
        // associated point.
        List<AnalyzePointIndex> indices = DataSupport.where("orderUuid = ?", analyzeData.uuid)
                .find(AnalyzePointIndex.class, true);
        for (AnalyzePointIndex index : indices) {
            AnalyzePoint point = index.getPoint();
            analyzePointList.add(point);
        }
        analyzeData.data.pointList = analyzePointList;
        return analyzeData;
    }

    private AnalyzeData setQueryList(AnalyzeData analyzeData) {
        if (TextUtils.isEmpty(analyzeData.uuid)) {
            return analyzeData;
        }
        List<AnalyzeData2> analyzeData2s = new ArrayList<>();
        List<AnalyzeRequest> requests = DataSupport.where("orderUuid = ?", analyzeData.uuid)
                .find(AnalyzeRequest.class, true);
        for (AnalyzeRequest request : requests) {
            // Each request is paired with the most recent result that has the same order and tag.
            // A query stored more than once therefore contributes only its last outcome.
            AnalyzeResult result = DataSupport.where("orderUuid = ? and tagId = ?", request.getOrderUuid(), request.getTagId())
                    .findLast(AnalyzeResult.class, true);
            AnalyzeData2 data2 = new AnalyzeData2(request, result);
            analyzeData2s.add(data2);
        }
        analyzeData.data.queryList = analyzeData2s;
        return analyzeData;
    }

    private AnalyzePointData setTripDistance(AnalyzePointData analyzePointData) {
        // Unlike setOrderUuid, this looks up the index for the given order rather than the newest
        // index in the table.
        AnalyzeIndex analyzeIndex = DataSupport.where("orderUuid = ?", analyzePointData.uuid).findLast(AnalyzeIndex.class);
        if (analyzeIndex == null) {
            Logger.e("(#AnalyzeRepository #getAnalyzePointData) 没有找到订单索引数据！");
            return analyzePointData;
        }
        if (analyzeIndex.getTripDistance() == null) {
            Logger.e("(#AnalyzeRepository #getAnalyzePointData) 未获取到最终上传的距离！");
            return analyzePointData;
        }
        analyzePointData.data = new AnalyzePointData1();
        analyzePointData.data.tripDistance = analyzeIndex.getTripDistance();
        return analyzePointData;
    }

    private AnalyzePointData setPointList(AnalyzePointData analyzePointData) {
        // data exists only if setTripDistance succeeded, so this overload must run after it.
        // Otherwise the object comes back without points.
        if (analyzePointData.data != null) {
            analyzePointData.data.pointList = DataSupport.where("uuid = ?", analyzePointData.uuid).find(PointEntity.class);
        }
        return analyzePointData;
    }

    @Override
    public void insertOrder(String orderUuid) {
    }

    @Override
    public void insertTotalDistance(String orderUuid, int tripDistance) {
    }

    @Override
    public void insertPoint(String orderUuid, TraceLocation point) {
    }

    @Override
    public void insertPoint(PointEntity point) {
    }

    @Override
    public void uploadAnalyzeData() {
    }

    @Override
    public void uploadAnalyzePointData(String orderUuid) {
    }

    @Override
    public void insertRequest(String orderUuid, String tagId, long orgSize, List<TraceLocation> points) {
    }

    @Override
    public void insertSuccessResult(String orderUuid, String tagId, long recSize, int distance, int lost, int vacuate, List<LatLng> points, boolean isOnline) {
    }

    @Override
    public void insertFailResult(String orderUuid, String tagId, long orgSize, String tip) {
    }

    @Override
    public void insertNaviResult(String orderUuid, LatLng start, LatLng end, int distance) {
        Logger.d("-----> insertNaviResult() 触发");
        // A record needs an order and both endpoints. Without them nothing is stored, and the call
        // returns silently.
        if (TextUtils.isEmpty(orderUuid) || start == null || end == null) {
            return;
        }
        // Each record is stamped with the current time, so repeated calls for the same order add
        // separate rows rather than replacing earlier ones.
        AnalyzeNavi naviResult = new AnalyzeNavi(orderUuid, System.currentTimeMillis(), start.latitude, start.longitude, end.latitude, end.longitude, distance);
        boolean isSave = naviResult.save();
        Logger.d("-----> insertNaviResult() isSave = " + isSave);
    }

    @Override
    public void uploadNaviResultData(String orderUuid) {
        Logger.d("-----> uploadNaviResultData() 触发");
        if (mNaviSub != null) {
            mNaviSub.unsubscribe();
        }
        // The first map gathers the order's navigation rows, the second writes them to a file, and
        // the subscriber uploads the file. The scheduler transformer from RxUtil decides which
        // threads these steps run on.
        mNaviSub = Observable.just(orderUuid)
                .map((uuid) -> {
                    List<AnalyzeNavi> naviResults = DataSupport.where("orderUuid = ?", uuid).find(AnalyzeNavi.class);
                    AnalyzePointData analyzeData = new AnalyzePointData(uuid);
                    analyzeData.naviResultList = naviResults;
                    return analyzeData;
                })
                .map((analyzeData) -> {
                    String toJSONString = JSON.toJSONString(analyzeData);
                    Logger.d("-----> uploadNaviResultData() jsonStr = \n" + toJSONString);
                    // The file is named after the order uuid, so exporting the same order again
                    // targets the same path.
                    String filePath = NAVI_FILE_PATH + analyzeData.uuid + ".txt";
                    boolean isWriteFile = FileUtil.writeFile(filePath, toJSONString);
                    Logger.d("-----> uploadNaviResultData() isWritten = " + isWriteFile);
                    // A failed write yields an empty path, which makes uploadFile return without
                    // sending anything.
                    return isWriteFile ? filePath : "";
                })
                .compose(RxUtil.applySchedulers())
                .subscribe((filePath) -> uploadFile(orderUuid, filePath), (throwable) -> {
                    Logger.d("-----> uploadNaviResultData() 报错：" + throwable.getMessage());
                }, () -> {
                    Logger.d("-----> uploadNaviResultData() 执行结束！");
                    // The chain has finished, so the field is cleared and the next call finds
                    // nothing to cancel.
                    if (mNaviSub != null) {
                        mNaviSub.unsubscribe();
                        mNaviSub = null;
                    }
                });
    }

    @Override
    public void uploadFile(String orderUuid, String filePath) {
        Logger.e("(#AnalyzeRepository #uploadFile) orderUuid = " + orderUuid);
        Logger.e("(#AnalyzeRepository #uploadFile) filePath = " + filePath);
        // An empty path means the export step could not write its file, so there is nothing to
        // upload.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        MultipartBody.Part filePart = RetrofitUtil.getRequestPartFile("logFile", new File(filePath));
        mDriverApi.uploadAnalyzeFile(RetrofitUtil.getRequestBody(orderUuid), filePart)
                .compose(RxUtil.applySchedulers())
                .subscribe((baseResponse) -> {
                    Logger.e("(#AnalyzeRepository #uploadFile) 上传成功！");
                    // Only after the server accepts the file are the navigation rows for this
                    // order deleted. A failed upload leaves them in place for a later attempt.
                    int delete = DataSupport.deleteAll(AnalyzeNavi.class, "orderUuid = ?", orderUuid);
                    Logger.e("-----> 删除" + delete + "项");
                }, (e) -> {
                    Logger.e("(#AnalyzeRepository #uploadFile) 出现异常！" + "\n原因：" + e.getMessage());
                });
    }

    @Override
    public void uploadLogData() {
        Logger.d("-----> uploadLogData() 触发");
        if (mLogSub != null) {
            mLogSub.unsubscribe();
        }
        // The previous chain is cancelled even when there is no network. An offline call therefore
        // stops any earlier log export and starts nothing new.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            return;
        }
        // The purge removes rows whose time is at or before now minus 2 * DAY, that is 172,800,000
        // ms. For example, at now = 200,000,000 the cutoff is 27,200,000.
        mLogSub = Observable.just("")
                .map((o) -> {
                    //删除两天前的日志
                    DataSupport.deleteAll(AnalyzeLog.class, "time <= ?", String.valueOf(System.currentTimeMillis() - 2 * DAY));
                    //获取日志集合
                    List<AnalyzeLog> tLogList = DataSupport.findAll(AnalyzeLog.class);
                    // Throwing ends the chain, so the error callback only logs the message and no
                    // file is written or uploaded.
                    if (tLogList == null || tLogList.isEmpty()) {
                        throw new Error("无日志需要上传");
                    }
                    // This single timestamp names the file and is also emitted downstream, so
                    // uploadLogFile can derive the same name.
                    long now = System.currentTimeMillis();
                    //文件名
                    SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_FILE_NAME);
                    // The name is PREFIX followed by year, month, day, hour, minute and second
                    // joined by underscores. Two exports within the same second would therefore
                    // share one name.
                    String fileName = PREFIX + sdf.format(now);
                    //文件内容
                    StringBuilder content = new StringBuilder();
                    // Each entry is written as a bracketed time, then a bracketed title, then the
                    // content, with a blank line between entries.
                    for (int i = 0; i < tLogList.size(); i++) {
                        AnalyzeLog tLog = tLogList.get(i);
                        String strTime = sdf.format(tLog.getTime());
                        content.append("[" + strTime + "] ");
                        content.append("[" + tLog.getTitle() + "] ");
                        content.append(tLog.getContent());
                        content.append("\n\n");
                        Logger.e("-----> time=" + tLog.getTime() + "\nstrTime=" + strTime + " title=" + tLog.getTitle() + " content=" + tLog.getContent());
                    }
                    String filePath = LOG_FILE_PATH + fileName + ".txt";
                    boolean written = FileUtil.writeFile(filePath, content.toString());
                    Logger.e("-----> isWritten = " + written);
                    // A failed write goes to the error callback, so uploadLogFile never runs for a
                    // file that does not exist.
                    if (!written) {
                        throw new Error("保存数据失败！");
                    }
                    // The stored timestamp, not the file path, is emitted as the result of this
                    // step.
                    return now;
                })
                .compose(RxUtil.applySchedulers())
                .subscribe((now) -> uploadLogFile(now), (throwable) -> {
                    Logger.d("-----> uploadLogData() 报错：" + throwable.getMessage());
                }, () -> {
                    Logger.d("-----> uploadLogData() 执行结束！");
                    if (mLogSub != null) {
                        mLogSub.unsubscribe();
                        mLogSub = null;
                    }
                });
    }

    @Override
    public void uploadLogFile(long now) {
        // Rebuilds the path from now using the same prefix, pattern and folder as uploadLogData.
        // Changing either method alone would make the upload point at a file that does not exist.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_FILE_NAME);
        String fileName = PREFIX + sdf.format(now);
        String filePath = LOG_FILE_PATH + fileName + ".txt";
        MultipartBody.Part filePart = RetrofitUtil.getRequestPartFile("logFile", new File(filePath));
        mDriverApi.uploadLogFile(RetrofitUtil.getRequestBody(fileName), filePart)
                .compose(RxUtil.applySchedulers())
                .subscribe((baseResponse) -> {
                    // The upload time is recorded first, which restarts the 30-minute window that
                    // needUploadLog checks.
                    mSP.putLong("LOG_UPLOAD_TIME", System.currentTimeMillis());
                    Logger.e("-----> 上传成功！");
                    // Deletes only rows up to the export timestamp. Logs added after the file was
                    // built stay for the next upload.
                    int delete = DataSupport.deleteAll(AnalyzeLog.class, "time <= ?", String.valueOf(now));
                    Logger.e("-----> 删除" + delete + "个日志！");
                    // The local text file is removed only on success. If the upload fails, both
                    // the file and its rows are kept.
                    FileUtil.deleteFile(filePath);
                }, (e) -> {
                    Logger.e("-----> 出现异常！" + "\n原因：" + e.getMessage());
                });
    }

    @Override
    public boolean needUploadLog() {
        // Math.abs also gives true when the device clock has moved backwards. For example, if the
        // last upload is 20 minutes old, then 1,200,000 ms is not greater than 1,800,000 ms and
        // the result is false.
        return Math.abs(System.currentTimeMillis() - mSP.getLong("LOG_UPLOAD_TIME")) > 30 * 60 * 1000;
    }
}
