/*
 * Plays the Jzvd view's current URL through an ExoPlayer bound to the main looper and reports its
 * state back to the view. prepare drops any earlier player and posts the build of a new one, so
 * until that post runs the player field is null and the control methods do nothing. The first
 * texture to become available is saved and triggers prepare, and later textures are given the
 * saved one. Listener callbacks become the view's prepared, completion, error, size and buffer
 * updates.
 */
package com.zalvarex.common.util;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jzvd media engine on media3 ExoPlayer, chosen with Jzvd.setMediaInterface(JZMediaExo.class) or
 * setUp(url, title, screen, JZMediaExo.class). The player runs on the main looper and reports to
 * the Jzvd view the way Jzvd's own MediaPlayer engine does (prepared, playing, completion, error,
 * video size, buffering).
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    public ExoPlayer player;
    /**
     * Reset for each new player so only its first STATE_READY reaches onPrepared; READY comes
     * again after each rebuffer or seek.
     */
    public boolean prepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        release();
        // handler comes from JZMediaInterface. Posting puts the build on the main thread, which
        // setLooper makes the player's thread.
        handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            prepared = false;
            player = new ExoPlayer.Builder(jzvd.getContext()).setLooper(Looper.getMainLooper()).build();
            player.addListener(this);
            Object url = jzvd.jzDataSource.getCurrentUrl();
            player.setMediaItem(MediaItem.fromUri(String.valueOf(url)));
            // With REPEAT_MODE_ONE the item replays and STATE_ENDED is not reached, so
            // onCompletion is not called while looping.
            player.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            if (SAVED_SURFACE != null) {
                player.setVideoSurface(new Surface(SAVED_SURFACE));
            }
            // Set before prepare so playback begins on reaching STATE_READY without a separate
            // start call.
            player.setPlayWhenReady(true);
            player.prepare();
        });
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        // Buffering with playWhenReady set counts as playing, while STATE_ENDED or STATE_IDLE
        // gives false even if playWhenReady is still true.
        return player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE;
    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            ExoPlayer old = player;
            // Clearing the field first turns the getters to 0 and the setters to no-ops. Removing
            // the listener stops the old player's callbacks from reaching the view.
            player = null;
            old.removeListener(this);
            old.release();
            // The saved texture is forgotten only when a player existed; the next available
            // texture then counts as the first and calls prepare.
            SAVED_SURFACE = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        // The duration is negative (C.TIME_UNSET) while unknown, for example before the media is
        // ready, and Jzvd gets 0 then.
        return duration < 0 ? 0 : duration;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            // The player has one volume, so the channels are averaged: 1.0 and 0.0 give 0.5.
            player.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            // Pitch stays 1.0, so a speed of 2.0 plays twice as fast at normal pitch.
            player.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    // Player.Listener

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            jzvd.onPrepared();
        } else if (playbackState == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
        if (player != null) {
            jzvd.setBufferProgress(player.getBufferedPercentage());
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Playing starts once the first frame is ready: told to Jzvd as MediaPlayer tells it.
        if (isPlaying) {
            jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Every failure reaches the view under the same what code, with the media3 error code as
        // extra.
        jzvd.onError(1000, error.errorCode);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    // TextureView.SurfaceTextureListener: the first texture starts playback, later ones reuse it.

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // The new view is given the saved texture, so the player keeps drawing into the same
            // Surface without a new prepare.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, which keeps SAVED_SURFACE
        // usable for the next view.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
