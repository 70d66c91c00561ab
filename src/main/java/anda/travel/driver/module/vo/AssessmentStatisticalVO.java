/*
 * Turns an AssessmentEntity into display fields for a driver's statistics by copying every
 * property whose name matches. It also formats the completion rate and the performance score as
 * text.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.AssessmentEntity;
import anda.travel.utils.NumberUtil;

import com.alibaba.fastjson.JSON;

public class AssessmentStatisticalVO {
    public int order_count;
    public int complete_order_count;
    public double order_recode;
    public double income_recode;
    public double average_score;
    public double perf_score;
    public int complaints_count;
    public long online_time;
    public long service_time;
    public Double online_mileage;
    public Double service_mileage;
    public Double dispatchMileage;

    /**
     * A null entity gives an object with zero or null fields. Otherwise fastjson writes the entity
     * to JSON and reads it back as this class, so properties whose names don't match are dropped.
     */
    public static AssessmentStatisticalVO createFrom(AssessmentEntity entity) {
        if (entity == null) {
            return new AssessmentStatisticalVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), AssessmentStatisticalVO.class);
    }

    /**
     * 成单率：完成单数 / 订单数，如 "75%"；无订单时为 "0%"
     */
    public String getStrOrderRate() {
        // Treats zero or negative order counts as no orders, which also avoids dividing by zero.
        if (order_count <= 0) {
            return "0%";
        }
        // Example: 2 completed out of 3 gives 66.67, which rounds to "67%". 3 out of 4 gives
        // "75%".
        return Math.round(complete_order_count * 100.0 / order_count) + "%";
    }

    public String getStrPerfScore() {
        // The false flag is passed through to NumberUtil.formatNumber unchanged.
        return NumberUtil.formatNumber(perf_score, false);
    }
}
