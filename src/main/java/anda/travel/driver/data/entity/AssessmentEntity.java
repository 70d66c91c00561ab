/*
 * Driver statistics record; the three mileage fields are boxed Doubles that can be null, unlike
 * the primitive counts, scores and times that default to 0.
 */
package anda.travel.driver.data.entity;

public class AssessmentEntity {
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
}
