/*
 * Resolves the pseudo-URIs given to Media3 into real audio URLs just before a source opens. Keys
 * are built as "scheme:json" by the create methods. resolveDataSpec passes through any URI with a
 * standard scheme and sends custom ones to getUrl. getUrl picks background music, a voice object
 * key or a parameter key lookup. Each lookup makes a blocking Retrofit execute() call and retries
 * after one-second sleeps, so the opening load waits until a URL or an exception comes back.
 */
package com.zalvarex.travel.audio.tools;

import android.net.Uri;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;

import app.ui.ToastUtils;
import app.scenic.api.ScenicApi;

import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.zalvarex.travel.audio.AudioBgMusicController;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioUrlParameter;
import com.zalvarex.travel.http.respond.AudioDetailsRes;

import net.ellazo.NetworkClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  关于音频播放逻辑，有两套体系
 *  1、播放的时候通过ParameterKey 获取 音频 url
 *  2、播放的时候通过voiceObjectKey 获取 音频 url
 */
@UnstableApi
public class AudioUrlKeyResolver implements ResolvingDataSource.Resolver {

    /**
     * These names become URI schemes, since Uri.parse takes the text before the first colon as the
     * scheme.
     */
    public final static String HEAD_PARAMETER_KEY = "ParameterKey";
    public final static String HEAD_VOICE_OBJECT_KEY = "voiceObjectKey";
    public static final String HEAD_BG_MUSIC_KEY = "bgMusic";

    // 获取地址失败时的最大重试次数，每次间隔1s
    public final static int retryMaxCount = 3;

    /**
     * Yields "ParameterKey:" followed by the JSON, which getParameterKey splits apart again.
     */
    public static String createParameterKey(AudioUrlParameter audioUrlParameter) {
        return HEAD_PARAMETER_KEY + ":" + audioUrlParameter.toJson();
    }

    public static String createVoiceObjectKey(AudioUrlParameter audioUrlParameter) {
        return HEAD_VOICE_OBJECT_KEY + ":" + audioUrlParameter.toJson();
    }

    /**
     * The key carries no data; every resolve of it asks for a background track again.
     */
    public static String createBgMusicKey() {
        return HEAD_BG_MUSIC_KEY + ":empty";
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) throws IOException {
        String key = dataSpec.uri.toString();
        Uri uri = Uri.parse(key);
        String scheme = uri.getScheme();
        // A null or custom scheme is resolved; http, https, file, asset and the like go to the
        // player unchanged.
        if (scheme == null
                || HEAD_PARAMETER_KEY.equals(scheme)
                || HEAD_VOICE_OBJECT_KEY.equals(scheme)
                || HEAD_BG_MUSIC_KEY.equals(scheme)) {
            // 自定义的key，需要请求接口获取真实url
            try {
                return dataSpec.withUri(Uri.parse(getUrl(key)));
            } catch (Exception e) {
                // Every failure, checked or not, comes out as a RuntimeException that wraps the
                // cause.
                throw new RuntimeException(e);
            }
        } else {
            //原始url直接播放
            return dataSpec;
        }
    }

    /**
     * Returns null when the key matches no known prefix or its JSON parses to null.
     */
    public String getUrl(String key) throws IOException, InterruptedException, ResultException {
        Uri uri = Uri.parse(key);
        String scheme = uri.getScheme();
        if (HEAD_BG_MUSIC_KEY.equals(scheme)) {
            return getAudioBgMusicUrl();
        }
        if (HEAD_VOICE_OBJECT_KEY.equals(scheme)) {
            AudioUrlParameter voiceObjectKey = getVoiceObjectKey(key);
            if (voiceObjectKey != null) {
                return getUrlForVoiceObjectKey(voiceObjectKey.id, voiceObjectKey.groupId, voiceObjectKey.type + "", 0);
            }
            return null;
        }

        AudioUrlParameter parameterKey = getParameterKey(key);
        if (parameterKey != null) {
            return getUrlForParameter(parameterKey, 0);
        } else {
            AudioUrlParameter voiceObjectKey = getVoiceObjectKey(key);
            if (voiceObjectKey != null) {
                return getUrlForVoiceObjectKey(voiceObjectKey.id, voiceObjectKey.groupId, voiceObjectKey.type + "", 0);
            }
            return null;
        }
    }

    public AudioUrlParameter getParameterKey(String key) {
        if (!key.startsWith(HEAD_PARAMETER_KEY)) {
            return null;
        }
        // Skips the prefix and its colon: "ParameterKey" has 12 characters, so the JSON starts at
        // index 13.
        String json = key.substring(HEAD_PARAMETER_KEY.length() + 1);
        return AudioUrlParameter.fromJson(json);
    }

