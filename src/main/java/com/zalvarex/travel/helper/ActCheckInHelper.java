/*
 * Detects when the device location enters a fence built from the current activity line's points,
 * and announces a check-in with a chime followed by speech. loadLine builds the fences from the
 * line details in ScenicActRepository, and also registers a TTS channel and a coordinator entry
 * under the id "id_act_reminder_checkin". After that, onLocationUpdate matches each location to a
 * fence. For a point not yet checked in, it stores the point in the repository and calls
 * playCheckInVoice. release removes the fence set, stops any chime and undoes the TTS
 * registration. Until loadLine has run, scenicLineManager is null and onLocationUpdate ignores
 * every location.
 */
package com.zalvarex.travel.helper;

import android.text.TextUtils;

import androidx.media3.common.MediaItem;

import com.amap.api.location.AMapLocation;
import com.base.library.util.LogUtils;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.audio.strategy.AudioCoordinatorManage;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.repository.ScenicActRepository;
import com.zalvarex.travel.util.AudioTemporaryPlayer;
import com.zalvarex.travel.util.GeoFenceDetector;
import com.zalvarex.travel.util.SpeechTtsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动线路点位检测打卡辅助类
 */
public class ActCheckInHelper {

    /**
     * Mirrors TTS play state into the coordinator entry. The reference is kept so the same
     * listener can be removed before a new one is added, or when unregistering.
     */
    public SpeechTtsUtil.TtsPlayStateListener ttsListener;
    /** 打卡语音提示播放器（叮咚声） */
    public AudioTemporaryPlayer audioPlayer;
    /**
     * Created lazily by loadLine; while it is null, location updates are dropped.
     */
    public GeoFenceDetector scenicLineManager;
    /**
     * Key of the fence set registered in scenicLineManager; release removes that set by this key
     * and then sets it to null.
     */
    public String lineId;

    /**
     * 地图位置变化回调，需外部Activity将位置同步到本方法
     * @param location 当前定位
     */
    public void onLocationUpdate(AMapLocation location) {
        if(scenicLineManager == null || location == null) {
            return;
        }
        // matchFence returns any GeoFenceItem, but only an ActLinePointBean result can lead to a
        // check-in.
        GeoFenceDetector.GeoFenceItem fenceItem = scenicLineManager.matchFence(location.getLatitude(), location.getLongitude());
        ActLinePointBean linePointBean = ScenicActRepository.getInstance().getLinePoint();
        // Comparing ids with the point already stored in the repository stops the prompt from
        // repeating while the user stays inside the same fence. A different id, or no stored
        // point, triggers checkInPoint.
        if(fenceItem instanceof ActLinePointBean && (linePointBean==null || !TextUtils.equals(linePointBean.getId(), ((ActLinePointBean) fenceItem).getId()))) {
            checkInPoint((ActLinePointBean) fenceItem);
        }
    }

    public final void checkInPoint(ActLinePointBean linePointBean) {
        if(linePointBean == null) {
            return;
        }
        // A value of 1 means the point is already checked in. The repository point is not
        // replaced, so later updates inside this fence reach here again and return.
        if(linePointBean.getCheckin() == 1) {
            // 已经打卡，直接返回
            return;
        }
        // The point is stored before the prompt plays, so onLocationUpdate sees it as current on
        // the next fix, even if the prompt is skipped.
        ScenicActRepository.getInstance().setLinePoint(linePointBean);
        playCheckInVoice(String.format("已到达指定打卡点%s，完成打卡任务赢奖励哦", linePointBean.getName()));
    }

    /**
     * 检查音频全局调度器中是否有其他音频正在播放
     *
     * @return true 表示有其他音频在播放，false 表示当前空闲
     */
    public final boolean isOtherAudioPlaying() {
        // The helper's own entry counts toward the total, so it is subtracted. For example, 2
        // playing including check-in gives 2 > 1, which is busy; 1 playing that is check-in gives
        // 1 > 1, which is idle.
        int allPlayNum = AudioCoordinatorManage.getInstance().getPlayingNum();
        int hasPlayNum = AudioCoordinatorManage.getInstance().isPlaying("id_act_reminder_checkin") ? 1 : 0;
        return allPlayNum > hasPlayNum;
    }

    /**
     * 启用打卡语音播报：以用户ID注册到SpeechTtsUtil，
     * 在AudioCoordinatorManage中增加一个语音类型，并监听TTS播放状态。
     */
    public final void registerTtsListener() {
        // A null user id falls back to a fixed guest id, so a TTS channel is still registered.
        String userId = ServiceHelper.getUserId2();
        if(userId == null) {
            userId = "guest_checkin";
        }
        // 【注册 TTS 通道】
        SpeechTtsUtil.getInstance().registerUser(userId);
        // 【注册调度类型】
        AudioCoordinatorManage.getInstance().addLocationAudioType(new AudioCoordinatorManage.LocationAudioType(
                "id_act_reminder_checkin",
                10
        ));

        // Removes the earlier listener first, so calling loadLine again does not stack duplicate
        // listeners.
        if (ttsListener != null) {
            SpeechTtsUtil.getInstance().removeOnTtsPlayStateListener(ttsListener);
        }
        ttsListener = new SpeechTtsUtil.TtsPlayStateListener() {
            @Override
            public void onTtsPlayStateChanged(boolean isPlaying) {
                AudioCoordinatorManage.getInstance().changePlaying("id_act_reminder_checkin", isPlaying);
            }
        };
        SpeechTtsUtil.getInstance().addOnTtsPlayStateListener(ttsListener);
    }

