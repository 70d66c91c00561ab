/*
 * Picks the fragment for the home, duty and order-list screens. When AppConfig.isCarpool() is
 * true, it loads a carpool fragment by its fully qualified class name through reflection.
 * Otherwise it calls that fragment's own newInstance factory. Each getter checks the config again
 * on every call.
 */
package anda.travel.driver.common;

import anda.travel.driver.module.main.duty.DutyFragment;
import anda.travel.driver.module.main.home.HomeFragment;
import anda.travel.driver.module.order.list.OrderListFragment;

import android.support.v4.app.Fragment;

/**
 * App控制类
 */

public class AppController {

    public static final String HOME_FRAGMENT_CLASS_NAME = "anda.travel.driver.carpool.home.HomeFragment";

    public static final String HOME_BTN_FRAGMENT_CLASS_NAME = "anda.travel.driver.carpool.home.HomeBtnFragment";

    public static final String ORDER_LIST_FRAGMENT_CARPOOL_CLASS_NAME = "anda.travel.driver.carpool.order.OrderListFragment_Carpool";

    public static Fragment getHomeFragment() {
        if (AppConfig.isCarpool()) {
            return newFragmentByName(HOME_FRAGMENT_CLASS_NAME);
        } else {
            return HomeFragment.newInstance();
        }
    }

    public static Fragment getDutyFragment() {
        if (AppConfig.isCarpool()) {
            return newFragmentByName(HOME_BTN_FRAGMENT_CLASS_NAME);
        } else {
            return DutyFragment.newInstance();
        }
    }

    public static Fragment getOrderListFragment() {
        if (AppConfig.isCarpool()) {
            return newFragmentByName(ORDER_LIST_FRAGMENT_CARPOOL_CLASS_NAME);
        } else {
            return OrderListFragment.newInstance();
        }
    }

    /**
     * Loads the class by name and calls its no-argument constructor. If the class is missing or
     * its constructor fails or cannot be accessed, the stack trace is printed and null is
     * returned, so in carpool mode callers can receive null.
     */
    private static Fragment newFragmentByName(String name) {
        Fragment fragment = null;
        Class clazz = null;
        try {
            clazz = Class.forName(name);
            fragment = (Fragment) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
