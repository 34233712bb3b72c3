/*
 * Drives an audio style picker: it resolves the starting voice and background music settings from
 * a per-scenic cache or from the user service, fetches the style list from the server and selects
 * the matching entry, and saves the choice either locally for one scenic area or for all areas
 * through the server. Both save paths report through saveResult and broadcast an
 * AudioStyleSaveBean on LiveDataBus that carries the new values together with originalVoiceId.
 * fetchStyles matches the list against voiceId, so whatever loadSavedStyle has set by then decides
 * the selection. A reusable preview player plays a style's url after pausing the main audio
 * controller, while a one-second timer publishes its position into playProgress.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.JsonUtils;
import com.base.library.util.LiveDataBus;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.bean.AudioStyleBean;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.util.AudioTemporaryPlayer;

import app.scenic.api.ScenicApi;
import app.scenic.config.AudioStyleKeys;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import net.ellazo.NetworkClient;
import app.network.observer.ResultObserver;
import app.network.observer.WeakViewObserver;
import app.ui.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 音频风格viewModel
 */
public class AudioStyleVM extends BaseViewModel {
    public MutableLiveData<LoadStatus> loadState = new MutableLiveData<>(); //加载状态
    public MutableLiveData<IResultData> saveResult = new MutableLiveData<>(); //保存结果
    /**
     * Reassigned from netProcessing's return value after every fetch, success or failure.
     */
    public List<AudioStyleBean> styleList;
    public AudioStyleBean selectedStyle; //选定的风格
    public String scenicId; //景区id
    public int needBgMusic; //背景音乐
    public float bgMusicVolume; //背景音乐音量
    public String voiceId;
    /**
     * The voiceId as first resolved by loadSavedStyle or by the fetchStyles fallback; editing
     * voiceId does not change it, and both bus events carry it beside the new voiceId.
     */
    public String originalVoiceId; //最初加载的voiceId
    public AudioTemporaryPlayer tempPlayer; //试听播放器
    public MutableLiveData<AudioStyleBean> playingStyle = new MutableLiveData<>();
    public MutableLiveData<Long> playProgress = new MutableLiveData<>(); //播放进度
    public io.reactivex.disposables.Disposable progressTimer;

    public void fetchStyles() {
        loadState.postValue(LoadStatus.loading);
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("scenicId", scenicId);
        // Requests type "0" voices for scenicId. On a non-empty successful list, the entry whose
        // voiceId equals the current voiceId is selected; e.g. voiceId "b" over [a, b] selects b
        // and leaves voiceId as it is. With voiceId null or unmatched, and no earlier selection,
        // the first entry is selected and voiceId and originalVoiceId both take its id.
        request(getApi(ScenicApi.class)
                .queryVoiceList(map), new NetworkClient.ResultCallback<List<AudioStyleBean>>() {
            @Override
            public void onSuccess(IResultData<List<AudioStyleBean>> result) {
                if (result.isSuccess() && !StringUtils.isEmptyList(result.getData())) {
                    if (voiceId != null) {
                        for (AudioStyleBean audioStyleBean : result.getData()) {
                            if (voiceId.equals(audioStyleBean.voiceId)) {
                                selectedStyle = audioStyleBean;
                                break;
                            }
                        }
                    }
                    //没有找到音频风格，默认第一个
                    if (selectedStyle == null) {
                        selectedStyle = result.getData().get(0);
                        originalVoiceId = voiceId = selectedStyle.voiceId;
                    }
                }
                // Runs for every successful callback, including empty lists, handing netProcessing
                // page 0, loadState, the raw data and the success flag; its return becomes
                // styleList.
                styleList = netProcessing(0, loadState, styleList, result.getData(), result.isSuccess());
            }

            @Override
            public void onFailure(IResultData result) {
                // A transport failure goes through the same path with no data and success false.
                styleList = netProcessing(0, loadState, styleList, null, false);
            }
        });
    }

    /**
     * 是否 全局应用
     * @return  true 全局应用 false 指定景区
     */
    public boolean isSaveInAllEnabled() {
        // Defaults to true when nothing has been stored; saveStyleForScenic writes false and
        // saveGlobalStyle writes true.
        return MmkvStore.getInstance().getBoolean(AudioStyleKeys.audioStyleId(), "KEY_AUDIO_STYLE_SAVE_IN_ALL", true);
    }

