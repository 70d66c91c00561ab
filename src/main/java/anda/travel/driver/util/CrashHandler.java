/*
 * Sits in front of the uncaught-exception handler that was the default before init, keeping it in
 * mDefaultHandler so the platform's own crash handling still runs after the log is written. The
 * files under files/crash are the only state linking the crash path, which writes them, and init's
 * upload, which sends and removes them.
 */
package anda.travel.driver.util;

import anda.travel.driver.api.DriverApi;
import anda.travel.network.RetrofitUtil;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * 未捕获异常写入崩溃日志文件，下次启动时上传（上传成功后删除）
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String CRASH_DIR = "crash";

    private final Context mContext;
    private final DriverApi mDriverApi;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    @Inject
    public CrashHandler(Context context, DriverApi driverApi) {
        mContext = context;
        mDriverApi = driverApi;
    }

    public void init() {
        // Skipping a second install keeps mDefaultHandler from pointing at this handler, which
        // would make it call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        uploadCrashLogs();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = crashDir();
        if (dir.isDirectory() || dir.mkdirs()) {
            // The millisecond time in the name gives each crash its own file.
            File file = new File(dir, "crash_" + System.currentTimeMillis() + ".txt");
            try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
                writer.println("thread: " + thread.getName());
                ex.printStackTrace(writer);
            } catch (IOException ignored) {
            }
        }
        // A failed write is dropped above, so the crash still reaches the previous handler.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void uploadCrashLogs() {
        File[] files = crashDir().listFiles();
        // listFiles returns null when the folder does not exist yet.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Each file is sent as its own request on the io scheduler; it is deleted only after
            // its upload succeeds, and a failed one stays for the next init.
            mDriverApi.uploadLogFile(RetrofitUtil.getRequestBody(file.getName()),
                    RetrofitUtil.getRequestPartFile("logFile", file))
                    .subscribeOn(Schedulers.io())
                    .subscribe(s -> file.delete(), Throwable::printStackTrace);
        }
    }

    private File crashDir() {
        return new File(mContext.getFilesDir(), CRASH_DIR);
    }
}
