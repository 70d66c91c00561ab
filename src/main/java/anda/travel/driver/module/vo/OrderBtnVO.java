/*
 * Describes one bottom button by its type code, its label and whether it is disabled.
 */
package anda.travel.driver.module.vo;

/**
 * 订单详情页底部按钮
 */
public class OrderBtnVO {
    public int type;
    public String content;
    public boolean isDisable;

    /**
     * Buttons built this way are enabled; use the three-argument form to disable one.
     */
    public OrderBtnVO(int type, String content) {
        this(type, content, false);
    }

    public OrderBtnVO(int type, String content, boolean isDisable) {
        this.type = type;
        this.content = content;
        this.isDisable = isDisable;
    }
}
