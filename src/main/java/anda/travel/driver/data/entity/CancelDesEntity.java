/*
 * Wrapper for a single content string.
 */
package anda.travel.driver.data.entity;

public class CancelDesEntity {
    public String content;
}
