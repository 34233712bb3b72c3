/*
 * Logs three kinds of player problem through LogUtils under one tag: player errors with their
 * error code name, load errors with the loaded URI, and audio sink errors. Every other analytics
 * callback keeps the interface's default behaviour.
 */
package com.zalvarex.travel.audio.tools;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.base.library.util.LogUtils;

import java.io.IOException;

/**
 * Writes the player's load and playback errors to the app log.
 */
@UnstableApi
public class AudioAnalyticsCallback implements AnalyticsListener {

    private static final String TAG = "AudioAnalytics";

    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        LogUtils.errorWithTag(TAG, "player error " + error.getErrorCodeName() + ": " + error.getMessage());
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // Logged whether or not the load was canceled; the wasCanceled flag is not used.
        LogUtils.errorWithTag(TAG, "load error " + loadEventInfo.uri + ": " + error.getMessage());
    }

    @Override
    public void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {
        LogUtils.errorWithTag(TAG, "audio sink error: " + audioSinkError.getMessage());
    }
}
