/*
 * MVP contract for the order in service. The fragment renders order state and forwards driver
 * input, while the presenter owns the order, the requests, the navigation location feed and the
 * trip distance. The fragment calls onCreate and then onRestoreState while building its view,
 * attach and detach on resume and pause, and onSaveState while saving instance state. The
 * presenter answers through the show methods, and the fragment reads the order back from getOrder
 * when it redraws.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.module.vo.OrderVO;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

public interface OrderOngoingContract {

    interface View extends IBaseView<Presenter> {

        void showOrderInfo(OrderVO order);

        void showTotalFare(double totalFare);

        /**
         * @param distance metres left, null when navigation gives none
         * @param time     seconds left
         */
        void showRetainInfo(Integer distance, Integer time);

        /**
         * The fragment passes the address straight to Presenter.changeAddress.
         */
        void onAddressChosen(AddressVO address);

        void showDeparted(OrderVO order);

        void showInService(OrderVO order);

        void showArrived(String orderUuid, OrderVO order);

        void showDistributeNotice(String notice);

        void showWaitingInfo(SpannableStringBuilder left, SpannableStringBuilder right);

        void onActionFailed();

        void onOrderCancel();

        /**
         * Redraws from Presenter.getOrder, so the presenter must update its order before calling
         * this.
         */
        void refreshServiceView();

        void restartNavi(OrderVO order);

        /**
         * The fragment in this document always answers false.
         */
        boolean shouldIgnoreNaviLocation();

        void onPermissionsGranted(OrderVO order);
    }

    interface Presenter extends IBasePresenter {

        String getOrderUuid();

        String getBusiUuid();

        OrderVO getOrder();

        String getPassengerPhone();

        void loadOrderDetail(boolean showErrorMsg, boolean isSpeak);

        /**
         * Bound to the slide bar, so one slide triggers it; the view resets the bar through
         * onActionFailed or the next showOrderInfo.
         */
        void onPrimaryAction();

        void depart();

        void lateBilling();

        void getOn();

        void arrive();

        void changeAddress(AddressVO address);

        void onRequestError(Throwable e);

        AddressVO getServiceAddress();

        LatLng getLatLng();

        OrderCostEntity getOrderCost();

        /**
         * restartNavi sets this to true just before it starts navigating to a target.
         */
        void setNaviReady(boolean ready);

        void onNaviLocation(AMapNaviLocation location);

        void onNaviLatLng(NaviLatLng latLng);

        void calculateCenterDistance();

        void logTripDistance(double tripDistance);

        boolean isEmulator();

        /**
         * The fragment passes 0L, 0L when waiting at the pickup begins, and null, null when
         * waiting ends or the view is destroyed.
         */
        void updateWaitTime(Long waitTime, Long lateTime);

        void markNaviStart();

        boolean shouldShowAnonymousOrder();

        boolean isInService();

        void saveAnalyzeLog(String message);

        void onSaveState(Bundle outState);

        void onRestoreState(Bundle savedInstanceState);

        void requestStoragePermissions();
    }
}
