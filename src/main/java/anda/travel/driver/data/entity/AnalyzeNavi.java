/*
 * LitePal row with two uses chosen by constructor; the fields the other use needs keep Java
 * defaults, 0 for numbers and null for strings.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 导航结果（起终点与距离）或导航日志（状态与消息）
 */
public class AnalyzeNavi extends DataSupport {
    public String orderUuid;
    public long time;
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
    public int distance;
    public String status;
    public String message;
    public String timeStr;

    /**
     * Explicit no-argument constructor, needed because declaring the other two removes Java's
     * implicit one.
     */
    public AnalyzeNavi() {
    }

    public AnalyzeNavi(String orderUuid, long time, double startLat, double startLng, double endLat, double endLng, int distance) {
        this.orderUuid = orderUuid;
        this.time = time;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.distance = distance;
    }

    /**
     * Log form: coordinates and distance stay 0; time and timeStr are both stored as given.
     */
    public AnalyzeNavi(String orderUuid, String status, String message, long time, String timeStr) {
        this.orderUuid = orderUuid;
        this.status = status;
        this.message = message;
        this.time = time;
        this.timeStr = timeStr;
    }
}
