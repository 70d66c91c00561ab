/*
 * Data holder for one point: order uuid, coordinates, time and a present flag.
 */
package anda.travel.driver.client.message.body;

/**
 * 批量上传中的一个位置点；isPresent 标记当前位置
 */
public class UploadPosition {
    public boolean isPresent;
    public String orderUuid;
    public double lat;
    public double lng;
    public long time;
}
