/*
 * Builds a request signature: keys are sorted in ascending String order, the pairs are joined as
 * key=value&, then key= and the API key are appended and the whole string is MD5-hashed. Example:
 * {b=2, a=1} gives a=1&appid=…&b=2&key=….
 */
package anda.travel.driver.util;

import anda.travel.driver.common.AppConfig;
import jiguang.chat.pickerimage.utils.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class SignUtils {

    public static String sign(HashMap<String, String> params) {
        // Written into the caller's map, so appid stays in it after the call.
        params.put("appid", AppConfig.APP_ID);

        //APIKEY
        String APIKEY = "YOUR_API_KEY";
        //第1步：参数排序
        ArrayList<String> myKeys = new ArrayList<>(params.keySet());
        Collections.sort(myKeys, (o1, o2) -> compareKeys(o1, o2));

        //第2步：拼接字符串，结尾加上APIKEY
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < myKeys.size(); i++) {
            String key = myKeys.get(i);
            String value = params.get(key);
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("&");
        }
        sb.append("key=");
        sb.append(APIKEY);
        String stringSignTemp = sb.toString();
        //第3步：字符串MD5处理
        return MD5.hash(stringSignTemp);
    }

    private static int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);
    }
}