    /**
     * 从缓存加载风格
     */
    public void loadSavedStyle(String scenicId) {
        // Per-scenic entries are JSON stored with the scenic id as key inside the audio style
        // store.
        String styleJson = MmkvStore.getInstance().getString(AudioStyleKeys.audioStyleId(), scenicId, null);
        if (styleJson != null) {
            // A value that fails to parse is ignored, so the user-service fallback below applies
            // whenever voiceId is still null.
            try {
                AudioStyleSaveBean audioStyleSaveBean = JsonUtils.getInstance().fromJson(styleJson, AudioStyleSaveBean.class);
                voiceId = audioStyleSaveBean.voiceId;
                needBgMusic = audioStyleSaveBean.needBgMusic;
                bgMusicVolume = audioStyleSaveBean.bgMusicVolume;
                originalVoiceId = voiceId;
            } catch (Exception e) {
            }
        }
        //没有voiceId时使用用户设置的音色
        if (voiceId == null) {
            // Used when no cached entry supplied a voice: all three settings come from the user's
            // profile, which saveGlobalStyle updates.
            voiceId = ServiceRouter.getInstance().getUserService().getVoiceId();
            needBgMusic = ServiceRouter.getInstance().getUserService().getNeedBgMusic();
            bgMusicVolume = ServiceRouter.getInstance().getUserService().getBgMusicVolume();
            originalVoiceId = voiceId;
        }
    }

