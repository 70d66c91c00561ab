/*
 * Defines how the order popup's view and presenter talk to each other. The presenter holds the
 * order, loads and refreshes it, and answers questions about its status, fare dispatch and
 * message. The view renders the status, the order details, the extra fees and the map position,
 * and it controls the popup's visibility, the keyboard and the close button.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

/**
 * 消息弹窗契约类
 */

public interface OrderPopupContract {

    interface View extends IBaseView<Presenter> {
        void showStatus(int status, boolean groupVisible, boolean operationEnabled);

        void showMessage(int icon, String text);

        void showMessageWithFlag(int icon, String text, boolean checked);

        void showLoading();

        void showOrder(OrderVO orderVO);

        void showOrderExtra(OrderVO orderVO, boolean isHidden);

        void showOrderOnMap(OrderVO orderVO, LatLng latLng);

        void showTitle(int resId);

        void dismissPopup();

        void showOrderWithFlag(OrderVO orderVO, boolean scrollToBottom);

        void showCloseButton(boolean visible);

        void hideKeyboard();

        void showPopup();

        void clearFields();

        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        /**
         * The presenter can receive the order as a full OrderVO or by uuid alone, matching the two
         * extras the popup activity reads from its intent.
         */
        void setOrder(OrderVO orderVO);

        void setOrderUuid(String orderUuid);

        void loadOrder();

        String getOrderUuid();

        void setExtraVisible(boolean isVisible);

        void setLeaveMessage(String leaveMessage);

        void setCancelable(boolean cancelable);

        void refresh();

        boolean isFareDispatched();

        boolean isLeaveMessageEmpty();

        int getStatus();

        void handleBack(boolean force);

        LatLng getLatLng();

        void locateOrder();

        void cancelOrder();
    }
}
