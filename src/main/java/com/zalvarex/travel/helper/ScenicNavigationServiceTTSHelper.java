/*
 * Plays navigation speech through the shared TTS engine and coordinates it with other audio
 * through AudioCoordinatorManage under the tag id_nav_tts. speak plays at once when only itself or
 * scenic audio is active. Otherwise it parks the text as a wait tag, to be retried when the global
 * playing state changes, or drops the text and runs the callback. The switching flag ties playTts
 * to the engine's state callbacks, so a stop reported before the new utterance starts does not
 * fire the pending action. TTS volume is halved while scenic audio plays. release undoes the
 * registrations and also runs when a LifecycleOwner context is destroyed.
 */
package com.zalvarex.travel.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.base.library.util.LogUtils;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.audio.strategy.AudioCoordinatorManage;
import com.zalvarex.travel.util.SpeechTtsUtil;

public class ScenicNavigationServiceTTSHelper {
    private static final String HELPER_TAG = "ScenicNavTTSHelper";
    private static final String NAV_AUDIO_TAG = "id_nav_tts";
    public Context context;
    /**
     * True from playTts until the engine reports playing. Stop events in that window are ignored.
     */
    public boolean switching = false;
    /**
     * The afterAction of the latest speak call. It runs once, is cleared before running, and is
     * replaced by each new speak.
     */
    public Runnable pendingAction;
    public SpeechTtsUtil.TtsPlayStateListener ttsStateListener;
    public AudioCoordinatorManage.OnPlayingChangeListener playingListener;

    public ScenicNavigationServiceTTSHelper(Context context) {
        this.context = context;
        initTts();
    }

    public final void initTts() {
        String uid = ServiceRouter.getInstance().getUserService().getUserId();
        // A missing user id falls back to a fixed guest id, so the engine always has a registered
        // user.
        if (uid == null) {
            uid = "guest_nav";
        }
        SpeechTtsUtil.getInstance().registerUser(uid);
        AudioCoordinatorManage.getInstance().addLocationAudioType(new AudioCoordinatorManage.LocationAudioType(NAV_AUDIO_TAG, 10));
        ttsStateListener = new SpeechTtsUtil.TtsPlayStateListener() {
            @Override
            public void onTtsPlayStateChanged(boolean isPlaying) {
                // The engine state is mirrored into the coordinator before the pending action
                // runs, so that action sees this tag as not playing.
                AudioCoordinatorManage.getInstance().changePlaying(NAV_AUDIO_TAG, isPlaying);
                if (isPlaying) {
                    switching = false;
                } else {
                    if (!switching) {
                        // 真正播放完毕，执行 pending 任务
                        runPendingActionNow();
                    } else {
                        LogUtils.debugWithTag(HELPER_TAG, "忽略旧音频的停止回调，正在等待新音频开始 (Ignoring stop callback during switch)");
                    }
                }
            }
        };
        SpeechTtsUtil.getInstance().addOnTtsPlayStateListener(ttsStateListener);
        // 监听全局播放状态，当其他音频播放结束时，尝试从 WaitTag 恢复播放
        playingListener = new AudioCoordinatorManage.OnPlayingChangeListener() {
            @Override
            public void onPlayingChange() {
                // Any change in global playing state retries parked text and updates the volume.
                tryResumeWaiting();
                adjustVolume();
            }
        };
        AudioCoordinatorManage.getInstance().addOnPlayingChangeListener(playingListener);
        // 自动生命周期管理
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    release();
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
        adjustVolume();
    }

    /**
     * Volume is 1.0 while scenic audio is idle and 0.5 while it plays.
     */
    public final void adjustVolume() {
        if (!AudioCoordinatorManage.getInstance().isPlaying("id_scenic")) {
            SpeechTtsUtil.getInstance().setVolume(1f);
        } else {
            SpeechTtsUtil.getInstance().setVolume(0.5f);
        }
    }

    public void stopTts() {
        SpeechTtsUtil.getInstance().interrupt();
    }