    /**
     * 为景区保存风格
     */
    public void saveStyleForScenic() {
        // A scenic-specific save needs a key; with no scenicId nothing is written and saveResult
        // is not posted.
        if (scenicId == null) {
            return;
        }
        Flowable.create(new FlowableOnSubscribe() {
                    @Override
                    public void subscribe(FlowableEmitter emitter) {
                        // Runs on the io scheduler: writes the per-scenic JSON, then turns the
                        // global flag off so isSaveInAllEnabled reports false.
                        AudioStyleSaveBean audioStyleSaveBean = new AudioStyleSaveBean(voiceId, scenicId, needBgMusic, bgMusicVolume);
                        MmkvStore.getInstance().putString(AudioStyleKeys.audioStyleId(), scenicId, JsonUtils.getInstance().toJson(audioStyleSaveBean));
                        MmkvStore.getInstance().putBoolean(AudioStyleKeys.audioStyleId(), "KEY_AUDIO_STYLE_SAVE_IN_ALL", false);
                        // Set only on the object sent to the bus; the JSON above was already
                        // written.
                        audioStyleSaveBean.originalVoiceId = originalVoiceId;
                        //数据更新后通知
                        LiveDataBus.getInstance().post("BUS_KEY_AUDIO_STYLE_APPLY_TO_AUDIO_GROUP", audioStyleSaveBean);
                        // postValue because this runs off the main thread; anything thrown before
                        // this point reaches onError instead.
                        saveResult.postValue(ResponseData.createSuccess());
                        emitter.onComplete();
                    }
                }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WeakViewObserver(this) {
                    @Override
                    public void onNext(Object t) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while writing or posting becomes an error result with code 0.
                        saveResult.postValue(ResponseData.createError(0, "保存失败"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 应用到所有景区（保存到用户信息中）
     */
    public void applyToScenic() {
        // Sends the current settings to the server as strings, e.g. needBgMusic 1 and volume 0.5f
        // become "1" and "0.5"; an empty voiceId is left out. saveGlobalStyle runs inside map on
        // the io thread when a response arrives, so local storage changes before the observer sees
        // that response.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(voiceId)) {
            map.put("voiceId", voiceId);
        }
        map.put("needBgMusic", needBgMusic + "");
        map.put("scenicId", scenicId);
        // 背景音乐音量
        map.put("bgVolume", bgMusicVolume + "");
        //设置用户音效
        getApi(ScenicApi.class)
                .editUser(map)
                .map(r -> saveGlobalStyle((ResponseData) r))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this) {
                    @Override
                    public void dispatchError(IResultData result) {
                        super.dispatchError(result);
                        saveResult.postValue(result);
                    }

                    @Override
                    public void onSuccess(IResultData result) {
                        // Built with a null scenicId, unlike the per-scenic save, and posted on
                        // its own bus key.
                        AudioStyleSaveBean audioStyleSaveBean = new AudioStyleSaveBean(voiceId, null, needBgMusic, bgMusicVolume);
                        audioStyleSaveBean.originalVoiceId = originalVoiceId;
                        LiveDataBus.getInstance().post("BUS_KEY_AUDIO_STYLE_APPLY_ALL_TO_SCENIC", audioStyleSaveBean);
                        saveResult.postValue(result);
                    }
                });
    }

    /**
     * 保存一个全局的风格
     */
    public final ResponseData saveGlobalStyle(ResponseData data) {
        // Clears the whole audio style store, dropping every per-scenic entry written by
        // saveStyleForScenic, then writes the global flag back as true; data is returned unchanged
        // so the chain continues.
        MmkvStore.getInstance().clear(AudioStyleKeys.audioStyleId());
        MmkvStore.getInstance().putBoolean(AudioStyleKeys.audioStyleId(), "KEY_AUDIO_STYLE_SAVE_IN_ALL", true);
        // Writes the settings into the user profile, the source loadSavedStyle falls back to.
        ServiceRouter.getInstance().getUserService().changeUserAudioStyle(voiceId, needBgMusic, bgMusicVolume);
        return data;
    }

    /**
     * 播放试听
     */
    public void playTemporary(Context context, AudioStyleBean audioStyleBean) {
        // The player and its listener are created once and reused for every preview.
        if (tempPlayer == null) {
            tempPlayer = new AudioTemporaryPlayer();
            tempPlayer.setTemporaryCache(true);
            tempPlayer.setOnAudioPlayerListener(new AudioTemporaryPlayer.OnAudioPlayerListener() {
                @Override
                public void onError(AudioTemporaryPlayer player) {
                    ToastUtils.showToastOnTopActivity("播放失败");
                    stopProgressTimer();
                }

                @Override
                public void onPlaying(AudioTemporaryPlayer player) {
                    // The cast relies on the tag being the AudioStyleBean passed to playUri.
                    playingStyle.postValue((AudioStyleBean) player.getTag());
                    startProgressTimer();
                }

                @Override
                public void onStop(AudioTemporaryPlayer player) {
                    playingStyle.postValue(null);
                    stopProgressTimer();
                }
            });
        }
        // Pauses the main audio playback first so the preview does not play over it.
        if (AudioControllerUtil.isPlay()) {
            AudioControllerUtil.pause(context);
        }
        // The bean is passed as the tag, which onPlaying later posts as playingStyle.
        tempPlayer.playUri(audioStyleBean.url, audioStyleBean);
    }

    /**
     * 启动进度定时器
     */
    public final void startProgressTimer() {
        // Disposing any running timer first keeps one interval alive at a time; with a zero
        // initial delay the first progress update comes at once, then one per second.
        stopProgressTimer();
        // 每隔一秒获取当前的播放进度
        progressTimer = Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::updateProgress, this::onProgressError);
    }

    /**
     * 更新进度
     */
    public final void updateProgress(Long time) {
        if (tempPlayer != null) {
            // Reads the player position on each tick; nothing is posted while no player exists.
            playProgress.postValue(tempPlayer.getCurrentPosition());
        }
    }

    /**
     * 停止进度定时器
     */
    public final void stopProgressTimer() {
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
            progressTimer = null;
        }
        // Progress is reset to 0 on every call, even when no timer was running.
        playProgress.postValue(0L);
    }

    /**
     * 进度定时器出错
     */
    public final void onProgressError(Throwable throwable) {
        // The interval ends on error, so progress is reset to 0 as on a stop.
        playProgress.postValue(0L);
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // The player may not exist yet; the timer is stopped and progress reset either way.
        if (tempPlayer != null) {
            tempPlayer.stop();
        }
        stopProgressTimer();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The player is created lazily, so it may be null when the ViewModel is destroyed.
        if (tempPlayer != null) {
            tempPlayer.stop();
            tempPlayer.release();
        }
    }
}
