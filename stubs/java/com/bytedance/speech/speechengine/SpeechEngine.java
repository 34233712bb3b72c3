// Stand-in for the ByteDance / Volcengine speech SDK (com.bytedance.speech.speechengine), which
// no Maven registry serves. Speech synthesis and recognition run on the vendor's cloud, which is
// out of reach here, so this engine produces no audio and no text: it keeps the options it is
// given and reports the engine start (1001) and stop (1002) that the start (1000) and stop
// (2001) directives cause, so the callers' state machines run.
package com.bytedance.speech.speechengine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechEngine {

    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    public static final int DIRECTIVE_START_ENGINE = 1000;
    public static final int DIRECTIVE_STOP_ENGINE = 2001;
    public static final int MESSAGE_TYPE_ENGINE_START = 1001;
    public static final int MESSAGE_TYPE_ENGINE_STOP = 1002;

    private final Map<String, Object> options = new HashMap<>();
    private Context context;
    private SpeechListener listener;
    private boolean created;
    private boolean initialized;
    private boolean started;
    private long handle;

    public long createEngine() {
        created = true;
        handle = System.identityHashCode(this);
        return handle;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int setOptionString(String key, String value) {
        options.put(key, value);
        return 0;
    }

    public int setOptionString(long engineHandle, String key, String value) {
        return setOptionString(key, value);
    }

    public int setOptionInt(String key, int value) {
        options.put(key, value);
        return 0;
    }

    public int setOptionInt(long engineHandle, String key, int value) {
        return setOptionInt(key, value);
    }

    public int setOptionBoolean(String key, boolean value) {
        options.put(key, value);
        return 0;
    }

    public Object getOption(String key) {
        return options.get(key);
    }

    /**
     * @return 0 once the engine was created, -1 before
     */
    public int initEngine() {
        initialized = created;
        return initialized ? 0 : -1;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    /**
     * @return 0 when the directive was taken, -1 when the engine is not initialised
     */
    public int sendDirective(int directive, String data) {
        if (!initialized) {
            return -1;
        }
        if (directive == DIRECTIVE_START_ENGINE && !started) {
            started = true;
            notifyListener(MESSAGE_TYPE_ENGINE_START);
        } else if (directive == DIRECTIVE_STOP_ENGINE && started) {
            started = false;
            notifyListener(MESSAGE_TYPE_ENGINE_STOP);
        }
        return 0;
    }

    public void destroyEngine() {
        if (started) {
            started = false;
            notifyListener(MESSAGE_TYPE_ENGINE_STOP);
        }
        initialized = false;
        created = false;
        options.clear();
    }

    private void notifyListener(int type) {
        SpeechListener l = listener;
        if (l != null) {
            l.onSpeechMessage(type, new byte[0], 0);
        }
    }
}
