// Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch): places come from the device's Geocoder, as AMap's place service is not reachable.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int CODE_IO_ERROR = 1804;

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the keyword up (prefixed by the city) on a worker thread and answers on the main
     * thread. Without a geocoder on the device the answer is an empty list.
     */
    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PoiItem> pois = new ArrayList<>();
                int code = AMapException.CODE_AMAP_SUCCESS;
                if (Geocoder.isPresent()) {
                    try {
                        // The city only prefixes the text and the category is never read, whereas
                        // AMap uses both to narrow the search.
                        String name = TextUtils.isEmpty(query.city) ? query.query : query.city + " " + query.query;
                        List<Address> found = new Geocoder(context).getFromLocationName(name,
                                query.pageSize * (query.pageNum + 1));
                        // AMap returns one page from its server; here pageSize * (pageNum + 1)
                        // results are fetched and only the last page is kept, so size 20 with page
                        // 1 asks for 40 and keeps indices 20 to 39.
                        for (int i = query.pageSize * query.pageNum; found != null && i < found.size(); i++) {
                            pois.add(toPoi(i, found.get(i)));
                        }
                    } catch (IOException e) {
                        code = CODE_IO_ERROR;
                    }
                }
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(new PoiResult(query, pois), rCode);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    private static PoiItem toPoi(int index, Address address) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        String title = TextUtils.isEmpty(address.getFeatureName()) ? line : address.getFeatureName();
        return new PoiItem(String.valueOf(index), new LatLonPoint(address.getLatitude(), address.getLongitude()),
                title, line);
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
