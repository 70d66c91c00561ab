/*
 * Wrapper returned by reqHomeStatus; the nested order detail is null until it is set.
 */
package anda.travel.driver.data.entity;

public class OrderHomeStatusEntity {
    public OrderEntity orderDetailBean;
}
