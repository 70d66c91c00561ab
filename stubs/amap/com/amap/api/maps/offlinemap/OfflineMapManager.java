// Stand-in for AMap's OfflineMapManager (com.amap.api.maps.offlinemap): a small city list whose downloads advance on a timer, reporting progress to the listener.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * States: 0 loading, 1 unzipping, 2 waiting, 3 paused, 4 done, 5 stopped, 6 not downloaded,
 * 7 a newer version exists. One city downloads at a time, 20% per step every 500 ms on the main
 * thread; the others wait. Every state change is reported through onDownload.
 */
public class OfflineMapManager {

    private static final int LOADING = 0;
    private static final int UNZIP = 1;
    private static final int WAITING = 2;
    private static final int PAUSE = 3;
    private static final int SUCCESS = 4;
    private static final int STOP = 5;
    private static final int NONE = 6;
    private static final int NEW_VERSION = 7;
    private static final long STEP_MS = 500;
    private static final int STEP_PERCENT = 20;

    private final Map<String, OfflineMapCity> cities = new LinkedHashMap<>();
    private final OfflineMapDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OfflineMapCity current;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            OfflineMapCity city = current;
            if (city == null) return;
            if (city.state == LOADING && city.completeCode < 100) {
                city.completeCode = Math.min(100, city.completeCode + STEP_PERCENT);
                if (city.completeCode == 100) city.state = UNZIP;
            } else if (city.state == UNZIP) {
                city.state = SUCCESS;
                current = null;
            }
            report(city);
            if (current != null) {
                handler.postDelayed(this, STEP_MS);
            } else {
                startNext();
            }
        }
    };

    /**
     * The context is ignored and the list is these six cities, unlike AMap, which offers the
     * country's full city list.
     */
    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
        add("北京市", 58_720_256L, NONE);
        add("上海市", 47_185_920L, NONE);
        add("广州市", 36_700_160L, NONE);
        add("深圳市", 31_457_280L, NONE);
        add("杭州市", 29_360_128L, NONE);
        add("合肥市", 20_971_520L, NEW_VERSION);
    }

    private void add(String name, long size, int state) {
        OfflineMapCity city = new OfflineMapCity(name, size, state);
        if (state == SUCCESS || state == NEW_VERSION) city.completeCode = 100;
        cities.put(name, city);
    }

    public ArrayList<OfflineMapCity> getOfflineMapCityList() {
        return new ArrayList<>(cities.values());
    }

    public OfflineMapCity getItemByCityName(String name) {
        return cities.get(name);
    }

    public ArrayList<OfflineMapCity> getDownloadingCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        for (OfflineMapCity city : cities.values()) {
            int s = city.state;
            if (s == LOADING || s == UNZIP || s == WAITING || s == PAUSE || s == STOP) list.add(city);
        }
        return list;
    }

    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        for (OfflineMapCity city : cities.values()) {
            if (city.state == SUCCESS || city.state == NEW_VERSION) list.add(city);
        }
        return list;
    }

    /**
     * Queues the city (waiting), or starts it at once when nothing else is loading.
     */
    public void downloadByCityName(String name) throws AMapException {
        OfflineMapCity city = find(name);
        if (city.state == SUCCESS || city.state == LOADING || city.state == UNZIP) return;
        if (city.state == NONE || city.state == NEW_VERSION) city.completeCode = 0;
        city.state = WAITING;
        report(city);
        if (current == null) startNext();
    }

    /**
     * Answers onCheckUpdate at once from the held state, where AMap checks over the network.
     */
    public void updateOfflineCityByName(String name) throws AMapException {
        OfflineMapCity city = find(name);
        if (city.state == NEW_VERSION) {
            if (listener != null) listener.onCheckUpdate(true, name);
            downloadByCityName(name);
        } else if (listener != null) {
            listener.onCheckUpdate(false, name);
        }
    }

    public void pauseByName(String name) {
        OfflineMapCity city = cities.get(name);
        if (city == null || !(city.state == LOADING || city.state == WAITING)) return;
        if (city == current) {
            handler.removeCallbacks(step);
            current = null;
        }
        city.state = PAUSE;
        report(city);
        if (current == null) startNext();
    }

    /**
     * Stops the running download and every waiting one.
     */
    public void stop() {
        handler.removeCallbacks(step);
        current = null;
        for (OfflineMapCity city : cities.values()) {
            if (city.state == LOADING || city.state == WAITING) {
                city.state = STOP;
                report(city);
            }
        }
    }

    public void remove(String name) {
        OfflineMapCity city = cities.get(name);
        if (city == null || city.state == NONE) {
            if (listener != null) listener.onRemove(false, name, "no such offline map");
            return;
        }
        if (city == current) {
            handler.removeCallbacks(step);
            current = null;
        }
        city.state = NONE;
        city.completeCode = 0;
        if (listener != null) listener.onRemove(true, name, "");
        if (current == null) startNext();
    }

    private OfflineMapCity find(String name) throws AMapException {
        OfflineMapCity city = cities.get(name);
        if (city == null) throw new AMapException("no offline map for " + name);
        return city;
    }

    private void startNext() {
        for (OfflineMapCity city : cities.values()) {
            if (city.state == WAITING) {
                current = city;
                city.state = LOADING;
                report(city);
                handler.postDelayed(step, STEP_MS);
                return;
            }
        }
    }

    private void report(OfflineMapCity city) {
        if (listener != null) listener.onDownload(city.state, city.completeCode, city.getCity());
    }

    public interface OfflineMapDownloadListener {

        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }
}
