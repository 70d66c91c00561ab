/*
 * Defines the codes for events labelled in the class comment as map-related, and passes the code
 * and up to three payload objects on to BaseEvent. The codes fall into three numbered groups: 1–6,
 * 101–107 and 201–207. Which payloads go with a given code is decided by the code that posts and
 * receives these events.
 */
package anda.travel.driver.event;

/**
 * 地图相关事件
 */
public class MapEvent extends BaseEvent {

    /**
     * Constant values are the codes receivers compare against, so changing a number changes which
     * handler reacts.
     */
    public static final int MAP_CODE_1 = 1;
    public static final int MAP_CODE_2 = 2;
    public static final int MAP_CODE_3 = 3;
    public static final int MAP_CODE_4 = 4;
    public static final int MAP_CODE_5 = 5;
    public static final int MAP_CODE_6 = 6;
    public static final int MAP_CODE_101 = 101;
    public static final int MAP_CODE_102 = 102;
    public static final int MAP_CODE_103 = 103;
    public static final int MAP_CODE_104 = 104;
    public static final int MAP_CODE_105 = 105;
    public static final int MAP_CODE_106 = 106;
    public static final int MAP_CODE_107 = 107;
    public static final int MAP_CODE_201 = 201;
    public static final int MAP_CODE_202 = 202;
    public static final int MAP_CODE_203 = 203;
    public static final int MAP_CODE_204 = 204;
    public static final int MAP_CODE_205 = 205;
    public static final int MAP_CODE_206 = 206;
    public static final int MAP_CODE_207 = 207;

    /**
     * Each constructor differs only in how many payload objects it forwards to BaseEvent alongside
     * the code.
     */
    public MapEvent(int code) {
        super(code);
    }

    public MapEvent(int code, Object data) {
        super(code, data);
    }

    public MapEvent(int code, Object data1, Object data2) {
        super(code, data1, data2);
    }

    public MapEvent(int code, Object data1, Object data2, Object data3) {
        super(code, data1, data2, data3);
    }
}
