/*
 * Wraps the NonBlockSyntherizer speech engine behind static calls. init creates the Handler
 * through which the engine reports initialization, and handleSynthesizerMessage turns those
 * reports into the ready flag that isReady returns. speak first stops SoundUtils playback and
 * applies the VolumeUtils rules, so only the spoken text plays, at the configured volume.
 */
package anda.travel.driver.util;

import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.voice.control.NonBlockSyntherizer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 语音播报工具类
 */
public class SpeechUtil {
    /**
     * 语音是否已经初始化完毕
     */
    private static boolean ready = false;
    /**
     * ui 线程与 合成线程交互使用
     */
    protected static Handler handler;

    /**
     * 处理语音合成引擎发来的消息
     */
    protected static void handleSynthesizerMessage(Message msg) {
        // Only the two initialization results change ready; other message codes are ignored, and
        // msg.obj must be non-null for these two.
        switch (msg.what) {
            case NonBlockSyntherizer.INIT_SUCCESS:
                Log.e(">>>>", msg.obj.toString());
                ready = true;
                break;
            case NonBlockSyntherizer.INIT_ERROR:
                Log.e(">>>>", msg.obj.toString());
                ready = false;
                break;
        }
    }

    /**
     * 初始化
     */
    public static void init(final Context context) {
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, and before the other methods so they pass a non-null handler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleSynthesizerMessage(msg);
            }
        };
        NonBlockSyntherizer.getInstance(context, handler);
    }

    /**
     * 播報資源文件里的文字
     */
    public static void speakResource(Context context, int textRes) {
        speak(context, context.getResources().getString(textRes));
    }

    /**
     * 播報文字
     */
    public static void speak(Context context, String content) {
        SoundUtils.getInstance().stop();
        VolumeUtils.adjustVolume(context);
        NonBlockSyntherizer.getInstance(context, handler).speak(content);
    }

    /**
     * 是否已經初始化完成
     */
    public static boolean isReady(Context context) {
        // The context is not used; the result reflects only the last initialization message.
        return ready;
    }

    /**
     * 停止播放
     */
    public static void stop(Context context) {
        NonBlockSyntherizer.getInstance(context, handler).stop();
    }
}
