/*
 * Wraps one ExoPlayer that plays a single URI, an app asset or a list of media items, and passes
 * playback events on to one directly set listener and any number of added listeners. The first
 * play call builds the player, so temporaryCache, analyticsEnabled and the proxy flag only take
 * effect if set before that call or after release(). The class registers itself as the player's
 * Player.Listener and turns idle or ended states, errors and non-user pauses into onStop or
 * onError callbacks. Each notification goes to the single listener first, then to the list in
 * insertion order.
 */
package com.zalvarex.travel.util;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.base.library.application.MainApplication;
import com.zalvarex.travel.audio.tools.AudioAnalyticsCallback;
import com.zalvarex.travel.audio.tools.AudioLoadErrorHandlingPolicy;
import com.zalvarex.travel.audio.tools.DataSourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放本地音频或者云端音频
 */
public class AudioTemporaryPlayer implements Player.Listener {

    public ExoPlayer player;
    public OnAudioPlayerListener listener;
    /**
     * Created by the first addOnAudioPlayerListener call and null until then; this class never
     * removes entries, and each is cast to OnAudioPlayerListener when notified.
     */
    public List listeners;
    public String uri;
    public Object tag;
    //是否启用临时缓存
    public boolean temporaryCache = false;
    //是否启用数据分析回调
    public boolean analyticsEnabled=false;
    //是否被主动停止
    public boolean stopped = false;

    //获取ExoPlayer用来进行高级操作
    public static ExoPlayer getPlayer(AudioTemporaryPlayer audioTemporaryPlayer) {
        return audioTemporaryPlayer.player;
    }

    /**
     * playUri and playList call this only while player is null, so a different proxy value on
     * later calls is ignored until release() clears the player.
     */
    public final void initPlayer(boolean proxy) {
        DataSource.Factory dataSourceFactory = DataSourceUtil.createDataSourceFactory(temporaryCache ? DataSourceUtil.getTemporaryCacheFile() : null);
        // 建立MediaSourceFactory，需要时使用自定义数据源
        final DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(MainApplication.mainApplication, new DefaultExtractorsFactory());
        // With proxy off, DefaultMediaSourceFactory keeps its own default data source, so the
        // temporary cache and AudioLoadErrorHandlingPolicy apply only to proxied players.
        if (proxy) {
            mediaSourceFactory
                    .setDataSourceFactory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(new AudioLoadErrorHandlingPolicy());
        }
        // 然后通过mediaSourceFactory建立ExoPlayerBuilder
        ExoPlayer.Builder builder=new ExoPlayer.Builder(MainApplication.appContext, mediaSourceFactory);
        // Passing true lets ExoPlayer manage audio focus; losing focus then changes playWhenReady
        // with a non-user reason, which onPlayWhenReadyChanged turns into a stop.
        player = builder.setAudioAttributes(AudioAttributes.DEFAULT, true).build();
        // Keeps ExoPlayer from pausing at the end of each list item, so moving on does not raise a
        // playWhenReady change that onPlayWhenReadyChanged would treat as a stop.
        player.setPauseAtEndOfMediaItems(false);
        if(analyticsEnabled){
            player.addAnalyticsListener(new AudioAnalyticsCallback());
        }
        // This instance receives its own player's events through the Player.Listener overrides
        // below.
        player.addListener(this);
    }

    //添加音频播放事件接口
    public void addOnAudioPlayerListener(OnAudioPlayerListener listener) {
        if(null==this.listeners){
            this.listeners =new ArrayList();
        }
        this.listeners.add(listener);
    }

    //发出中止请求
    public void requestStop(){
        // Set before stopping so listeners reacting to onStop can tell through isStopped() that
        // the stop was requested; nothing in this class clears it again.
        this.stopped=true;
        this.stop();
    }

    public long getCurrentPosition() {
        if (this.player == null) {
            // Returns 0 before the first play call and after release().
            return 0;
        }
        return this.player.getCurrentPosition();
    }

    public Object getTag() {
        return this.tag;
    }

    public boolean isStopped(){
        return this.stopped;
    }

    //播放指定音频
    public void playUri(String uri, Object tag) {
        playUri(uri, tag, false);
    }

