/*
 * Holds the one root folder for chat files in a static field. init must run first, since
 * getRootPath returns null until it does.
 */
package jiguang.chat.pickerimage.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class StorageUtil {

    private static String rootPath;

    /**
     * Chat files go under rootPath, or the app's external files folder (its internal one when
     * there is no external storage) when rootPath is empty.
     */
    public static void init(Context context, String rootPath) {
        if (TextUtils.isEmpty(rootPath)) {
            File dir = context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is unavailable, so the
            // internal files folder is the fallback.
            if (dir == null) dir = context.getFilesDir();
            rootPath = dir.getAbsolutePath();
        }
        StorageUtil.rootPath = rootPath;
        // If the folder already exists, mkdirs returns false; the result is not checked either
        // way.
        new File(rootPath).mkdirs();
    }

    public static String getRootPath() {
        return rootPath;
    }
}
