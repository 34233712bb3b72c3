/*
 * Tracks how much of each audio item was played and submits play records through
 * ScenicApi.submitPlayRecords. Callers feed noticeRecord again and again with the current item, a
 * millisecond time and a playing flag. It keeps one open record per item id and moves the record's
 * end second forward as that time advances. When playback pauses, the item changes or no item is
 * given, it uploads and resets. Failed uploads go back to the front of listRecord and are sent
 * with the next upload. The class acts as a BaseView for NetworkClient requests, and distory
 * disposes its CompositeDisposable.
 */
package com.zalvarex.travel.audio.tools;

import androidx.media3.common.util.UnstableApi;

import util.ViewModelFactories;

import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;

import download.BaseView;
import download.ViewHelper;

import net.ellazo.NetworkClient;

import app.scenic.api.ScenicApi;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@UnstableApi
public class AudioPlayerRecordManage implements BaseView {

    public final static String TAG = "AudioPlayerRecordManage";


    /**
     * The open record for the item now playing, or null between items; its scenicSpotsId holds the
     * AudioItem id it was opened for.
     */
    VoicePlayerRecord newRecord;
    /**
     * Records waiting to be sent; uploadData drains it into each request, and a failed request
     * puts its batch back at the front.
     */
    List<VoicePlayerRecord> listRecord;
    /**
     * Set by the first playing notice for the current record; a pause notice uploads only after
     * this is true.
     */
    private boolean isStartedPlaying = false;
    /**
     * 自动播放时用于过滤重复播放记录
     */
    private boolean isFirstUploadData = false;
    /**
     * Id of the last auto-play record sent at its start; resetAllStatus keeps it, so the same item
     * auto-played again is not sent at start a second time.
     */
    private String autoPlayId;

    static AudioPlayerRecordManage instance;

    public static synchronized AudioPlayerRecordManage getInstance() {
        if (instance == null) {
            instance = new AudioPlayerRecordManage();
        }
        return instance;
    }

    CompositeDisposable compositeDisposable = new CompositeDisposable();

    private AudioPlayerRecordManage() {
    }

    /**
     * Gives a business id only under play strategy 5 and returns null for every other strategy.
     */
    private String getAutoPlayRootId() {
        int playStrategyType = AudioControllerUtil.getPlayStrategyType();
        if (playStrategyType != 5) {
            return null;
        }
        String groupId = AudioControllerUtil.getPlayGroupId();
        AudioGroupIDFactory.GroupIDBean groupIdBean = AudioGroupIDFactory.getInstance().getGroupIdBean(groupId);
        return groupIdBean.getBusinessId(groupId);
    }

    public void noticeRecord(AudioItem audioItem, long duration, boolean isPlaying) {
        LogUtils.infoWithTag(TAG, String.format(Locale.getDefault(), "%s;%d;%b", audioItem != null ? audioItem.id : "null", duration, isPlaying));

        // Integer division truncates, e.g. 65,900 ms becomes second 65.
        int second = (int) (duration / 1000);
        int playStrategyType = AudioControllerUtil.getPlayStrategyType();
        // 没有播放对象时，上报之前的数据并重置
        if (audioItem == null || audioItem.id == null) {
            if (isStartedPlaying) {
                uploadData(true);
            }
            resetAllStatus();
            return;
        }
        // 如果播放的对象id不同，上报上一次数据
        if (newRecord != null && newRecord.scenicSpotsId != null && !newRecord.scenicSpotsId.equals(audioItem.id)) {
            if (isStartedPlaying) {
                uploadData(true);
            }
            resetAllStatus();
        }

        if (newRecord == null) {

            // Only a playing notice opens a record; pause notices with nothing open are ignored.
            if (!isPlaying) {
                return;
            }

            newRecord = createRecord();

            // Strategy 3 maps to playType 3, strategy 6 to 2, strategy 5 to 2 for an auto-play
            // item (with rootId) or 1 otherwise, and anything else to 1.
            switch (playStrategyType) {
                case 3:
                    newRecord.playType = 3;
                    break;
                case 5:  // 自动
                    if (audioItem.isAutoPlay) {   // 自动播放
                        newRecord.playType = 2;
                        newRecord.rootId = getAutoPlayRootId();
                    } else {
                        newRecord.playType = 1;
                    }
                    break;
                case 6:
                    newRecord.playType = 2;
                    break;
                default:
                    newRecord.playType = 1;
                    break;
            }

            newRecord.scenicSpotsId = audioItem.id;
            newRecord.introductionType = audioItem.type;
            // Start and end begin equal, so a record that never advances has zero length.
            newRecord.playStartTime = second;
            newRecord.playEndTime = second;
        }

        // End follows the latest second while it is past the start: with start 10 and end 50,
        // second 30 sets end to 30, while second 5 leaves 50.
        if (second - newRecord.playStartTime > 0) {
            newRecord.playEndTime = second;
        }

        if (isPlaying) {
            isStartedPlaying = true;
        }

        // 等待暂停时上报
        if (newRecord.playType == 1 || newRecord.playType == 3) {
            // uploadData(true) drops the record if end minus start is 0 or less, but the reset
            // still happens.
            if (isStartedPlaying && !isPlaying) {
                uploadData(true);
                resetAllStatus();
            }
        } else if (newRecord.playType == 2) {
            // 自动播放：暂停时上报；首次且与上次自动播放的id不同时立即上报
            if (isStartedPlaying && !isPlaying) {
                uploadData(true);
                resetAllStatus();
            } else if (!isFirstUploadData) {
                isFirstUploadData = true;
                if (autoPlayId == null || !autoPlayId.equals(newRecord.scenicSpotsId)) {
                    autoPlayId = newRecord.scenicSpotsId;
                    uploadData(false);
                }
            }
        }
    }


