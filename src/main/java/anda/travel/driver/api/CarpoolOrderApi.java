/*
 * Type for carpool order requests; it declares no methods.
 */
package anda.travel.driver.api;

public interface CarpoolOrderApi {
}