    public AudioUrlParameter getVoiceObjectKey(String key) {
        if (!key.startsWith(HEAD_VOICE_OBJECT_KEY)) {
            return null;
        }
        String json = key.substring(HEAD_VOICE_OBJECT_KEY.length() + 1);
        return AudioUrlParameter.fromJson(json);
    }

    /**
     * count is the number of tries so far and starts at 0.
     */
    public String getUrlForParameter(AudioUrlParameter parameterKey, int count) throws InterruptedException, IOException, ResultException {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("id", parameterKey.id);
        if (AudioGroupIDFactory.getInstance().checkTypeListenFreely(parameterKey.groupId)) {
            parameters.put("introductionType", parameterKey.type + "");
        } else if (AudioGroupIDFactory.getInstance().checkTypeCity(parameterKey.groupId) ||
                AudioGroupIDFactory.getInstance().checkTypeScenic(parameterKey.groupId)) {
            // City and scenic groups always ask for introductionType 0; ListenFreely and every
            // other group send the item's own type.
            parameters.put("introductionType", "0");
        } else {
            parameters.put("introductionType", parameterKey.type + "");
        }

        if (parameterKey.voiceId != null) {
            parameters.put("voiceId", parameterKey.voiceId);
        }
        parameters.put("needSentences", "0");
        ResponseData<AudioDetailsRes> body = NetworkClient.getService(ScenicApi.class).playVoiceDetailRx(parameters).execute().body();
        String url = null;
        if (body.isSuccess() && body.getData() != null) {
            AudioDetailsRes audioDetailsRes = body.getData();
            url = audioDetailsRes.url;
        } else if (!body.isSuccess() && body.getCode() == 401) {
            throw new ResultException(body.getCode(), body.getMessage());
        } else if (!body.isSuccess() && body.getCode() == 10120020) {
            throw new ResultException(body.getCode(), body.getMessage());
        }
        if (url != null) {
            return url;
        } else {
            // Counts 0 to 3 sleep and retry, and count 4 throws, so there are up to five requests
            // and four seconds of sleeping.
            if (count > retryMaxCount) {
                throw new ResultException(body.getCode(), body.getMessage());
            } else {
                Thread.sleep(1000);
                return getUrlForParameter(parameterKey, count + 1);
            }
        }
    }

    /**
     * The lookup sends headId as the only object key and the group id as scenicId, then reads the
     * URL back from the map under headId.
     */
    public String getUrlForVoiceObjectKey(String headId, String scenicId, String type, int count) throws InterruptedException, IOException, ResultException {

        Map<String, Object> parameters = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add(headId);
        parameters.put("objectKeyList", strings);
        parameters.put("type", type);
        parameters.put("scenicId", scenicId);
        ResponseData<Map<String, String>> body = NetworkClient.getService(ScenicApi.class).getVoiceUrlRx(parameters).execute().body();
        String url = null;
        if (body.isSuccess() && body.getData() != null) {
            // A response without an entry for headId leaves url null and triggers a retry.
            url = body.getData().get(headId);
        } else if (!body.isSuccess() && body.getCode() == 401) {
            throw new ResultException(body.getCode(), body.getMessage());
        } else if (!body.isSuccess() && body.getCode() == 10120020) {
            throw new ResultException(body.getCode(), body.getMessage());
        }
        if (url != null) {
            return url;
        } else {
            if (count > retryMaxCount) {
                // Only this path shows a toast before it throws.
                ToastUtils.showToastOnTopActivity("获取音频地址失败");
                throw new ResultException(body.getCode(), body.getMessage());
            } else {
                Thread.sleep(1000);
                return getUrlForVoiceObjectKey(headId, scenicId, type, count + 1);
            }
        }
    }

    public String getAudioBgMusicUrl() throws IOException {
        // The list is fetched only while no music is held and isTryGet is false; the request sends
        // an empty key list and collects each entry's "url".
        if (!AudioBgMusicController.getInstance().haveBgMusic() && !AudioBgMusicController.getInstance().isTryGet()) {
            List<String> keyList = new ArrayList<>();
            ResponseData<List<Map<String, String>>> body = NetworkClient.getService(ScenicApi.class).getBackgroundMusic(keyList).execute().body();
            List<String> bgUrl = new ArrayList<>();
            if (body.isSuccess() && body.getData() != null) {
                for (Map map : body.getData()) {
                    bgUrl.add((String) map.get("url"));
                }
                AudioBgMusicController.getInstance().setBgMusic(bgUrl);
            }
        }
        if (AudioBgMusicController.getInstance().haveBgMusic()) {
            return AudioBgMusicController.getInstance().getNextBgMusic();
        } else {
            return "asset:///audio/blank_audio.mp3";
        }
    }

    @Override
    public Uri resolveReportedUri(Uri uri) {
        // Listeners therefore see the custom key, not the resolved URL.
        return uri;
    }
}
