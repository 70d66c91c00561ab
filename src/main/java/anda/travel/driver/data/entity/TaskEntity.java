/*
 * Plain task record; every field except the strings is a primitive, so missing values read as 0
 * instead of null.
 */
package anda.travel.driver.data.entity;

/**
 * 任务：status 1 进行中，2 已完成；finished / target 为完成单数 / 目标单数
 */
public class TaskEntity {
    public String uuid;
    public String title;
    public String content;
    public double reward;
    public int target;
    public int finished;
    public int status;
    public long startTime;
}
