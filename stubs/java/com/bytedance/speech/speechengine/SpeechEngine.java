// Stand-in for the ByteDance / Volcengine speech SDK (com.bytedance.speech.speechengine), which
// no Maven registry serves. Speech synthesis and recognition run on the vendor's cloud, which is
// out of reach here: it keeps the options it is given and reports the engine start (1001) and stop
// (1002) that the start (1000) and stop (2001) directives cause. A synthesis (directive 1400, text
// in the "tts_text" option) is reported from the engine's own thread as SpeechTtsUtil reads it:
// utterance start (1404), its audio (1400: 16-bit mono 24 kHz PCM, silent, 80 ms a character, in
// chunks) and utterance end (1403); directives 1500 and 2001 cut it short. Recognition yields no
// text.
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
    private static final int DIRECTIVE_SYNTHESIS = 1400;
    private static final int DIRECTIVE_STOP_SYNTHESIS = 1500;
    private static final int MESSAGE_TYPE_TTS_AUDIO = 1400;
    private static final int MESSAGE_TYPE_TTS_BEGIN = 1404;
    private static final int MESSAGE_TYPE_TTS_END = 1403;
    private static final int SAMPLE_RATE = 24000;
    private static final int MS_PER_CHAR = 80;

    private final Map<String, Object> options = new HashMap<>();
    private Context context;
    private SpeechListener listener;
    private boolean created;
    private boolean initialized;
    private boolean started;
    private long handle;
    /** Bumped by every synthesis and stop, so an utterance that was cut short delivers nothing more. */
    private volatile int utterance;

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
            utterance++;
            started = false;
            notifyListener(MESSAGE_TYPE_ENGINE_STOP);
        } else if (directive == DIRECTIVE_STOP_SYNTHESIS) {
            utterance++;
        } else if (directive == DIRECTIVE_SYNTHESIS && started) {
            Object text = options.get("tts_text");
            synthesize(++utterance, text == null ? "" : text.toString());
        }
        return 0;
    }

    /** Streams one utterance: its start, its audio in 200 ms chunks, then its end. */
    private void synthesize(final int id, final String text) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (id != utterance) {
                    return;
                }
                notifyListener(MESSAGE_TYPE_TTS_BEGIN);
                int bytes = Math.max(1, text.length()) * MS_PER_CHAR * SAMPLE_RATE / 1000 * 2;
                int chunk = SAMPLE_RATE / 5 * 2;
                for (int sent = 0; sent < bytes && id == utterance; sent += chunk) {
                    byte[] pcm = new byte[Math.min(chunk, bytes - sent)];
                    SpeechListener l = listener;
                    if (l != null) {
                        l.onSpeechMessage(MESSAGE_TYPE_TTS_AUDIO, pcm, pcm.length);
                    }
                }
                if (id == utterance) {
                    notifyListener(MESSAGE_TYPE_TTS_END);
                }
            }
        }, "speech-engine-tts");
        t.setDaemon(true);
        t.start();
    }

    public void destroyEngine() {
        utterance++;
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
