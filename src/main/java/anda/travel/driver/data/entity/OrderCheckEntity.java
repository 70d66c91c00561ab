/*
 * Carries the single status value that reqGrabCheck returns; the status is boxed and stays null
 * when it is not set.
 */
package anda.travel.driver.data.entity;

public class OrderCheckEntity {
    public Integer status;
}
