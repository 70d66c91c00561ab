/*
 * One feedback item: uuid, content, reply and a nullable Long createTime.
 */
package anda.travel.driver.data.entity;

public class FeedbackEntity {
    public String uuid;
    public String content;
    public String reply;
    public Long createTime;
}
