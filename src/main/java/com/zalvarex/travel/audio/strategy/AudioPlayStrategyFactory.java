/*
 * Chooses and builds the audio play strategy for an ExoPlayer and keeps the user's default choice.
 * The default is loaded lazily from MmkvStore under the current user id and cached in memory.
 * Changes from the continuous-play switch write it back and apply it through AudioControllerUtil.
 * Only single and in-order can become the default; the scenic-location and listen-freely
 * strategies are built only when requested by type.
 */
package com.zalvarex.travel.audio.strategy;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.base.library.util.MmkvStore;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;

import app.ui.DialogUtils;

/**
 * 描述:行程音频播放策略的获取工厂
 * 管理默认策略
 */

public class AudioPlayStrategyFactory {
    public final static int TYPE_SINGLE = 1;
    public final static int TYPE_IN_ORDER = 3;
    public final static int TYPE_SCENIC_IN_LOCATION = 5;
    public final static int TYPE_LISTEN_FREELY = 6;

    private final static String KEY_DEFAULT_AUDIO_STRATEGY = "KEY_DEFAULT_AUDIO_STRATEGY";

    /**
     * -1 means not yet loaded; getDefaultStrategyType replaces it with the stored value on first
     * read, or with TYPE_SINGLE when nothing is stored.
     */
    int defaultStrategy = -1;

    private AudioPlayStrategyFactory() {
    }

    public static AudioPlayStrategyFactory getInstance() {
        if (mInstance == null) {
            synchronized (AudioGroupIDFactory.class) {
                if (mInstance == null) {
                    mInstance = new AudioPlayStrategyFactory();
                }
            }
        }
        return mInstance;
    }

    private static AudioPlayStrategyFactory mInstance;

    /**
     * 改变默认播放音频的策略
     */
    public void changeDefaultStrategy(int strategy) {
        // Any other value, such as TYPE_SCENIC_IN_LOCATION, is ignored without error and nothing
        // is written.
        if (strategy == TYPE_IN_ORDER || strategy == TYPE_SINGLE) {
            defaultStrategy = strategy;
            MmkvStore.getInstance().putInt(ServiceHelper.getUserId2(), KEY_DEFAULT_AUDIO_STRATEGY, defaultStrategy);
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public void changeDefaultStrategyInSwitch(Context context, CompoundButton buttonView, boolean isChecked) {
        AudioGroupIDFactory.GroupIDBean groupIdBean = AudioGroupIDFactory.getInstance().getGroupIdBean(AudioControllerUtil.getPlayGroupId());
        // Outside a scenic group, or when no group is found for the current play group id, a
        // checked switch selects in-order and an unchecked one selects single, and the choice is
        // applied at once.
        if (groupIdBean == null || !("Scenic".equals(groupIdBean.groupType) || "ScenicType_automatic".equals(groupIdBean.groupType))) {
            AudioPlayStrategyFactory.getInstance().changeDefaultStrategy(isChecked ? TYPE_IN_ORDER : TYPE_SINGLE);
            AudioControllerUtil.changePlayStrategy(context, AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
        } else {
            // While scenic location playback is active, turning the switch on is undone and a
            // notice dialog is shown; turning it off changes nothing.
            if (AudioControllerUtil.getPlayStrategyType() == TYPE_SCENIC_IN_LOCATION) {
                if (isChecked) {
                    buttonView.setChecked(false);
                    DialogUtils.showDialog(context, "提示", "请关闭景区自动播或路线导航后,再打开使用连续播放。", "知道了", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
            } else {
                AudioPlayStrategyFactory.getInstance().changeDefaultStrategy(isChecked ? TYPE_IN_ORDER : TYPE_SINGLE);
                AudioControllerUtil.changePlayStrategy(buttonView.getContext(), AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
            }
        }
    }

    /**
     * 根据类型创建音频播放策略工具类
     *
     * @param strategyType 策略类型
     * @return 音频播放策略工具类
     */
    public IAudioPlayStrategy createStrategy(ExoPlayer player, DefaultMediaSourceFactory mediaSourceFactory, int strategyType) {
        IAudioPlayStrategy audioStrategy = null;
        // Unknown types, such as 2 or 4, leave audioStrategy null, so callers must handle a null
        // result.
        switch (strategyType) {
            case TYPE_SINGLE:
                audioStrategy = new SingleAudioPlayStrategy(player,mediaSourceFactory);
                break;
            case TYPE_IN_ORDER:
                audioStrategy = new InOrderAudioPlayStrategy(player,mediaSourceFactory);
                break;
            case TYPE_SCENIC_IN_LOCATION:
                audioStrategy = new ScenicAutoPlayStrategy(player,mediaSourceFactory);
                break;
            case TYPE_LISTEN_FREELY:
                audioStrategy = new ListenFreelyInOrderAudioPlayStrategy(player,mediaSourceFactory);
                break;
        }
        return audioStrategy;
    }

    /**
     * 获得默认的播放策略
     *
     * @return 策略类
     */
    public IAudioPlayStrategy getDefaultStrategy(ExoPlayer player, DefaultMediaSourceFactory mediaSourceFactory) {
        return createStrategy(player, mediaSourceFactory,getDefaultStrategyType());
    }

    public int getDefaultStrategyType() {
        // Storage is read once; later calls return the cached value, which changeDefaultStrategy
        // keeps in step.
        if (defaultStrategy == -1) {
            defaultStrategy = MmkvStore.getInstance().getInt(ServiceHelper.getUserId2(), KEY_DEFAULT_AUDIO_STRATEGY, TYPE_SINGLE);
        }
        return defaultStrategy;
    }

    public boolean isDefaultInOrder() {
        return getDefaultStrategyType() == AudioPlayStrategyFactory.TYPE_IN_ORDER;
    }
}
