/*
 * Defines the commands a play strategy takes for one audio group: setup through setAudioGroup,
 * setExtendData and the listener setter, transport control through play, pause, next, previous and
 * stop, and teardown through clear.
 */
package com.zalvarex.travel.audio.strategy;

import android.os.Bundle;

import com.zalvarex.travel.audio.AudioGroup;

/**
 * Implementations decide how the group's audio is queued and advanced.
 */
public interface IAudioPlayStrategy {
    /**
     * 清理数据
     */
    void clear();

    /**
     * 当前音频组是否需要操作,当前音频组是否在播放
     */
    boolean isStarted();

    /**
     * 设置音频组
     *
     * @param group
     */
    void setAudioGroup(AudioGroup group);

    /**
     * 设置额外数据
     */
    void setExtendData(Bundle bundle);

    /**
     * 设置监听
     *
     * @param onAudioOnAudioPlayStrategyListner
     */
    void setOnAudioOnAudioPlayStrategyListener(OnAudioPlayStrategyListner onAudioOnAudioPlayStrategyListner);

    /**
     * 是否有下一条音频
     */
    boolean haveNext();

    /**
     * 下一条
     */
    void next();

    /**
     * 控制暂停
     */
    void pause();

    /**
     * 控制开始
     */
    void play();

    /**
     * 播放音频
     */
    void play(int index);

    /**
     * 上一条
     */
    void previous();

    /**
     * 控制停止
     */
    void stop();

    /**
     * 用户切换
     */
    void userChange();

}
