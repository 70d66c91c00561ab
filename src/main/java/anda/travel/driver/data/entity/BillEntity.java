/*
 * Bill list with a total; each BillItem holds title, amount and time, all nullable.
 */
package anda.travel.driver.data.entity;

import java.util.List;

public class BillEntity {
    public Double total;
    public List<BillItem> bills;

    public static class BillItem {
        public String title;
        public Double amount;
        public Long time;
    }
}
