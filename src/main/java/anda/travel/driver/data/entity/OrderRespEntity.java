/*
 * Carries one order response time, kept as a string and exposed through a getter and setter.
 */
package anda.travel.driver.data.entity;

public class OrderRespEntity {
    private String orderRespTime;

    public String getOrderRespTime() {
        return orderRespTime;
    }

    public void setOrderRespTime(String orderRespTime) {
        this.orderRespTime = orderRespTime;
    }
}
