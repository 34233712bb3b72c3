/*
 * Wraps a shared ExoPlayer behind the IAudioPlayStrategy commands and also listens to that same
 * player's events. The constructor registers the instance as a player listener and clear()
 * unregisters it, so a strategy gets callbacks only between those two calls. Transport commands
 * prepare an idle player before seeking or playing. Every listener callback here only forwards to
 * the Player.Listener default, so subclasses override just the events they need and call super.
 * Errors reach the outside through the optional OnAudioPlayStrategyListner.
 */
package com.zalvarex.travel.audio.strategy;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.base.library.util.LogUtils;
import com.zalvarex.travel.audio.AudioGroup;

import java.util.List;

import error.ErrorCode;

/**
 * Subclasses share the player, the media source factory for building custom sources, the current
 * audio group and the outside listener through the protected fields.
 */
public abstract class BaseAudioPlayStrategy implements IAudioPlayStrategy, Player.Listener {
    protected ExoPlayer exoPlayer;
    protected DefaultMediaSourceFactory defaultMediaSourceFactory;
    /**
     * Set by setAudioGroup and null until then, so subclass code that reads it needs the group set
     * first.
     */
    protected AudioGroup group;
    /**
     * May be null; the uses in these files check it before calling.
     */
    protected OnAudioPlayStrategyListner onAudioPlayStrategyListner;

    public BaseAudioPlayStrategy(ExoPlayer exoPlayer, DefaultMediaSourceFactory defaultMediaSourceFactory) {
        this.exoPlayer = exoPlayer;
        this.defaultMediaSourceFactory = defaultMediaSourceFactory;
        // Registering here means callbacks start as soon as the object exists, before any group or
        // listener has been set.
        this.exoPlayer.addListener(this);
    }

    /**
     * No action at this level; ListenFreelyInOrderAudioPlayStrategy overrides it to react to a VIP
     * status change.
     */
    @Override
    public void userChange() {

    }

    @Override
    public void clear() {
        // Only detaches this listener; the player keeps its state and playlist.
        exoPlayer.removeListener(this);
    }

    @Override
    public boolean haveNext() {
        // The answer follows the player's own playlist rules, so its repeat and shuffle settings
        // affect it.
        return exoPlayer.hasNextMediaItem();
    }

    @Override
    public boolean isStarted() {
        // The decision is delegated to AudioStrategyDefaults with this strategy as argument.
        return AudioStrategyDefaults.isAllowed(this);
    }

    @Override
    public void next() {
        // stop() leaves the player idle, and an idle player loads nothing, so it is prepared again
        // before the seek.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
        exoPlayer.seekToNextMediaItem();
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Like the other callbacks below, this only forwards to the interface default, so
        // subclasses can override it and chain through super.
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public void play() {
        // Logs the playback state and item count at error level before starting, which shows when
        // play() is called on an idle or empty player.
        LogUtils.error("BaseAudioPlayStrategy--PlaybackState=" + exoPlayer.getPlaybackState()
                + ";getMediaItemCount()=" + exoPlayer.getMediaItemCount());
        // Preparing is needed once after construction and again after each stop(), because both
        // leave the player idle.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
        exoPlayer.play();
    }

    @Override
    public void play(int index) {
        // A negative index keeps the current item and seeks it to 0 ms; any other index jumps to
        // the start of that entry, so play(3) starts item 3 at 0 ms.
        if (index < 0) {
            exoPlayer.seekTo(0);
        } else {
            exoPlayer.seekTo(index, 0);
        }
        // The seek runs before prepare, so loading begins at the chosen position.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
        exoPlayer.play();
    }

    @Override
    public void previous() {
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            exoPlayer.prepare();
        }
        // The player does nothing here when its repeat and shuffle settings give no previous item.
        exoPlayer.seekToPreviousMediaItem();
    }

    /**
     * With no listener set, the error code is dropped.
     */
    public void sendError(ErrorCode errorCode) {
        if (onAudioPlayStrategyListner != null) {
            onAudioPlayStrategyListner.onError(errorCode);
        }
    }

    @Override
    public void setAudioGroup(AudioGroup group) {
        this.group = group;
    }

    @Override
    public void setExtendData(Bundle bundle) {
        // Handling of the bundle's options is delegated to AudioStrategyDefaults.
        AudioStrategyDefaults.applyOptions(this, bundle);

    }

    @Override
    public void setOnAudioOnAudioPlayStrategyListener(OnAudioPlayStrategyListner
                                                              onAudioPlayStrategyListner) {
        // Replaces any earlier listener; null turns off error and change notifications.
        this.onAudioPlayStrategyListner = onAudioPlayStrategyListner;
    }

    @Override
    public void stop() {
        // stop() keeps the playlist but leaves the player idle, which is why play(), next() and
        // previous() prepare it again.
        exoPlayer.stop();
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // ListenFreelyInOrderAudioPlayStrategy overrides this to start and stop location updates.
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        // ListenFreelyInOrderAudioPlayStrategy overrides this to request more audio near the end
        // of the playlist.
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // InOrderAudioPlayStrategy overrides this to stop on STATE_ENDED.
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // At this level player errors are not turned into sendError calls.
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

}
