/*
 * Declares one static method taking a recognition listener and an rmsdB level; its body is empty.
 */
package com.zalvarex.travel.util;

/**
 * 透明度工具类
 */
public abstract class AlphaUtils {

    public static void setAlpha(SpeechRecognition.RecognitionListener listener, float rmsdB) {
    }

}
