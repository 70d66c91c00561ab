/*
 * Notice with uuid, title, content and a primitive long createTime.
 */
package anda.travel.driver.data.entity;

public class NoticeEntity {
    public String uuid;
    public String title;
    public String content;
    public long createTime;
}
