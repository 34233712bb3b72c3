// Stand-in for the ByteDance / Volcengine speech SDK (com.bytedance.speech.speechengine), which
// no Maven registry serves: hands out engines of the stand-in SpeechEngine.
package com.bytedance.speech.speechengine;

import android.content.Context;

public class SpeechEngineGenerator {

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }

    /**
     * The real SDK unpacks its resources here; the stand-in has none.
     */
    public static boolean PrepareEnvironment(Context context, Context application) {
        return context != null;
    }
}
