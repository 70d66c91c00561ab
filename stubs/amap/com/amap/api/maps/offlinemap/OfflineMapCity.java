// Stand-in for AMap's OfflineMapCity (com.amap.api.maps.offlinemap): a city's offline map, its state and progress.
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {

    private final String city;
    private final long size;
    int state;
    int completeCode;

    OfflineMapCity(String city, long size, int state) {
        this.city = city;
        this.size = size;
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    /**
     * @return the download size in bytes
     */
    public long getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    /**
     * @return the download progress in percent
     */
    public int getcompleteCode() {
        return completeCode;
    }
}
