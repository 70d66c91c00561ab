/*
 * Backs the address-change screen by returning the user's city, province and address history from
 * UserRepository. It also runs asynchronous POI keyword searches and turns the hits into AddressVO
 * objects for the view. search records the latest query, and onPoiSearched accepts only a result
 * whose query equals it, so results from superseded searches are dropped.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChangeAddrPresenter extends BasePresenter implements ChangeAddrContract.Presenter, PoiSearch.OnPoiSearchListener {

    ChangeAddrContract.View view;
    UserRepository userRepository;
    /**
     * The latest query issued by search, compared in onPoiSearched to discard responses to older
     * queries.
     */
    private PoiSearch.Query query;

    @Inject
    public ChangeAddrPresenter(ChangeAddrContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public String getCity() {
        String city = userRepository.getCity();
        // An empty or null stored city falls back to a fixed default; getProvince below does the
        // same for the province.
        return TextUtils.isEmpty(city) ? "合肥" : city;
    }

    @Override
    public String getProvince() {
        String province = userRepository.getProvince();
        return TextUtils.isEmpty(province) ? "安徽" : province;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return userRepository.getHistoryAddr();
    }

    @Override
    public void search(String city, String keyword) {
        query = new PoiSearch.Query(keyword, "", TypeUtil.getValue(city));
        // Only the first page, holding at most ten results, is requested.
        query.setPageSize(10);
        query.setPageNum(0);

        PoiSearch poiSearch = new PoiSearch(view.getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A non-success code toasts a search error. A success with a null result or null query
        // toasts no-result instead.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult == null || poiResult.getQuery() == null) {
                view.toast(R.string.order_search_no_result);
                return;
            }
            if (poiResult.getQuery().equals(query)) {
                List<AddressVO> addressVOS = new ArrayList<>();
                List<PoiItem> poiItems = poiResult.getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    for (PoiItem poi : poiItems) {
                        AddressVO addressVO = new AddressVO();
                        addressVO.setAddress(poi.getTitle());
                        addressVO.setAddressDetail(poi.getSnippet());
                        LatLonPoint latLonPoint = poi.getLatLonPoint();
                        addressVO.setLat(latLonPoint.getLatitude());
                        addressVO.setLng(latLonPoint.getLongitude());
                        addressVOS.add(addressVO);
                    }
                }
                // The list is passed to the view even when empty, so earlier results are replaced
                // before the no-result toast appears. For example, three POIs become three
                // AddressVOs, each with the POI title as address and its snippet as detail.
                view.showSearchResults(addressVOS);
                if (addressVOS.isEmpty())
                    view.toast(R.string.order_search_no_result);
            }
        } else {
            view.toast(R.string.order_search_error);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
