/*
 * Shared constants; MENULIST holds the personal-centre menu codes in one fixed array order.
 */
package anda.travel.driver.config;

public interface IConstants {

    /**
     * Personal-centre menu codes the app has a built-in icon and screen for.
     */
    String[] MENULIST = {"assessStats", "drvCode", "inviteShare", "myWallet", "evaluation",
            "systemMsg", "helpCenter", "serviceOnline", "setUp"};
}
