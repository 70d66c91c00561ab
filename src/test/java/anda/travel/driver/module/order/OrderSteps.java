/*
 * Drives the logged-in driver's orders into known states through the app's own duty and order
 * repositories. Every Rx call is blocked on with toBlocking().single(), so each step has reached
 * the server before the next one starts. A test calls onDuty after logging in, then accepted or
 * unpaid. unpaid builds on accepted and then walks the order through depart, get-on, arrive and
 * fare confirmation, in that order.
 */
package anda.travel.driver.module.order;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.order.OrderRepository;

import java.util.HashMap;

import standin.server.ServerProbe;

/**
 * Brings the seed driver's orders to a given state through the app's repositories, for the order tests.
 */
public final class OrderSteps {

    private OrderSteps() {
    }

    public static void onDuty() {
        // Blocking here means the driver is on duty before any order is booked. single() throws if
        // the observable emits no item or more than one, so a failed call fails the test at this
        // point.
        Application.getAppComponent().getDutyRepository().reqOnDuty(false, "").toBlocking().single();
    }

    /**
     * A passenger books (typeTime 1 now, 2 reserved an hour later) and the driver accepts.
     */
    public static String accepted(int typeTime) throws Exception {
        return accepted(typeTime, 0);
    }

    /**
     * As accepted(typeTime), for an order booked with the given isPumping.
     */
    public static String accepted(int typeTime, int isPumping) throws Exception {
        // The passenger side books through ServerProbe rather than the app. minutesLater is sent
        // for every typeTime, and the uuid returned by the server is the one both the accept call
        // and the caller use.
        String uuid = ServerProbe.post("passenger/createOrder", "typeTime", String.valueOf(typeTime),
                "minutesLater", "60", "isPumping", String.valueOf(isPumping)).getString("uuid");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        orders().acceptOrder(params).toBlocking().single();
        return uuid;
    }

    /**
     * A real-time order driven to the destination with its fare confirmed: unpaid (30).
     */
    public static String unpaid() throws Exception {
        return unpaid(0);
    }

    public static String unpaid(int isPumping) throws Exception {
        // Each later step depends on the one before it, so the order is always real-time (typeTime
        // 1) and already accepted before departure is sent.
        String uuid = accepted(1, isPumping);
        orders().reqDepart(uuid).toBlocking().single();
        orders().reqGeton(uuid).toBlocking().single();
        orders().reqArrive(uuid, 4.0, 1).toBlocking().single();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", uuid);
        // Fare confirmation comes last, after arrival, which leaves the order in the unpaid state
        // that the existing comment describes.
        orders().confirmFare(params).toBlocking().single();
        return uuid;
    }

    private static OrderRepository orders() {
        return Application.getAppComponent().getOrderRepository();
    }
}
