package anda.travel.driver.module.vo;

public class TagVO {
    public String title;
}
