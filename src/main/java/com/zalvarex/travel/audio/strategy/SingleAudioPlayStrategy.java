package com.zalvarex.travel.audio.strategy;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

/**
 * 单曲播放策略: the player pauses at the end of every item instead of moving on to the next one.
 */
public class SingleAudioPlayStrategy extends BaseAudioPlayStrategy {

    @OptIn(markerClass = UnstableApi.class)
    public SingleAudioPlayStrategy(ExoPlayer exoPlayer, DefaultMediaSourceFactory defaultMediaSourceFactory) {
        super(exoPlayer, defaultMediaSourceFactory);
        exoPlayer.setPauseAtEndOfMediaItems(true);
    }
}
