/*
 * Holds one system TextToSpeech engine for the process, built on the application context so it
 * outlives any Activity that asked for it. getInstance swaps in the handler that gets init
 * messages. speak and stop may be called before the engine has started, and onInit replays the
 * last text held back.
 */
package anda.travel.driver.util.voice.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音合成：交给系统的 TextToSpeech。引擎就绪后向 handler 发 what=1，失败发 what=2（obj 为说明文字）；
 * 引擎未就绪时要播报的文字在就绪后再播。
 */
public class NonBlockSyntherizer implements TextToSpeech.OnInitListener {

    public static final int INIT_SUCCESS = 1;
    public static final int INIT_ERROR = 2;

    private static NonBlockSyntherizer instance;

    private final Context context;
    private final TextToSpeech textToSpeech;
    private Handler handler;
    private boolean ready;
    private String pending;

    private NonBlockSyntherizer(Context context, Handler handler) {
        this.handler = handler;
        this.context = context.getApplicationContext();
        this.textToSpeech = new TextToSpeech(this.context, this);
    }

    public static synchronized NonBlockSyntherizer getInstance(Context context, Handler handler) {
        // A different application context builds a new engine; a null handler keeps the one
        // already set.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NonBlockSyntherizer(context, handler);
        } else if (handler != null) {
            instance.handler = handler;
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
            ready = true;
            sendMessage(INIT_SUCCESS, "语音合成初始化成功");
            if (pending != null) {
                speak(pending);
            }
        } else {
            sendMessage(INIT_ERROR, "语音合成初始化失败：" + status);
        }
    }

    public void speak(String text) {
        pending = null;
        // QUEUE_FLUSH drops whatever is playing or queued, and the text doubles as the utterance
        // id.
        int result = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        // Before onInit the engine refuses to speak, so only the latest such text is kept; once
        // the engine is ready, a failed call is not retried.
        if (result != TextToSpeech.SUCCESS && !ready) {
            pending = text;
        }
    }

    public void stop() {
        // Clearing pending keeps text asked for before init from playing after stop.
        pending = null;
        textToSpeech.stop();
    }

    private void sendMessage(int what, String text) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, text));
        }
    }
}