    //播放指定音频
    public void playUri(String uri, Object tag, boolean proxy) {
        if (this.player == null) {
            initPlayer(proxy);
        }
        this.uri = uri;
        this.tag = tag;
        // Empties whatever queue was loaded, so each call replaces playback instead of queueing
        // after it.
        this.player.clearMediaItems();
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setTag(tag).build();
        this.player.addMediaItem(mediaItem);
        this.player.prepare();
        this.player.play();
        // onPlaying is reported as soon as play() is requested, before the media has loaded; a
        // load failure arrives later through onPlayerError.
        if(null!=this.listener) {
            listener.onPlaying(this);
        }
        if(null!=this.listeners){
            for (Object listenerObject : this.listeners) {
                ((OnAudioPlayerListener) listenerObject).onPlaying(this);
            }
        }
    }

    //播放指定音频列表，准备就绪后开始播放
    public void playList(List mediaList, Object tag, boolean proxy) {
        if (this.player == null) {
            initPlayer(proxy);
        }
        this.tag = tag;
        this.player.clearMediaItems();
        // mediaList is a raw List handed straight to addMediaItems, so its elements must be
        // MediaItem instances.
        this.player.addMediaItems(mediaList);
        this.player.prepare();
        // Unlike playUri, play() waits for the first STATE_READY; the one-shot listener then
        // removes itself so later ready states, such as after a seek, do not call play() again.
        this.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    getPlayer(AudioTemporaryPlayer.this).play();
                    getPlayer(AudioTemporaryPlayer.this).removeListener(this);
                }
            }
        });
        // Listeners hear onPlaying here while the list is still preparing and playback has not yet
        // started.
        if(null!=this.listener) {
            listener.onPlaying(this);
        }
        if(null!=this.listeners){
            for (Object listenerObject : this.listeners) {
                ((OnAudioPlayerListener) listenerObject).onPlaying(this);
            }
        }
    }


    //播放assets中的音频
    public void playAsset(String uri, Object tag) {
        playUri("asset:///" + uri, tag);
    }

    //设置是否开启分析回调
    public void setAnalyticsEnabled(boolean enabled){
        this.analyticsEnabled=enabled;
    }

    //设置是否启用临时缓存
    public void setTemporaryCache(boolean temporaryCache) {
        this.temporaryCache = temporaryCache;
    }

    public void stop() {
        if (this.player == null) {
            return;
        }
        // When the player was not already idle, this moves it to STATE_IDLE, which also reaches
        // onPlaybackStateChanged, so listeners can receive onStop from both places.
        this.player.stop();
        if(null!=this.listener) {
            listener.onStop(this);
        }
        if(null!=this.listeners){
            for (Object listenerObject : this.listeners) {
                ((OnAudioPlayerListener) listenerObject).onStop(this);
            }
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        //非用户操作引起的变化时停止
        if(reason!=Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST){
            // Non-user reasons include audio focus loss; pausing at item ends is disabled in
            // initPlayer, so that reason is not produced here.
            this.stop();
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        //空闲与终止都表示已停止播放
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            if(null!=this.listener) {
                listener.onStop(this);
            }
            if(null!=this.listeners){
                for (Object listenerObject : this.listeners) {
                    ((OnAudioPlayerListener) listenerObject).onStop(this);
                }
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Errors after release() are ignored; ExoPlayer moves to STATE_IDLE after an error, so
        // onPlaybackStateChanged also sends onStop following this onError.
        if (this.player == null) {
            return;
        }
        String uri = this.player.getCurrentMediaItem().localConfiguration.uri.toString();
        Object tag = this.player.getCurrentMediaItem().localConfiguration.tag;
        if(null!=this.listener) {
            listener.onError(this);
        }
        if(null!=this.listeners){
            for (Object listenerObject : this.listeners) {
                ((OnAudioPlayerListener) listenerObject).onError(this);
            }
        }
    }

    //释放播放器资源
    public void release() {
        if (this.player == null) {
            return;
        }
        // Clearing the field makes the next play call build a fresh player with the current flags;
        // listeners registered on this class stay in place.
        this.player.release();
        this.player = null;
    }

    //设置音频播放事件接口
    public void setOnAudioPlayerListener(OnAudioPlayerListener listener) {
        // Replaces any earlier single listener; listeners added through addOnAudioPlayerListener
        // are unaffected.
        this.listener = listener;
    }

    //音频播放事件接口
    public interface OnAudioPlayerListener {
        /**
         * 音频开始播放
         *
         * @param audioTemporaryPlayer
         */
        void onPlaying(AudioTemporaryPlayer audioTemporaryPlayer);

        /**
         * 播放错误
         *
         * @param audioTemporaryPlayer
         */
        void onError(AudioTemporaryPlayer audioTemporaryPlayer);

        /**
         * 播放结束或者停止播放
         *
         * @param audioTemporaryPlayer
         */
        void onStop(AudioTemporaryPlayer audioTemporaryPlayer);
    }
}
