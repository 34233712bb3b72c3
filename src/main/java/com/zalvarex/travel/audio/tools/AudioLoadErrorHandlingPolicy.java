package com.zalvarex.travel.audio.tools;

import androidx.media3.common.C;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import com.base.library.http.model.ResultException;

/**
 * Load-error retry rule for guide audio: an answer of the gateway (ResultException, e.g. login
 * expired, no right to play) is final and goes straight to the player's error callback; other load
 * errors follow the default policy, retried at most {@link AudioUrlKeyResolver#retryMaxCount} times.
 */
@UnstableApi
public class AudioLoadErrorHandlingPolicy extends DefaultLoadErrorHandlingPolicy {

    public AudioLoadErrorHandlingPolicy() {
        super(AudioUrlKeyResolver.retryMaxCount);
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        for (Throwable cause = loadErrorInfo.exception; cause != null; cause = cause.getCause()) {
            if (cause instanceof ResultException) {
                return C.TIME_UNSET;
            }
        }
        return super.getRetryDelayMsFor(loadErrorInfo);
    }
}
