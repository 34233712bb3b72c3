/*
 * Callbacks from a play strategy to its owner.
 */
package com.zalvarex.travel.audio.strategy;

import com.zalvarex.travel.audio.AudioGroup;

import error.ErrorCode;

public interface OnAudioPlayStrategyListner {

    /*是否不在继续*/
    void onDoNotContinue();

    /**
     * 音频组数据发生改变
     *
     * @param group
     */
    void onAudioItemChange(AudioGroup group);

    /**
     * Receives the codes passed to sendError.
     */
    void onError(ErrorCode error);

}
