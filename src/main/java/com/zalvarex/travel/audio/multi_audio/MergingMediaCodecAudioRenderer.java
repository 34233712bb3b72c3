/*
 * Extends MediaCodecAudioRenderer so that a renderer given a non-null audioType acts as a
 * secondary track: it supplies no MediaClock and always reports itself ready and ended. With a
 * null audioType every override defers to the base renderer, so it behaves like an ordinary audio
 * renderer.
 */
package com.zalvarex.travel.audio.multi_audio;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

@UnstableApi
public class MergingMediaCodecAudioRenderer extends MediaCodecAudioRenderer
{
    private String audioType;
    public MergingMediaCodecAudioRenderer(Context context, String audioType, MediaCodecAdapter.Factory codecAdapterFactory, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, @Nullable Handler eventHandler, @Nullable AudioRendererEventListener eventListener, AudioSink audioSink) {
        super(context, codecAdapterFactory, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, audioSink);
        this.audioType = audioType;
    }

    /**
     * ExoPlayer accepts a media clock from at most one enabled renderer; returning null keeps
     * playback position driven by the primary renderer or the player's own clock.
     */
    @Nullable
    @Override
    public MediaClock getMediaClock() {
        if(audioType == null)
        {
            return super.getMediaClock();
        }
        return null;
    }

    /**
     * Reporting ended at once means the end of playback is decided by the other renderers, not by
     * this track.
     */
    @Override
    public boolean isEnded() {
        if(audioType != null)
        {
            return true;
        }
        return super.isEnded();
    }

    /**
     * Reporting ready means this track never holds the player in buffering while its own data
     * loads.
     */
    @Override
    public boolean isReady() {
        if(audioType != null)
        {
            return true;
        }
        return super.isReady();
    }

    public String getAudioType() {
        return audioType;
    }
}
