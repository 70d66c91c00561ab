/*
 * Turns an EvaluationEntity into a driver's rating summary: average and cumulative score, order
 * count, per-star counts, rated comments and tags.
 */
package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.EvaluationEntity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class EvaluationVO implements Serializable {
    public Double averageScore;
    public Double cumulativeScore;
    public Integer cumulativeOrder;
    public EvaluationEntity.StarCount commonStarCountDto;
    public List<EvaluationEntity.RateContent> orderRateContentBeans;
    public List<TagVO> tags;

    /**
     * A null entity gives an empty object. Otherwise fastjson copies matching properties,
     * including nested star counts and lists, by writing JSON and reading it back.
     */
    public static EvaluationVO createFrom(EvaluationEntity entity) {
        if (entity == null) {
            return new EvaluationVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), EvaluationVO.class);
    }

    /**
     * 各星级订单数中的最大值，作为五条进度条共用的最大值
     */
    public int getMaxScore() {
        if (commonStarCountDto == null) {
            return 0;
        }
        EvaluationEntity.StarCount c = commonStarCountDto;
        // Example: star counts 3, 9, 1, 0, 4 give 9, so the nine-order bar is drawn full. If every
        // count is 0, the result is 0.
        return Math.max(Math.max(Math.max(c.score1, c.score2), Math.max(c.score3, c.score4)), c.score5);
    }
}