    /**
     * 上报
     *
     * @param isAddNewToList 为true时，newRecord播放时长不大于0则不上报
     */
    private void uploadData(boolean isAddNewToList) {
        // 检查是否有数据可以上传
        if (StringUtils.isEmptyList(listRecord)
                && newRecord == null) {
            return;
        }

        if (listRecord == null) {
            listRecord = new ArrayList<>();
        }

        if (newRecord != null) {
            if (isAddNewToList) {
                // This return comes before the request, so anything already queued in listRecord
                // also waits for a later call.
                if (newRecord.playEndTime - newRecord.playStartTime <= 0) {
                    return;
                }
                listRecord.add(newRecord);
            } else {
                listRecord.add(newRecord);
            }
        }
        // The batch is copied and the queue cleared before the request, so records queued while it
        // is in flight form the next batch.
        List<VoicePlayerRecord> uploadList = new ArrayList<>(listRecord);
        if (listRecord != null) {
            listRecord.clear();
        }

        LogUtils.infoWithTag(TAG, "上传播放景区音频数据：" + uploadList.toString());
        NetworkClient.requestWithListener(NetworkClient.getService(ScenicApi.class)
                        .submitPlayRecords(uploadList),
                this, false, new NetworkClient.ResponseCallback() {
                    @Override
                    public void error(int code, String errorMsg) {
                        if (listRecord == null) {
                            listRecord = new ArrayList<>();
                        }
                        // Inserting at index 0 puts the failed batch ahead of records queued
                        // meanwhile, which keeps the order; on success the batch is already gone
                        // from the queue.
                        listRecord.addAll(0, uploadList);
                        LogUtils.errorWithTag(TAG, "上传播放记录失败: " + errorMsg);
                    }

                    @Override
                    public void success(Object obj) {
                    }
                });
    }

    /**
     * Sends the caller's list as is, apart from listRecord; a failure is only logged and nothing
     * is queued again.
     */
    public void uploadRecordData(List<VoicePlayerRecord> listRecord) {
        List<VoicePlayerRecord> uploadList = new ArrayList<>(listRecord);
        LogUtils.infoWithTag(TAG, "上传播放音频数据：" + uploadList.toString());
        NetworkClient.requestWithListener(NetworkClient.getService(ScenicApi.class)
                        .submitPlayRecords(uploadList),
                this, false, new NetworkClient.ResponseCallback() {
                    @Override
                    public void error(int code, String errorMsg) {
                        LogUtils.errorWithTag(TAG, "上传播放记录失败: " + errorMsg);
                    }

                    @Override
                    public void success(Object obj) {
                    }
                });
    }

    /**
     * Wraps one record in a list and goes through the list overload.
     */
    public void uploadRecordData(VoicePlayerRecord voicePlayerRecord) {
        List<VoicePlayerRecord> uploadList = new ArrayList<>();
        uploadList.add(voicePlayerRecord);
        uploadRecordData(uploadList);
    }

    // 重置所有状态
    private void resetAllStatus() {
        // autoPlayId and listRecord are left alone, so the auto-play filter and queued records
        // outlive the reset.
        newRecord = null;
        isStartedPlaying = false;
        isFirstUploadData = false;
    }

    /**
     * Each record gets a newly generated playId; playStartTime stays -1 until noticeRecord sets
     * it.
     */
    public VoicePlayerRecord createRecord() {
        VoicePlayerRecord voicePlayerRecord = new VoicePlayerRecord();
        voicePlayerRecord.playId = ViewModelFactories.generateId();
        return voicePlayerRecord;
    }

    /**
     * Times are whole seconds. toString clamps a start of -1 to 0, so start -1 and end 20 print
     * duration 20.
     */
    public class VoicePlayerRecord {
        String playId;
        int introductionType;
        String scenicSpotsId;
        int playStartTime = -1;
        int playEndTime;
        int playType;
        String notifyType;
        String rootId;

        public void setIntroductionType(int introductionType) {
            this.introductionType = introductionType;
        }

        public void setScenicSpotsId(String scenicSpotsId) {
            this.scenicSpotsId = scenicSpotsId;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setNotifyType(String notifyType) {
            this.notifyType = notifyType;
        }

        @Override
        public String toString() {
            return "VoicePlayerRecord{" +
                    "playId='" + playId + '\'' +
                    ", scenicSpotsId='" + scenicSpotsId + '\'' +
                    ", playType=" + playType +
                    ", playStartTime=" + playStartTime +
                    ", playEndTime=" + playEndTime +
                    ", duration=" + (playEndTime - Math.max(0, playStartTime)) +
                    '}';
        }
    }

    /**
     * The CompositeDisposable is never recreated, and once disposed, RxJava disposes anything
     * added to it later at once.
     */
    public void distory() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        resetAllStatus();
        if (listRecord != null) {
            listRecord.clear();
        }
        newRecord = null;
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public List getErrorIntercept() {
        return ViewHelper.getErrorList(this);
    }

    @Override
    public void showToast(String msg) {
        ViewHelper.showMessage(this, msg);
    }
}
