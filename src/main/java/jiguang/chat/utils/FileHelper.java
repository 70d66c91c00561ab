/*
 * Builds file paths under the chat root taken from StorageUtil, so StorageUtil.init must have run
 * first.
 */
package jiguang.chat.utils;

import java.io.File;

import jiguang.chat.pickerimage.utils.StorageUtil;

public class FileHelper {

    /**
     * Where the user's avatar is kept: {@code <chat root>/avatar/<userName>.png}.
     */
    public static String getUserAvatarPath(String userName) {
        return StorageUtil.getRootPath() + File.separator + "avatar" + File.separator + userName + ".png";
    }
}
