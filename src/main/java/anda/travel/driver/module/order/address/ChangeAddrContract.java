package anda.travel.driver.module.order.address;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.AddressVO;

import android.content.Context;

import java.util.List;

/**
 * Contract between ChangeAddrActivity and ChangeAddrPresenter. The presenter reaches the screen
 * only through View. getContext supplies the context for the POI search.
 */
public interface ChangeAddrContract {

    interface View extends IBaseView<Presenter> {

        /**
         * show addresses from search results
         * @param list address info list
         */
        void showSearchResults(List<AddressVO> list);

        /**
         * address of the order
         */
        void showAddress();

        /**
         * query item click listener
         * @param address address info
         */
        void onAddressSelected(AddressVO address);

        /**
         * show history addresses
         */
        void showHistory();

        /**
         * show current city
         */
        void showCity();

        /**
         * current page context
        */
        Context getContext();

    }

    /**
     * In ChangeAddrPresenter, getCity and getProvince never return an empty value. They fall back
     * to fixed defaults.
     */
    interface Presenter extends IBasePresenter {
        /**
         * search a POI by keyword and a city
         * @param city location city
         * @param keyword keyword for search
         */
        void search(String city, String keyword);

        /**
         * current city name
        */
        String getCity();

        /**
         * current province name
        */
        String getProvince();

        /**
         * history addresses
        */
        List<AddressVO> getHistoryAddr();

    }
}
