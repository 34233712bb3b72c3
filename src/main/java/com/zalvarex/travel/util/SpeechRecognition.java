/*
 * Wraps a streaming speech-recognition engine from the speech SDK and turns its raw callbacks into
 * calls on a small RecognitionListener interface. The constructor configures and initialises the
 * engine at once, so an instance is usable only after construction succeeds. Callers then set a
 * listener and call startListening and stopListening. The engine reports back through
 * onSpeechMessage, which sends each message type to a handler that parses the JSON payload and
 * forwards text, volume or a finish status. The recognizing flag is shared between those handlers
 * so that a stop message is reported only while a session is active.
 */
package com.zalvarex.travel.util;

import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.zalvarex.common.routeService.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognition implements SpeechEngine.SpeechListener {
    public SpeechEngine engine;
    /**
     * Set true by the engine-start message and false by the stop or error messages, and read by
     * the stop branch so that a stop after an error does not notify a second time.
     */
    public boolean recognizing;
    public RecognitionListener listener;
    /**
     * Built lazily on the first getErrorMessage call and reused afterwards.
     */
    public Map<String, String> errorMessages;
    /**
     * Read only inside initEngine, which the constructor calls, so changing it after construction
     * has no effect unless initEngine runs again.
     */
    public int maxSpeechSeconds = 20;

    public SpeechRecognition(String uid) {
        initEngine(uid);
    }

    public interface RecognitionListener {
        void onPartialText(String partialText, String text);
        void onFinalText(String text);
        void onVolumeChanged(float volume);
        void onFinished(boolean success, String message);
    }

    /**
     * Single exit point for success and failure notifications; a null listener silently drops
     * them.
     */
    public void notifyFinished(boolean success, String message) {
        if (listener != null) {
            listener.onFinished(success, message);
        }
    }

    /**
     * Nulls the engine afterwards, so every method that touches engine needs a new instance after
     * release.
     */
    public void release() {
        engine.sendDirective(1001, "");
        engine.destroyEngine();
        engine = null;
    }

    /**
     * err_msg from the payload is used first, but an err_code overrides it with the mapped text
     * from getErrorMessage, so a payload with both ends up reporting the code-based message.
     */
    private void handleError(String json) {
        LogUtils.debugWithTag("HSSpeechRecognition","paritalResult:" + json);
        String errMsg = "语音识别错误";
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("err_msg")) {
                // 错误
                errMsg = object.getString("err_msg");
            }
            if (object.has("err_code")) {
                String errcode = object.getString("err_code");
                String str = getErrorMessage(errcode);
                errMsg = str;
                // These two codes are mapped to invalid-format and silent audio; they end the
                // session with a null message so the listener can treat "nothing said" apart from
                // real errors.
                if ("1013".equals(errcode) || "1012".equals(errcode)) {//没说话
                    notifyFinished(false, null);
                    return;
                }
            }
        } catch (JSONException e) {
            notifyFinished(false, errMsg);
        }
        notifyFinished(false, errMsg);
    }

    /**
     * Only the first element of the result array is read; an empty array makes getJSONObject
     * throw, and the exception is logged and swallowed, so no final text is sent.
     */
    private void handleFinalText(String json) {
        LogUtils.debugWithTag("HSSpeechRecognition","paritalResult:" + json);
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("result")) {
                JSONArray array = object.getJSONArray("result");

                JSONObject firstResult = array.getJSONObject(0);
                String text = firstResult.getString("text");
                if (!TextUtils.isEmpty(text)) {
                    if (listener != null) {
                        listener.onFinalText(text);
                    }
                }

            }

        } catch (JSONException e) {
            LogUtils.debugWithTag("HSSpeechRecognition", "finalResult parse failed: " + e.getMessage());
        }
    }

    private void handleIntermediateText(String json){
        LogUtils.debugWithTag("HSSpeechRecognition","paritalResult:" + json);

        try {
            JSONObject object = new JSONObject(json);
            if (object.has("result")) {
                JSONArray array = object.getJSONArray("result");
                JSONObject firstResult = array.getJSONObject(0);
                String text = firstResult.getString("text");
                if (!TextUtils.isEmpty(text)) {
                    if (listener != null) {
                        // Both arguments get the same string because the payload gives one full
                        // text per update.
                        listener.onPartialText(text, text);
                    }
                }

            }

        } catch (JSONException e) {
            LogUtils.debugWithTag("HSSpeechRecognition", "partialResult parse failed: " + e.getMessage());
        }
    }

    /**
     * A payload that fails to parse as a float is still forwarded, as volume 0.0.
     */
    private void handleVolume(String volume){
            float val = 0.0f;
            try {
                val = Float.parseFloat(volume);
            } catch (Exception ignored) {
            }
            if (listener != null) {
                listener.onVolumeChanged(val);
            }
    }

    /**
     * Formats a code as message plus the code in brackets, e.g. "1003" gives "访问超频(1003)". An
     * unknown code such as "2000" falls back to the 1099 entry and gives "语音识别错误(2000)".
     */
    private String getErrorMessage(String errorCode) {
        if (errorMessages == null) {
            errorMessages = new HashMap<>();
            errorMessages.put("1001", "请求参数无效");
            errorMessages.put("1002", "无访问权限");
            errorMessages.put("1003", "访问超频");
            errorMessages.put("1004", "访问超额");
            errorMessages.put("1005", "服务器繁忙");
            errorMessages.put("1008", "保留号段");
            errorMessages.put("1009", "保留号段");
            errorMessages.put("1010", "音频过长");
            errorMessages.put("1011", "音频过大");
            errorMessages.put("1012", "音频格式无效");
            errorMessages.put("1013", "音频静音");
            errorMessages.put("1020", "识别等待超时");
            errorMessages.put("1021", "识别处理超时");
            errorMessages.put("1022", "识别错误");
            errorMessages.put("1099", "语音识别错误");
        }

        String message = errorMessages.get(errorCode);
        if (message == null) {
            message = errorMessages.get("1099");
        }
        return message + "(" + errorCode + ")";
    }

    /**
     * Order matters: the environment is prepared before the engine instance is fetched, options
     * are set on the created handle, and initEngine is called last.
     */
    public void initEngine(String uid) {
        MainApplication context = MainApplication.mainApplication;
        long engina;
        SpeechEngineGenerator.PrepareEnvironment(context, context);
        engine = SpeechEngineGenerator.getInstance();
        engina = engine.createEngine();
        engine.setOptionString(engina, "engine_name", "asr");
        engine.setOptionString(engina, "uid", uid);
        // The log level depends on the privacy-agreement flag: WARN once agreed, TRACE otherwise.
        engine.setOptionString(engina, "log_level", ServiceHelper.isPrivacyAgreed()? "WARN" : "TRACE");

        engine.setOptionString(engina, "appid", "YOUR_APP_ID");
        engine.setOptionString(engina,"asr_address", "wss://openspeech.bytedance.com");
        engine.setOptionString(engina, "token", "Bearer;YOUR_ACCESS_TOKEN");// access token
        engine.setOptionString(engina, "asr_uri", "/api/v2/asr");
        engine.setOptionString(engina, "asr_cluster", "volcengine_streaming_common");
        engine.setOptionInt(engina, "asr_conn_timeout", 12000);
        engine.setOptionInt(engina, "asr_recv_timeout", 8000);//超时时间
        engine.setOptionInt(engina, "asr_max_retry_times", 0);

        engine.setOptionString(engina, "recorder_data_source_type", "Recorder");

        // The option takes milliseconds, so the default of 20 seconds becomes 20000.
        engine.setOptionInt(engina, "vad_max_speech_duration", maxSpeechSeconds * 1000);
        // 启用ddc（语义顺滑）功能
        engine.setOptionBoolean("asr_enable_ddc", true);
        engine.setOptionBoolean("asr_show_nlu_punctuation", true);
        engine.setOptionBoolean("asr_disable_end_punc", true);

        engine.setOptionBoolean("asr_auto_stop", true);
        engine.setOptionString(engina, "asr_result_type", "full");
        engine.setContext(context);

        int ret;
        // A non-zero result is only logged, and this object is then never registered as the
        // engine's listener, so the RecognitionListener receives nothing from that engine.
        ret = engine.initEngine();
        if (ret != 0) {
            LogUtils.debugWithTag("HSSpeechRecognition","Init Engine Faile: " + ret);
        } else {
            engine.setListener(this);
        }
    }

    public void setListener(RecognitionListener listener) {
        this.listener = listener;
    }

    /**
     * Sends two directives back to back; their outcome comes back asynchronously through
     * onSpeechMessage, not through a return value.
     */
    public void startListening() {
        engine.sendDirective(2001, "");
        engine.sendDirective(1000, "");
    }

    public void stopListening() {
        engine.sendDirective(1100, "");
    }
    public boolean getRecognizing() { return recognizing; }

    /**
     * Payload bytes are decoded with the platform default charset before parsing; message types
     * not listed here are ignored.
     */
    @Override
    public void onSpeechMessage(int type, byte[] data, int len) {
        switch (type) {
            case 1001: {
                //引擎启动成功
                recognizing = true;
                // A successful start is reported as onFinished(true, null), so listeners see this
                // success call at the start of a session, not at its end.
                notifyFinished(true, null);
                break;
            }
            case 1002: {
                //引擎停止
                if (recognizing) {
                    recognizing = false;
                    notifyFinished(false, null);
                }
                break;
            }
            case 1003: {
                //引擎错误
                recognizing = false;
                // recognizing is cleared before handling, so a later stop message for the same
                // session does not notify again.
                handleError(new String(data));
                break;
            }
            case 1201: {
                //语音识别中
                handleIntermediateText(new String(data));
                break;
            }

            case 1204: {
                //语音识别结束
                handleFinalText(new String(data));
                break;
            }

            case 1600: {
                //音量回调
                handleVolume(new String(data));
                break;
            }

        }

    }

}
