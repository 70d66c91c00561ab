// Stand-in for AMap's map exception (com.amap.api.maps).
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
