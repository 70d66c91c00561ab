/*
 * Streams the zip from the URL through ZipInputStream, so entries are written as they arrive and
 * the archive itself is never kept. dir is the one place that path is built, for both the writer
 * and the readers.
 */
package anda.travel.driver.util.zip;

import anda.travel.driver.data.entity.HtmlVersionEntity;
import anda.travel.utils.Logger;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * H5 活动模板：下载 zip 并解压到 files/html/{uuid}
 */
public class ZipManager {

    private static final ZipManager instance = new ZipManager();

    public static ZipManager getInstance() {
        return instance;
    }

    /**
     * Runs on the caller's thread.
     */
    public void download(Context context, HtmlVersionEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
            return;
        }
        File dir = dir(context, entity.uuid);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
            try (ZipInputStream zip = new ZipInputStream(conn.getInputStream())) {
                unzip(zip, dir);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            // Errors are only logged, and files already written before the failure stay in place.
            Logger.e("ZipManager: " + e.getMessage());
        }
    }

    /**
     * Where the template of the act {@code uuid} is unpacked.
     */
    public static File dir(Context context, String uuid) {
        return new File(new File(context.getFilesDir(), "html"), uuid);
    }

    private static void unzip(ZipInputStream zip, File dir) throws IOException {
        // The trailing separator stops a sibling such as html/ab2 from passing for html/ab.
        String root = dir.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File file = new File(dir, entry.getName());
            // An entry such as ../x resolves outside dir and aborts the whole unpack with an
            // IOException.
            if (!file.getCanonicalPath().startsWith(root)) {
                throw new IOException("bad zip entry " + entry.getName());
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // Parent folders are made here because an archive need not list its folders as
            // entries.
            file.getParentFile().mkdirs();
            // An existing file of the same name is overwritten.
            try (OutputStream out = new FileOutputStream(file)) {
                int n;
                // read returns -1 at the end of the current entry, not at the end of the archive.
                while ((n = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
