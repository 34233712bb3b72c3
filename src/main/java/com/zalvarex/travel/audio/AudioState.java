package com.zalvarex.travel.audio;

/**
 * Playback states. STATE_PLAYER means playing, and STATE_ENDED means stopped.
 */
public enum AudioState {
    STATE_IDLE, // 空闲
    STATE_BUFFERING, // 缓冲中
    STATE_PLAYER, // 播放
    STATE_PAUSE,// 暂停
    STATE_ENDED; // 停止
}
