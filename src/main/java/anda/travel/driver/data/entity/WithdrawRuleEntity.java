/*
 * Withdrawal rule with a title and content; open is the only field with a setter, so it can be
 * changed after the record is built.
 */
package anda.travel.driver.data.entity;

public class WithdrawRuleEntity {
    public String title;
    public String content;
    public boolean open;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