    /**
     * 播放打卡语音提示：先播放"叮咚"声，结束后通过 TTS 播报提示文本。
     * <p>
     * 播放期间会在 AudioCoordinatorManage 标记播放状态。
     *
     * @param text 需要 TTS 播报的提示信息
     */
    public final void playCheckInVoice(String text) {
        // Empty or null text plays nothing and leaves the coordinator unchanged.
        if (TextUtils.isEmpty(text)) return;
        LogUtils.debugWithTag("ActCheckInHelper", "准备播放打卡语音: " + text);
        // 有其他音频在播放就放弃播报语音
        if(isOtherAudioPlaying()) {
            LogUtils.debugWithTag("ActCheckInHelper", "检测到有其他音频正在播放，直接放弃播报打卡语音");
            return;
        }
        LogUtils.debugWithTag("ActCheckInHelper", "环境空闲，开始播放提示音+语音");

        // 向统一调度器标记播放状态
        AudioCoordinatorManage.getInstance().changePlaying("id_act_reminder_checkin", true);

        // 释放上一次的临时播放器
        stopCheckInPlayback();

        // A fresh player is used for each prompt. stopCheckInPlayback has already detached the
        // previous player's listener, so that player cannot start TTS for a stale prompt.
        audioPlayer = new AudioTemporaryPlayer();
        List<MediaItem> listItem = new ArrayList<>();
        MediaItem item = new MediaItem.Builder().setUri("asset:///audio/travel_dingdong.mp3").build();
        listItem.add(item);
        audioPlayer.setOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
            @Override
            public void onError(AudioTemporaryPlayer player) {
                LogUtils.errorWithTag("ActCheckInHelper", "叮咚播放失败，直接播报 TTS");
                // The field is cleared only if it still holds this player, so a newer player
                // started in the meantime is kept.
                if (audioPlayer == player) {
                    audioPlayer = null;
                }
                // If the chime fails, the same text is still spoken.
                SpeechTtsUtil.getInstance().speakForced(text, true);
                clearPlayerListener(player);
            }

            @Override
            public void onPlaying(AudioTemporaryPlayer player) {
                LogUtils.debugWithTag("ActCheckInHelper", "叮咚提示音开始播放...");
            }

            @Override
            public void onStop(AudioTemporaryPlayer player) {
                LogUtils.debugWithTag("ActCheckInHelper", "叮咚结束，开始播报 TTS: " + text);
                if (audioPlayer == player) {
                    audioPlayer = null;
                }
                SpeechTtsUtil.getInstance().speakForced(text, true);
                clearPlayerListener(player);
            }
        });
        try {
            // Plays a one-item list holding the bundled chime; its onStop callback is what starts
            // the spoken text.
            audioPlayer.playList(listItem, null, false);
        } catch (Exception e) {
            e.printStackTrace();
            // 播放失败也降级为 TTS
            SpeechTtsUtil.getInstance().speakForced(text, true);
            audioPlayer = null;
        }
    }

    /**
     * 清理打卡语音播报注册状态，释放 TTS 通道与调度条目。
     */
    public final void unregisterTtsListener() {
        // Stops any speech, then clears the playing flag before removing the coordinator entry, so
        // no stale playing state is left behind.
        SpeechTtsUtil.getInstance().requestStop();
        AudioCoordinatorManage.getInstance().changePlaying("id_act_reminder_checkin", false);
        AudioCoordinatorManage.getInstance().removeLocationAudioType("id_act_reminder_checkin");
        if (ttsListener != null) {
            SpeechTtsUtil.getInstance().removeOnTtsPlayStateListener(ttsListener);
            ttsListener = null;
        }
        SpeechTtsUtil.getInstance().unregisterUser();
    }

    /**
     * 清理并释放音频播放器监听器
     *
     * @param player 需要清理监听器的播放器实例
     */
    public final void clearPlayerListener(AudioTemporaryPlayer player) {
        if (player != null) {
            player.setOnAudioPlayerListener(null);
        }
    }

    public void loadLine() {
        if(scenicLineManager==null) {
            scenicLineManager = new GeoFenceDetector();
        }
        ActLineDetailsBean lineDetails = ScenicActRepository.getInstance().getLineDetails();
        // With no details or no point list, only the detector exists. No fences are set and no TTS
        // channel is registered.
        if(lineDetails == null || lineDetails.getPointList() == null) {
            return;
        }
        String tmpLineViewId = lineDetails.getLineId();
        // 复制点位列表作为围栏集合
        ArrayList<GeoFenceDetector.GeoFenceItem> fences = new ArrayList<>(lineDetails.getPointList());
        lineId = tmpLineViewId;
        scenicLineManager.setFences(lineId, fences);
        // 注册打卡语音播报通道与监听
        registerTtsListener();
    }


    /**
     * 释放当前持有的围栏资源，应在切换线路或销毁时调用。
     */
    public void release() {
        // Both the detector and a line id are needed to remove the set.
        if(scenicLineManager != null && lineId != null) {
            scenicLineManager.removeFenceSet(lineId);
            lineId = null;
        }
        // 停止并清理打卡语音播放
        stopCheckInPlayback();
        unregisterTtsListener();
    }

    public final void stopCheckInPlayback() {
        if(audioPlayer!=null) {
            // The listener is detached before stop, so stopping a chime on purpose does not reach
            // onStop and start the speech.
            clearPlayerListener(audioPlayer);
            try {
                audioPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioPlayer = null;
        }
    }
}
