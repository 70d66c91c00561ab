/*
 * Turns a FeedbackEntity into the content, reply and creation time shown for one feedback item.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.FeedbackEntity;

import com.alibaba.fastjson.JSON;

public class FeedbackVO {
    public String uuid;
    public String content;
    public String reply;
    public Long createTime;

    /**
     * A null entity gives an empty object. Otherwise the JSON round trip copies properties with
     * matching names.
     */
    public static FeedbackVO createFrom(FeedbackEntity entity) {
        if (entity == null) {
            return new FeedbackVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), FeedbackVO.class);
    }
}
