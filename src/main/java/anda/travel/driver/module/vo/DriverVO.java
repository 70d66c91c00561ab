/*
 * Serializable holder of public lat, lng, interval and mileage values.
 */
package anda.travel.driver.module.vo;

import java.io.Serializable;

public class DriverVO implements Serializable {
  public Double lat;
  public Double lng;
  public int interval;
  public Double mileage;
}
