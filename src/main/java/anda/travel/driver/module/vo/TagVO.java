/*
 * A single evaluation tag holding only its title; EvaluationVO keeps a list of them.
 */
package anda.travel.driver.module.vo;

import java.io.Serializable;

public class TagVO implements Serializable {
    public String title;
}