    /**
     * 播放 TTS 语音
     * @param text      语音文本
     * @param waitIfBusy 有其他音频播放时的处理方式
     *                   true: 设置 WaitTag，等待其他音频结束后再播放
     *                   false: 直接丢弃该文本
     * @param afterAction 播放结束后的回调
     */
    public void speak(String text, boolean waitIfBusy, Runnable afterAction) {
        // Empty text runs afterAction at once and leaves the stored pendingAction unchanged.
        if (TextUtils.isEmpty(text)) {
            if (afterAction != null) {
                afterAction.run();
            }
            return;
        }

        // 每次播放前都保存最新的回调，确保播放完成后执行的是最新的逻辑
        pendingAction = afterAction;

        // 检查是否有其他音频正在播放（自身与景区音频不计在内）
        boolean isBusy = isOtherAudioBusy();

        // The idle path clears any parked text so it is not resumed later. The busy path either
        // parks this text, keeping the callback for after the resumed play, or drops it and runs
        // the callback now. Each call replaces the stored callback, so an earlier one that has not
        // run yet will not run.
        if (!isBusy) {
            // 环境空闲
            LogUtils.debugWithTag(HELPER_TAG, "环境已空闲，直接播放: " + text);
            AudioCoordinatorManage.getInstance().setWaitTag(NAV_AUDIO_TAG, null);
            playTts(text, true);
        } else {
            // 环境繁忙
            if (waitIfBusy) {
                // 如果有其他业务在播放（isBusy），且选择了"等待"
                // 则放入等待队列等待恢复
                LogUtils.debugWithTag(HELPER_TAG, "有其他音频干扰，设置WaitTag等待播放: " + text);
                AudioCoordinatorManage.getInstance().setWaitTag(NAV_AUDIO_TAG, text);
            } else {
                LogUtils.debugWithTag(HELPER_TAG, "有其他音频干扰，低优先级文本直接抛弃: " + text);
                // 执行 afterAction 告知调用方处理完毕
                if (pendingAction != null) {
                    Runnable action = pendingAction;
                    pendingAction = null;
                    action.run();
                }
            }
        }
    }

    // 尝试从 WaitTag 恢复播放文本导航信息
    public final void tryResumeWaiting() {
        // 消费全局 pending 音频，这里使用 id_nav_tts 作为占位 key
        AudioCoordinatorManage.LocationAudioType waiting = AudioCoordinatorManage.getInstance().claimGlobalPendingAudio(NAV_AUDIO_TAG);
        // When the coordinator returns nothing, there is no parked text to resume.
        if (waiting == null) return;

        Object tag = waiting.waitTag;
        if (tag instanceof String) {
            String text = (String) tag;
            // Resumed text plays only if other audio is still not busy.
            if (!TextUtils.isEmpty(text) && !isOtherAudioBusy()) {
                LogUtils.debugWithTag(HELPER_TAG, "环境已空闲，从WaitTag恢复播放: " + text);
                // 恢复播放时固定为强制模式
                playTts(text, true);
            }
        }
    }

    /**
     * Example: three playing, this tag playing and scenic playing gives 3 > 2, so busy. Two
     * playing with the same pair gives 2 > 2, so not busy.
     */
    public final boolean isOtherAudioBusy() {
        // 检查是否有其他音频正在播放
        int totalPlaying = AudioCoordinatorManage.getInstance().getPlayingNum();

        int selfPlaying = 0;
        if (AudioCoordinatorManage.getInstance().isPlaying(NAV_AUDIO_TAG)) {
            selfPlaying++;
        }

        boolean isScenicPlaying = AudioCoordinatorManage.getInstance().isPlaying("id_scenic");

        return totalPlaying > selfPlaying + (isScenicPlaying ? 1 : 0);
    }

    /**
     * The coordinator marks this tag playing before the engine starts, so isOtherAudioBusy already
     * excludes it.
     */
    public final void playTts(String text, boolean isForce) {
        switching = true;
        // 标记开始播放
        AudioCoordinatorManage.getInstance().changePlaying(NAV_AUDIO_TAG, true);
        SpeechTtsUtil.getInstance().speakForced(text, isForce);
    }

    /**
     * The action is cleared before it runs, so a speak call inside it can store a new one. Its
     * exceptions are caught and printed.
     */
    public final void runPendingActionNow() {
        if (pendingAction != null) {
            LogUtils.debugWithTag(HELPER_TAG, "TTS播放结束，执行PendingAction");
            Runnable action = pendingAction;
            pendingAction = null;
            try {
                action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the pending callback without running it, then stops the engine and clears this tag's
     * playing flag and wait tag.
     */
    public void reset() {
        switching = false;
        pendingAction = null;
        SpeechTtsUtil.getInstance().requestStop();
        // 清理标记
        AudioCoordinatorManage.getInstance().changePlaying(NAV_AUDIO_TAG, false);
        AudioCoordinatorManage.getInstance().setWaitTag(NAV_AUDIO_TAG, null);
    }

    /**
     * Resets first, then removes the tag and both listeners, restores full volume and unregisters
     * the user.
     */
    public void release() {
        reset();
        AudioCoordinatorManage.getInstance().removeLocationAudioType(NAV_AUDIO_TAG);

        if (playingListener != null) {
            AudioCoordinatorManage.getInstance().removeOnPlayingChangeListener(playingListener);
        }
        SpeechTtsUtil.getInstance().removeOnTtsPlayStateListener(ttsStateListener);
        SpeechTtsUtil.getInstance().setVolume(1.0f);
        SpeechTtsUtil.getInstance().unregisterUser();
    }
}
