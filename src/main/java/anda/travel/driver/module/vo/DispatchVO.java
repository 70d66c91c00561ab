/*
 * A dispatch order holding its uuid and its origin and destination addresses.
 */
package anda.travel.driver.module.vo;

import java.io.Serializable;

/**
 * 调度单
 */
public class DispatchVO implements Serializable {
    public String uuid;
    public String originAddress;
    public String destAddress;

    public String getUuid() {
        return uuid;
    }
}
