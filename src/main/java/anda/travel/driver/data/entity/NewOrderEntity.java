/*
 * Wrapper holding one OrderEntity in orderDetailBean.
 */
package anda.travel.driver.data.entity;

public class NewOrderEntity {
    public OrderEntity orderDetailBean;
}
