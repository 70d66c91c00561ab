/*
 * Downloads a new APK over HTTP(S) into a fixed file on external storage, shows progress in a
 * custom notification, then offers the file for install. startUpgrade stores the context and
 * expected size on the single shared instance and starts UpgradeTask. onPreExecute builds the
 * notification on the main thread, doInBackground streams the file and publishes throttled
 * progress, and onPostExecute either cancels the notification or opens the package installer.
 * Every update reuses notification id 12345, so each one replaces the same entry. The process-wide
 * default HTTPS socket factory is swapped for the download and restored afterwards.
 */
package anda.travel.driver.common;

import anda.travel.driver.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 功能：应用程序更新管理器
 */
final public class UpgradeManager {

    /**
     * Fixed target path at the root of external storage. Every download truncates and overwrites
     * this same file, and both install paths read it from here.
     */
    private static final String apkPath = Environment.getExternalStorageDirectory() + "/cyzc_driver.apk";
    private static final String CHANNEL_NAME = "星途出行";
    private static final String CHANNEL_ID = "10001";
    /**
     * Created eagerly when the class loads, so the constructor captures the default HTTPS socket
     * factory at that moment, before any download replaces it.
     */
    private static UpgradeManager INSTANCE = new UpgradeManager();
    /**
     * Held so installApk can put back the process-wide default factory after doInBackground has
     * swapped it.
     */
    private SSLSocketFactory defaultSocketFactory;
    private Context context;
    private RemoteViews notificationView;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Expected byte count passed to startUpgrade. It is the divisor in both progress computations,
     * so it must be positive.
     */
    private int fileSize;

    private UpgradeManager() {
        this.defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    static public UpgradeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds an SSL context from the trust managers of the platform's default algorithm.
     * Initialising with a null KeyStore makes the factory use the system's default trust store;
     * any failure is printed and yields null.
     */
    public static SSLSocketFactory createDefaultTrustSocketFactory() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // ssl 安全套接字协议
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new java.security.SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 开始更新版本流程
     */
    public void startUpgrade(Context context, int fileSize, String apkurl) {
        // Context and size live in shared fields that the task and the notification helpers read.
        // Calling again before a running task ends replaces them for that task too.
        this.context = context;
        this.fileSize = fileSize;
        new UpgradeTask().execute(apkurl);
    }

    /**
     * Called from doInBackground, so the final 100% state is posted from the worker thread before
     * onPostExecute runs.
     */
    private void showDownloadComplete() {
        notificationView.setProgressBar(R.id.progressBar1, 100, 100, false);
        notificationView.setTextViewText(R.id.textView1, "100%");
        notificationView.setTextViewText(R.id.textView2, "已完成下载");
        notificationManager.notify(12345, notification);
    }

    /**
     * Example: progress 512000 with fileSize 1024000 gives percent 50. The long multiply keeps
     * progress * 100 from overflowing int above about 21 MB. The bar uses raw bytes against
     * fileSize, while the text is capped at 100 in case more bytes arrive than fileSize.
     */
    private void updateProgress(int progress) {
        int percent = (int) (progress * 100L / fileSize);
        notificationView.setProgressBar(R.id.progressBar1, fileSize, progress, false);
        notificationView.setTextViewText(R.id.textView1, (percent < 100 ? percent : 100) + "%");
        notificationView.setTextViewText(R.id.textView2, "正在下载最新版本");
        notificationManager.notify(12345, notification);
    }

    /**
     * Turns the ongoing entry into a tappable one that opens the installer through a content URI.
     * Assigning FLAG_AUTO_CANCEL replaces FLAG_NO_CLEAR, so the entry can now be dismissed and
     * disappears when tapped.
     */
    private void showInstallPrompt() {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkPath);

        Uri uriForFile = FileProvider.getUriForFile(this.context, context.getPackageName(), file);  //在AndroidManifest中的android:authorities值
        installIntent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        //给目标应用一个临时授权
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, installIntent, 0);
        notification.contentIntent = pendingIntent;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(12345, notification);
    }

    /**
     * Must run before any progress call, because it assigns notificationManager, notificationView
     * and notification, which the other helpers dereference. On Android O and later the channel is
     * created first, since a notification posted to a channel id that does not exist is not shown.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        notificationView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("下载新版本")
                .setWhen(System.currentTimeMillis())
                .setContent(notificationView)
                .build();
        // Keeps the download entry from being cleared while bytes are still arriving.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(12345, notification);
    }

    /**
     * AsyncTask runs onPreExecute, onProgressUpdate and onPostExecute on the main thread and
     * doInBackground on a worker thread. The result is the saved path, or null on any failure.
     */
    private class UpgradeTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            initNotification();
        }

        @Override
        protected String doInBackground(String... urls) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(urls[0]);
                //ssl等加密, 不是https网络请求就不需要
                HttpsURLConnection.setDefaultSSLSocketFactory(createDefaultTrustSocketFactory());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(25 * 1000);
                conn.setReadTimeout(25 * 1000);
                int downloaded = 0;
                // Any status other than 200 returns null without touching the file, which makes
                // installApk cancel the notification.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    byte[] buffer = new byte[1024];
                    File file = new File(apkPath);
                    // Creates the parent directory when the file is absent, so the
                    // FileOutputStream can open it.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                    }
                    fos = new FileOutputStream(apkPath);
                    int len = 0;
                    int i = 0;
                    while (-1 != (len = is.read(buffer))) {
                        downloaded += len;
                        fos.write(buffer, 0, len);
                        // Publishes only when the integer percentage reaches the next multiple of
                        // 8. Example: with fileSize 1000000, the first 1024-byte read gives 0 >=
                        // 0, so it publishes and i becomes 1; the next publish waits until 80000
                        // bytes (8%). i rises by one step per read, so a large jump is caught up
                        // over later reads.
                        if (downloaded * 100L / fileSize >= i * 8) {
                            i++;
                            publishProgress(downloaded);
                        }
                    }
                    showDownloadComplete();
                    return apkPath;
                } else {
                    return null;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        /**
         * 通知栏更新进度
         *
         * @param progress 已下载的字节数
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            updateProgress(progress[0]);
        }

        /**
         * 下载之后安装
         */
        @Override
        protected void onPostExecute(String apkFilePath) {
            installApk(apkFilePath);
        }

        protected void installApk(String apkFilePath) {
            // Restores the default socket factory first, so this happens on success and on failure
            // alike.
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
            if (apkFilePath == null) {
                // 下载失败（非200或中途断开）：不提示安装，收起下载通知
                notificationManager.cancel(12345);
                return;
            }
            // Posts the tappable install notification and also launches the installer at once.
            // Both point at apkPath rather than the path passed in.
            showInstallPrompt();
            File file = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
                //给目标应用临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
