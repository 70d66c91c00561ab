/*
 * Upload payload pairing an order uuid with its AnalyzeData1 body.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class AnalyzeData {
    public String uuid;
    public AnalyzeData1 data;
}
