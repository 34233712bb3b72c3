/*
 * Plays a group's items one after another and stops the player once the last one ends.
 */
package com.zalvarex.travel.audio.strategy;

import androidx.annotation.OptIn;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

/**
 * 顺序播放策略
 */
public class InOrderAudioPlayStrategy extends BaseAudioPlayStrategy {

    @OptIn(markerClass = UnstableApi.class)
    public InOrderAudioPlayStrategy(ExoPlayer exoPlayer,
                                    DefaultMediaSourceFactory defaultMediaSourceFactory) {
        super(exoPlayer, defaultMediaSourceFactory);
        // With pause-at-end off, the player moves straight on to the next item.
        exoPlayer.setPauseAtEndOfMediaItems(false);

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        super.onPlaybackStateChanged(playbackState);
        // stop() is a virtual call, so a subclass override of stop() also runs when playback ends.
        if (playbackState == Player.STATE_ENDED) {
            stop();
        }
    }
}
