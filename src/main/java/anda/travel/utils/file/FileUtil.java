/*
 * Writes a text file and deletes files by path, reporting success as a boolean instead of
 * throwing.
 */
package anda.travel.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class FileUtil {

    /**
     * Writes the text as UTF-8, replacing the file and creating its folders; false when it fails.
     */
    public static boolean writeFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        // A bare file name has no parent, so no folder is needed. Failing to create missing
        // folders returns false before any write is attempted.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing file, and try-with-resources closes the stream
        // even when the write fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(Charset.forName("UTF-8")));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        // File.delete returns false when nothing is there or when the path is a non-empty
        // directory.
        return new File(path).delete();
    }
}
