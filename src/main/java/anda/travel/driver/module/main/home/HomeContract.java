/*
 * Defines the contract between the home screen and its presenter: View exposes display callbacks
 * and its Context, and Presenter exposes loading, message handling, refresh and lifecycle calls.
 * View is typed as IBaseView<Presenter>, binding each view to this Presenter interface.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.HtmlActEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.driver.module.vo.HomePageVO;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Home Contract
 */
public interface HomeContract {

    interface Presenter extends IBasePresenter {

        void bindContext(Context context);

        /**
         * check app version
         */
        void checkVersion();

        void fetchAct(String type);

        void loadOrder();

        void loadHomePage();

        void handleMessage(AndaMessageEntity message);

        /**
         * Unlike handleMessage, this carries a string key alongside the message entity; the
         * interface leaves the key's use to implementations.
         */
        void handleMessageFrom(String key, AndaMessageEntity response);

        void fetchData(String type);

        void release();

        /**
         * The only Presenter method that returns a value; all the others return void.
         */
        DispatchVO getDispatch();

        void onModuleClick(String module);

        void requestLocation();

        void refreshMessages();

        void refresh();

        void onResume();

        void onPause();
    }

    interface View extends IBaseView<Presenter> {

        /**
         * show upgrade dialog
         *
         * @param entity upgrade details
         */
        void showUpgrade(UpgradeEntity entity);

        void showToast(String msg);

        void showDispatch(DispatchVO dispatchVO);

        void showHomePage(HomePageVO homePageVO);

        void showOrder(OrderVO orderVO);

        void showLocation(LatLng location);

        /**
         * Pairs a string key with a boxed Integer count, so the count may be null.
         */
        void showBadge(String key, Integer count);

        void showNotice(String msg);

        void showStatus(String msg);

        void showAddress(String addr);

        void setRefreshEnabled(boolean enabled);

        void showMessage(AndaMessageEntity entity);

        /**
         * Takes order and price as strings, so any number formatting happens before the call.
         */
        void showInfo(String order, String price);

        void showMessages(List<AndaMessageEntity> entities);

        void showActivities(List<HtmlActEntity> entities);

        void showProgress();

        void setOnlineState(boolean online);

        void showTitle(String title);

        Context getContext();

    }
}
