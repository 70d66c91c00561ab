/*
 * Holds one nullable Integer field, isComplain.
 */
package anda.travel.driver.data.entity;

public class ComplainResultEntity {
    public Integer isComplain;
}
