/*
 * Small file helpers for recorded media: one gives the app's cache folder as a path prefix, the
 * other writes a byte array to a path and reports success as a boolean instead of throwing.
 */
package jiguang.chat.utils.photovideo.takevideo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * The app's cache folder, ending with a separator.
     */
    public static String getCachePath(Context context) {
        // The trailing separator lets callers append a bare file name, e.g. cache + "v.mp4".
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }

    /**
     * Writes the bytes (appending or replacing), creating missing folders; false when that fails.
     */
    public static boolean writeFile(String path, byte[] bytes, boolean append) {
        // Null input returns false before touching the disk.
        if (path == null || bytes == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        // A path with no folder part, such as "a.bin", has a null parent and is opened relative to
        // the working directory.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        // With append false the file is truncated first. try-with-resources closes the stream even
        // when write throws.
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
