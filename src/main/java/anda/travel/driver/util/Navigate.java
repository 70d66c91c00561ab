/*
 * Gathers the Intent building for the driver app's screens so callers need not know each
 * activity's extras. The order entry points end in two starters. One is OrderDetailActivity.start
 * with a trailing true or false. The other is OrderOngoingActivity.start, which every
 * openOrderOngoing and navigate overload reaches through the three-argument openOrderOngoing.
 * Extras are put under keys the target activities read, so a key changed here must change there
 * too.
 */
package anda.travel.driver.util;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DrvCodeEntity;
import anda.travel.driver.module.account.identity.IdentityActivity;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.main.mine.qrcode.invited.InvitedActivity;
import anda.travel.driver.module.main.mine.wallet.bill.BillActivity;
import anda.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import anda.travel.driver.module.main.mine.wallet.withdrawalrecord.detail.WithdrawalDetailActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's screens.
 */
public class Navigate {

    /**
     * Opens sign-in on top of a cleared task, e.g. after the server said the driver is no longer
     * signed in.
     */
    public static void toLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK only takes effect with NEW_TASK; together they drop every activity in the
        // task, so back cannot return to screens of the signed-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * After the fare: the order's detail (unpaid, paid or cancelled), where cash is confirmed.
     */
    public static void openOrder(Context context, String orderUuid, OrderVO order) {
        OrderDetailActivity.start(context, orderUuid, order, false);
    }

    /**
     * An order picked from the trip list.
     */
    public static void goToOrder(Context context, OrderVO order) {
        // Takes the uuid from the order itself, so order must not be null.
        OrderDetailActivity.start(context, order.uuid, order, false);
    }

    public static void openOrderDetail(Context context, String orderUuid, OrderVO order) {
        // Same as openOrder but passes true as the last argument.
        OrderDetailActivity.start(context, orderUuid, order, true);
    }

    /**
     * The invited passengers ("成功邀请") or first rides (any other title) of an invite code.
     */
    public static void openInviteRecord(Context context, DrvCodeEntity entity, String title) {
        Intent intent = new Intent(context, InvitedActivity.class);
        intent.putExtra("code", entity);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openWithdrawal(Context context) {
        context.startActivity(new Intent(context, WithdrawalActivity.class));
    }

    public static void openWithdrawalRecord(Context context) {
        context.startActivity(new Intent(context, WithdrawaleRecordActivity.class));
    }

    public static void openWithdrawalDetail(Context context, String cashUuid) {
        Intent intent = new Intent(context, WithdrawalDetailActivity.class);
        // Uses the activity's own CASH_UUID constant so sender and reader share one key.
        intent.putExtra(WithdrawalDetailActivity.CASH_UUID, cashUuid);
        context.startActivity(intent);
    }

    public static void openBill(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    /**
     * The wallet's rules (说明).
     */
    public static void openSpecification(Context context) {
        context.startActivity(new Intent(context, RulesActivity.class));
    }

    public static void openLogin(Context context) {
        // Unlike toLogin, adds no flags, so the current screens stay in the back stack.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Leaving the first-login screen: the driver confirms identity, then an SMS code, then sets a
     * new password before the main screen.
     */
    public static void afterFirstLogin(Activity activity) {
        // Reads the mobile number of the locally stored user through the app component and hands
        // it on with true; finishing the current activity keeps back from returning to the
        // first-login screen.
        IdentityActivity.start(activity, Application.getAppComponent().getUserRepository().getUserInfoFromLocal().mobile, true);
        activity.finish();
    }

    /**
     * A dispatched order: the driver goes to pick the passenger up.
     */
    public static void openOrderOngoing(Context context, OrderVO order) {
        // Equivalent to the three-argument overload with the order's own uuid.
        openOrderOngoing(context, order.uuid, order);
    }

    /**
     * The order being worked: the begin screen for a reserved order not yet set off, else the
     * ongoing screen.
     */
    public static void openOrderOngoing(Context context, String orderUuid, OrderVO order) {
        // Every order-step entry point in this class ends here.
        OrderOngoingActivity.start(context, orderUuid, order);
    }

    public static void openOrderOngoing(Context context, String orderUuid, OrderVO order, boolean refresh) {
        openOrderOngoing(context, orderUuid, order);
    }

    public static void navigateToOrderStep(Context context, String orderUuid, OrderVO order, boolean refresh) {
        openOrderOngoing(context, orderUuid, order);
    }

    public static void navigate(Context context, String orderUuid, OrderVO order) {
        openOrderOngoing(context, orderUuid, order);
    }
}
