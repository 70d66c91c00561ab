/*
 * Rating summary with averages, a star breakdown, rated comments and tags. StarCount and
 * RateContent implement Serializable on their own, so either can be passed separately; the outer
 * class and Tag do not.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class EvaluationEntity {
    public Double averageScore;
    public Double cumulativeScore;
    public Integer cumulativeOrder;
    public StarCount commonStarCountDto;
    public List<RateContent> orderRateContentBeans;
    public List<Tag> tags;

    public static class StarCount implements Serializable {
        public int score1;
        public int score2;
        public int score3;
        public int score4;
        public int score5;
    }

    public static class RateContent implements Serializable {
        public Double score;
        public String content;
        public Long time;
    }

    public static class Tag {
        public String title;
    }
}
