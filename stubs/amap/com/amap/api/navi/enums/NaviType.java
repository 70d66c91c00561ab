// Stand-in for AMap navigation's NaviType (com.amap.api.navi.enums): how a navigation is driven.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
}
