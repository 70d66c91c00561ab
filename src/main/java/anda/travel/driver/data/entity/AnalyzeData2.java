/*
 * One query entry that couples an AnalyzeRequest with its AnalyzeResult, both set at construction.
 */
package anda.travel.driver.data.entity;

public class AnalyzeData2 {
    public AnalyzeRequest request;
    public AnalyzeResult result;

    public AnalyzeData2(AnalyzeRequest request, AnalyzeResult result) {
        this.request = request;
        this.result = result;
    }
}
