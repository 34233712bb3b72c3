/*
 * Connects the scenic detail screen's audio bar, auto-play toggle and spot preview dialog to the
 * shared audio player. The constructor registers the helper as a lifecycle observer, wires the
 * click listeners and subscribes to player LiveData. Each player event redraws the bar, progress
 * and checkbox, then forwards to the optional ScenicAudioCallback. Turning auto-play on runs from
 * requestAutoPlay through a location permission check and a service connection to
 * startScenicAutoPlay, which loads or reuses the automatic group. wasAutoPlaying and
 * pendingAutoResume carry auto-play state across pause and stop so onResume can offer to restore
 * it.
 */
package com.zalvarex.travel.helper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;

import app.scenic.config.ScenicTipStore;
import app.audio.floating.AudioFloatingViewController;
import app.tour.TourEvent;
import app.ui.DialogUtils;
import app.ui.ToastUtils;

import com.base.library.base.BaseActivity;
import com.base.library.dialog.DialogQueue;
import com.base.library.http.model.IResultData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicBinding;
import com.zalvarex.travel.activity.AudioPlayerActivity;
import com.zalvarex.travel.activity.GPTDialogActivity;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.dialog.ScenicSpotPreviewImageDialog;
import com.zalvarex.travel.viewModel.ScenicVM;

/**
 * Every LiveData subscription below uses the activity as its owner, and the constructor adds the
 * helper to the activity lifecycle, so the helper's observation is bound to that activity.
 */
@UnstableApi
public class ScenicAudioHelper implements DefaultLifecycleObserver {

    public final FragmentActivity activity;
    public final TravelActivityScenicBinding binding;
    public final ScenicVM viewModel;
    /**
     * May be null. Every call site checks it, so events that arrive before setCallback are simply
     * not forwarded.
     */
    public ScenicAudioCallback callback;
    /**
     * At most one preview is kept. A new qualifying item replaces it, and onDestroy dismisses it.
     */
    @Nullable
    public ScenicSpotPreviewImageDialog previewDialog;
    /**
     * Taken from BaseActivity in the constructor. updatePreviewDialog shows nothing while this
     * queue holds any dialog.
     */
    public DialogQueue dialogManager;
    /**
     * Snapshot of automatic play mode taken in onPause. It is cleared when the restore-cancel bus
     * event arrives.
     */
    public boolean wasAutoPlaying;
    /**
     * Set only in onStop, and only when wasAutoPlaying is true. onPause clears it, so the restore
     * prompt in onResume needs the screen to have gone through onStop, not just onPause.
     */
    public boolean pendingAutoResume;
    /**
     * Kept as a field so onStop can remove the same instance that onStart attached.
     */
    public Observer<AudioState> voiceStateObserver;

    /**
     * onVoiceStateChanged, onAudioItemChanged and onStrategyChanged run after the helper has
     * redrawn its own views. onPlayClick runs first in onPlayButtonClick, before any check.
     */
    public interface ScenicAudioCallback {
        void onVoiceStateChanged(AudioState state, AudioItem item);

        void onAudioItemChanged(AudioItem item);

        void onStrategyChanged();

        void onPlayClick();

        void onTagItemSelected(AudioItem item);

        /**
         * Raised when a hidden audio scenic exists and viewModel.autoPlay is false. The toggle
         * then does nothing more.
         */
        void onAutoPlayBlocked();
    }

    /**
     * The casts in this class require the activity to be a BaseActivity. Registering as an
     * observer is what drives the onStart, onStop, onPause, onResume and onDestroy overrides
     * below.
     */
    public ScenicAudioHelper(FragmentActivity activity, TravelActivityScenicBinding binding, ScenicVM viewModel) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
        this.dialogManager = ((BaseActivity) activity).getDialogManage();
        activity.getLifecycle().addObserver(this);
        bindViewClicks();
        observeLiveData();
    }

    public void setCallback(ScenicAudioCallback callback) {
        this.callback = callback;
    }

    private void bindViewClicks() {
        OnPreventDoubleClickListener autoPlayCheckListener = new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Proceeds only when showLoginDialog2 returns false. Any playing audio is paused
                // before GPTDialogActivity opens.
                if (!ServiceHelper.showLoginDialog2(v.getContext())) {
                    if (AudioControllerUtil.isPlay()) {
                        AudioControllerUtil.pause(v.getContext());
                    }
                    RouteHelper.startActivity(activity, GPTDialogActivity.class);
                }
            }
        };
        binding.floatingGptView.viewControl.setOnClickListener(autoPlayCheckListener);

        binding.tvLocationPlay.setOnClickListener(this::onPlayButtonClick);

        OnPreventDoubleClickListener audioControlListener = new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // With the scenic group loaded, this toggles between play and pause. If the player
                // is neither playing nor paused, it restarts: the automatic group starts at index
                // 0, and other groups start at the current index clamped to 0, so -1 becomes 0.
                if (viewModel.isPlayingScenicType()) {
                    if (AudioControllerUtil.isPlay()) {
                        AudioControllerUtil.pause(activity);
                    } else if (AudioControllerUtil.isPause()) {
                        AudioControllerUtil.play(activity);
                    } else {
                        boolean indexIsAuto = viewModel.isAutomaticGroupPlaying();
                        if (indexIsAuto) {
                            AudioControllerUtil.play(activity, 0);
                        } else {
                            int curIndex = AudioControllerUtil.getCurrentMediaItemIndex();
                            int realIndex = Math.max(curIndex, 0);
                            AudioControllerUtil.play(activity, realIndex);
                        }
                    }
                } else if (!StringUtils.isEmptyList(viewModel.getVoiceScenics())) {
                    viewModel.connectAudioService(activity, null);
                    if (viewModel.scenicDetails != null) {
                        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_HOME_SCENIC_VOICE_EXPLANATION.setExtra(viewModel.scenicDetails.getShowName() + "简介"));
                    }
                } else {
                    ToastUtils.showToast(activity, "暂无景点讲解");
                }
            }
        };
        // Both play buttons share one listener, so they behave the same.
        binding.audioBar.playButton.setOnClickListener(audioControlListener);
        binding.audioBar.playV2Button.setOnClickListener(audioControlListener);

        binding.audioBar.audioListButton.setOnClickListener(this::onScenicListClick);

        binding.audioBar.audioLyricText.setOnClickListener(this::onAudioTagClick);

        binding.audioBar.audioNameText.setOnClickListener(this::onAudioTagClick);
    }

    /**
     * If scenic details are null, it returns after onPlayClick. In automatic mode, a root scenic
     * (rootId null or equal to scenicId) always goes to the close path, while a child scenic
     * closes only if the checkbox is currently checked. Example: automatic mode, rootId "A",
     * scenicId "B", unchecked box, so it falls through to the open path. The open path needs
     * isInScenicArea; otherwise it shows a toast and logs a disabled event.
     */
    public final void onPlayButtonClick(View v) {
        if (callback != null) {
            callback.onPlayClick();
        }
        if (viewModel.scenicDetails == null) {
            return;
        }
        if (viewModel.hasHiddenAudioScenic() && !viewModel.autoPlay) {
            if (callback != null) {
                callback.onAutoPlayBlocked();
            }
            return;
        }
        // True once the close path has handled the click, which keeps the open path from also
        // running.
        boolean isCheckAutoPlay = false;
        if (viewModel.isAutomaticPlayMode()) {
            boolean tagEmpty = viewModel.rootId == null || viewModel.rootId.equals(viewModel.scenicId);
            if (tagEmpty) {
                showAutoPlayCloseDialog();
                isCheckAutoPlay = true;
            } else {
                boolean checked = binding.tvLocationPlay.isChecked();
                if (checked) {
                    showAutoPlayCloseDialog();
                    isCheckAutoPlay = true;
                }
            }
        }
        if (!isCheckAutoPlay) {
            boolean isInScenic = viewModel.isInScenicArea();
            if (!isInScenic) {
                ToastUtils.showToast(activity, "很抱歉,自动播只能在景区内开启");
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SENICE_PLAYER_IN_LOCATION.setExtra("打开").setEnabled(false));
            } else {
                requestAutoPlay(false);
            }
        }
    }

    /**
     * For a child scenic, this shows a loading dialog and asks the view model to turn child
     * auto-play off, with the result handled in onAutoPlayCloseResult. For the root, it shows a
     * feedback dialog whose buttons both lead to onAutoPlayDisableConfirmed. The close statistics
     * event is logged in both branches.
     */
    public final void showAutoPlayCloseDialog() {
        if (viewModel.rootId != null && !viewModel.rootId.equals(viewModel.scenicId)) {
            ((BaseActivity) activity).showLoadingDialog();
            viewModel.updateChildAutoPlay(false).observe(activity, this::onAutoPlayCloseResult);
        } else {
            FeedBackTipsDialog.showDialog(activity, "边走边播", "可以解放双手，根据您的定位实时播报所在景点讲解哦。", "吐槽一下", "直接退出", true, this::onAutoPlayDisableConfirmed);
        }
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SENICE_PLAYER_IN_LOCATION.setExtra("关闭"));
    }

    /**
     * The tip is marked shown whichever button was pressed. The positive button also opens the
     * corrective feedback screen (request code 1) when details exist. Every path switches the
     * player to the factory's default strategy and shows a toast.
     */
    public final void onAutoPlayDisableConfirmed(DialogInterface dialog, int which) {
        ScenicTipStore.markTipShown("旅途畅听");
        if (which == DialogInterface.BUTTON_POSITIVE && viewModel.scenicDetails != null) {
            RouteHelper.startActivityForResult(activity, ScenicCorrectiveFeedbackActivity.class, 1,
                    "scenicId", viewModel.scenicId,
                    "scenicName", viewModel.scenicDetails.getName());
        }
        AudioControllerUtil.changePlayStrategy(activity, AudioPlayStrategyFactory.getInstance().getDefaultStrategyType());
        ToastUtils.showToast(activity, "已关闭自动播");
    }

    /**
     * Hides the loading dialog opened by showAutoPlayCloseDialog. It then recomputes the checkbox
     * from view model state whatever the outcome.
     */
    public final void onAutoPlayCloseResult(IResultData resultData) {
        ((BaseActivity) activity).hideDialog();
        if (resultData.isSuccess()) {
            ToastUtils.showToast(activity, "已关闭当前景区自动播");
        } else {
            ToastUtils.showToast(activity, "关闭自动播失败");
        }
        refreshAutoPlayCheckbox();
    }

    /**
     * An empty voice list shows a toast and returns before opening the list or logging.
     */
    private void onScenicListClick(View v) {
        if (StringUtils.isEmptyList(viewModel.getVoiceScenics())) {
            ToastUtils.showToast(activity, "暂无景点讲解");
            return;
        }
        openAudioList(false);
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SCANIC_ITEM_LIST);
    }

    /**
     * Acts when the lyric view is tapped, or when the name is tapped while the lyric view is
     * visible. Both cases read the lyric view's tag, which refreshPlayControls sets. A missing or
     * non-AudioItem tag does nothing.
     */
    private void onAudioTagClick(View v) {
        if (binding.audioBar.audioLyricText.getVisibility() == View.VISIBLE || v == binding.audioBar.audioLyricText) {
            Object tag = binding.audioBar.audioLyricText.getTag();
            if (tag instanceof AudioItem && callback != null) {
                callback.onTagItemSelected((AudioItem) tag);
            }
        }
    }

    public final void observeLiveData() {
        AudioService.ldVoiceState.observe(activity, this::onVoiceStateChanged);

        // Added in onStart and removed in onStop, so the preview dialog only reacts while visible
        voiceStateObserver = this::onPreviewStateChanged;

        AudioControllerUtil.observeGroupNoStick(activity, this::onAudioGroupChanged);

        AudioService.ldPlayAudio.observe(activity, this::onPlayAudioChanged);

        AudioService.ldTimer.observe(activity, this::onTimerTick);

        AudioControllerUtil.observeStrategy(activity, this::onStrategyChanged);

        // Clears both flags so onResume will not prompt again. onRestoreDialogResult posts this
        // event when the user declines.
        LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_DETAILS_RESTORE_AUTOPLAY_CANCEL", activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                if (data) {
                    wasAutoPlaying = false;
                    pendingAutoResume = false;
                }
            }
        });

        // Copies the external auto-play flag into the view model. onPlayButtonClick and
        // checkAutoPlayOnEnter read it.
        LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_DETAILS_IS_AUTO_PLAY", activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAutoPlay) {
                viewModel.autoPlay = isAutoPlay;
            }
        });
    }

    /**
     * The item passed to the callback is read from the controller at call time, not taken from the
     * state event.
     */
    public final void onVoiceStateChanged(AudioState state) {
        refreshPlayControls();
        refreshAutoPlayCheckbox();
        if (callback != null) {
            callback.onVoiceStateChanged(state, AudioControllerUtil.getPlayAudioItem());
        }
    }

    /**
     * Ignores the state value and previews whatever item the controller currently reports.
     */
    public final void onPreviewStateChanged(AudioState state) {
        AudioItem dataItem = AudioControllerUtil.getPlayAudioItem();
        updatePreviewDialog(dataItem);
    }

    /**
     * Does nothing once the activity is finishing or destroyed. The floating player is hidden when
     * the group is null, or when its id matches this scenic and audio is playing. Either way the
     * bar is redrawn.
     */
    public final void onAudioGroupChanged(AudioGroup audioGroup) {
        AudioGroupIDFactory.GroupIDBean groupIDFactory = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("Scenic");
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            boolean check = audioGroup == null || (groupIDFactory.checkGroupId(audioGroup.getGroupID(), viewModel.scenicId) && AudioControllerUtil.isPlay());
            if (check) {
                AudioFloatingViewController.getInstance().hideFloating(true);
            }
            refreshPlayControls();
        }
    }

    public final void onPlayAudioChanged(AudioItem audioItem) {
        refreshPlayControls();
        if (callback != null) {
            callback.onAudioItemChanged(audioItem);
        }
    }

    public final void onTimerTick(AudioTime audioTime) {
        refreshProgress();
    }

    public final void onStrategyChanged(Integer strategyId) {
        refreshAutoPlayCheckbox();
        if (callback != null) {
            callback.onStrategyChanged();
        }
    }

    /**
     * The positive button re-enables auto-play with toasts. Any other button broadcasts the cancel
     * event, which clears the resume flags through the observer in observeLiveData.
     */
    public final void onRestoreDialogResult(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            requestAutoPlay(false);
        } else {
            LiveDataBus.getInstance().post("BUS_KEY_SCENIC_DETAILS_RESTORE_AUTOPLAY_CANCEL", Boolean.TRUE);
        }
    }

    /**
     * Always passes showToast as true. isAutomatic becomes isAutoOpen downstream.
     */
    public void requestAutoPlay(boolean isAutomatic) {
        requestLocationPermissionAndPlay(isAutomatic, true);
    }

    /**
     * Permission is requested asynchronously. The result arrives in onLocationPermissionResult,
     * while an already granted permission connects straight away.
     */
    public void requestLocationPermissionAndPlay(boolean isAutoOpen, boolean showToast) {
        if (!LocationUtil.getInstance().hasLocationPermission(true)) {
            LocationUtil.getInstance().requestLocationPermission(activity, false, isGranted ->
                    onLocationPermissionResult(isAutoOpen, showToast, isGranted));
        } else {
            connectAudioServiceAndPlay(isAutoOpen, showToast);
        }
    }

    /**
     * A denial shows a toast and logs the open event as disabled.
     */
    public final void onLocationPermissionResult(boolean isAutoOpen, boolean showToast, boolean isGranted) {
        if (isGranted) {
            connectAudioServiceAndPlay(isAutoOpen, showToast);
        } else {
            ToastUtils.showToast(activity, "您拒绝了权限申请，无法为您开启自动播");
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SENICE_PLAYER_IN_LOCATION.setExtra("打开").setEnabled(false));
        }
    }

    /**
     * What runs once the service connects is decided by ScenicAudioConnectListener, which receives
     * this helper and both flags.
     */
    public final void connectAudioServiceAndPlay(boolean isAutoOpen, boolean showToast) {
        AudioControllerUtil.connectService(activity,
                new ScenicAudioConnectListener(this, isAutoOpen, showToast));
    }

    /**
     * Targets the root scenic when rootId is set, otherwise the current one. Example: rootId "R"
     * uses id "R" with rootScenicDetails. Missing cached details or a null created group each end
     * with a toast. If the player already holds the automatic group for that id, only the strategy
     * changes; otherwise the new group is loaded.
     */
    public final void startScenicAutoPlay(boolean isAutoOpen, boolean showToast) {
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SENICE_PLAYER_IN_LOCATION.setExtra("打开"));

        String targetId = viewModel.rootId != null ? viewModel.rootId : viewModel.scenicId;
        ScenicDetailsBean cachedScenic = viewModel.rootId != null ? viewModel.rootScenicDetails : viewModel.scenicDetails;

        if (cachedScenic == null) {
            ToastUtils.showToast(activity, "开启自动播失败");
            return;
        }

        AudioGroup newGroup = AudioControllerUtil.createScenicGroupForAuto(targetId, cachedScenic, viewModel.getScenicList());
        if (newGroup == null) {
            ToastUtils.showToast(activity, "暂无可播放讲解");
            return;
        }

        AudioGroupIDFactory.GroupIDBean idBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic");
        Bundle playStrategy = new Bundle();
        // Passed to the player together with the strategy id, so the strategy can tell whether
        // auto-play was opened automatically.
        playStrategy.putBoolean("isAutoOpen", isAutoOpen);
        boolean autoPlay;

        // Reuse the automatic group if it is already loaded, otherwise load a new one
        if (idBean.checkGroupId(AudioControllerUtil.getPlayGroupId(), targetId)) {
            autoPlay = false;
            AudioControllerUtil.changePlayStrategy(activity, 5, playStrategy);
        } else {
            autoPlay = true;
            AudioControllerUtil.setAudioGroup(activity, newGroup, 5, playStrategy);
        }
        // An idle player is prepared and then paused, so the group is loaded but silent until
        // auto-play starts an item.
        if (!AudioControllerUtil.isPlay() && !AudioControllerUtil.isPause()) {
            AudioControllerUtil.prepare(activity);
            AudioControllerUtil.pause(activity);
        }
        AudioPlayStrategyFactory.getInstance().changeDefaultStrategy(1);

        // A freshly loaded group marks child auto-play on locally. A reused group with child
        // auto-play off asks the view model to update it, behind a loading dialog.
        if (autoPlay) {
            viewModel.childAutoPlay = true;
            if (showToast) {
                ToastUtils.showToast(activity, "已开启自动播，根据您的位置进行对应讲解");
            }
        } else if (!viewModel.childAutoPlay) {
            ((BaseActivity) activity).showLoadingDialog();
            viewModel.updateChildAutoPlay(true).observe(activity, data -> onAutoPlayOpenResult(showToast, data));
        }
        refreshAutoPlayCheckbox();
    }

    /**
     * A failure always shows a toast. The success toast depends on showToast.
     */
    public final void onAutoPlayOpenResult(boolean showToast, IResultData resultData) {
        ((BaseActivity) activity).hideDialog();
        if (!resultData.isSuccess()) {
            ToastUtils.showToast(activity, "开启自动播失败");
        } else if (showToast) {
            ToastUtils.showToast(activity, "已开启自动播，根据您的位置进行对应讲解");
        }
        refreshAutoPlayCheckbox();
    }

    /**
     * Falls back to the AudioItem stored in the current MediaItem's localConfiguration tag when
     * the controller reports none. There are four states: playing, paused, this scenic's group
     * loaded but idle, and another group or nothing loaded.
     */
    public void refreshPlayControls() {
        AudioItem curAudio = AudioControllerUtil.getPlayAudioItem();
        MediaItem mediaItem = AudioControllerUtil.getCurrentMediaItem();
        if (curAudio == null && mediaItem != null) {
            MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
            if (localConfiguration != null && localConfiguration.tag instanceof AudioItem) {
                curAudio = (AudioItem) localConfiguration.tag;
            }
        }
        boolean isCurPlay = AudioControllerUtil.isPlay();
        boolean isPause = AudioControllerUtil.isPause();
        boolean isCommonPlaying = viewModel.isPlayingScenicType() || viewModel.isAutomaticGroupPlaying();

        if (isCommonPlaying && isCurPlay) {
            binding.audioBar.playButton.setImageResource(R.mipmap.travel_icon_audio_stop_v2);
            binding.audioBar.playV2Button.setImageResource(R.mipmap.travel_icon_listen_freely_stop_v2);
            if (curAudio != null) {
                binding.audioBar.audioLyricText.setTag(curAudio);
                binding.audioBar.audioLyricText.setVisibility(View.VISIBLE);
                binding.audioBar.audioNameText.setText(curAudio.name);
                loadAlbumImage(curAudio);
            } else {
                binding.audioBar.audioLyricText.setVisibility(View.GONE);
                binding.audioBar.audioNameText.setText("语音讲解");
            }
        } else if (isCommonPlaying && isPause) {
            binding.audioBar.playButton.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            binding.audioBar.playV2Button.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
            if (curAudio != null) {
                binding.audioBar.audioNameText.setText(curAudio.name);
                loadAlbumImage(curAudio);
            }
        } else if (isCommonPlaying) {
            binding.audioBar.playButton.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            binding.audioBar.playV2Button.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
            if (curAudio != null) {
                binding.audioBar.audioLyricText.setVisibility(View.VISIBLE);
                binding.audioBar.audioLyricText.setTag(curAudio);
                binding.audioBar.audioNameText.setText(curAudio.name);
                loadAlbumImage(curAudio);
            } else {
                binding.audioBar.audioLyricText.setVisibility(View.GONE);
                binding.audioBar.audioNameText.setText("语音讲解");
            }
        } else {
            binding.audioBar.audioLyricText.setVisibility(View.GONE);
            binding.audioBar.playButton.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            binding.audioBar.playV2Button.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
            binding.audioBar.audioNameText.setText("语音讲解");
        }
        refreshProgress();
    }

    /**
     * Unless the time, item, scenic group and a playing or paused state are all present, both bars
     * show 0 out of 100. Otherwise the max is totalTime*1000 (90 gives 90000) against
     * audioTime.time cast to int.
     */
    public void refreshProgress() {
        AudioTime audioTime = AudioService.ldTimer.getValue();
        AudioItem curAudio = AudioControllerUtil.getPlayAudioItem();
        boolean isPlaying = viewModel.isPlayingScenicType() || viewModel.isAutomaticGroupPlaying();
        boolean playState = AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();
        if (audioTime == null || curAudio == null || !isPlaying || !playState) {
            binding.audioBar.audioTimeProgress1.setProgress(100, 0);
            binding.audioBar.audioTimeProgress2.setProgress(100, 0);
        } else {
            binding.audioBar.audioTimeProgress1.setProgress(curAudio.totalTime * 1000, (int) audioTime.time);
            binding.audioBar.audioTimeProgress2.setProgress(curAudio.totalTime * 1000, (int) audioTime.time);
        }
    }

    /**
     * In automatic mode, a root scenic is always checked. A child scenic is checked only when
     * inside the area and childAutoPlay is true. Outside automatic mode the box is unchecked.
     */
    public void refreshAutoPlayCheckbox() {
        boolean isAutoPlay = viewModel.isAutomaticPlayMode();
        if (isAutoPlay) {
            boolean tagEmpty = viewModel.rootId == null || viewModel.rootId.equals(viewModel.scenicId);
            if (tagEmpty) {
                binding.tvLocationPlay.setChecked(true);
            } else {
                boolean isInScenic = viewModel.isInScenicArea() && viewModel.childAutoPlay;
                binding.tvLocationPlay.setChecked(isInScenic);
            }
        } else {
            binding.tvLocationPlay.setChecked(false);
        }
    }

    /**
     * Shows the toast only when pendingFlag, automatic group playback, being in the area,
     * childAutoPlay and a set rootId all hold.
     */
    public void showAutoPlayGuide() {
        if (viewModel.pendingFlag && viewModel.isAutomaticGroupPlaying() && viewModel.isInScenicArea()) {
            if (viewModel.childAutoPlay && viewModel.rootId != null) {
                ToastUtils.showToastIfNotEmpty(activity, String.format("已为您开启【%s】自动播导览", viewModel.scenicDetails.getShowName()));
            }
        }
    }

    /**
     * awayFromScenic holds isInScenic() read before checkAwayFromScenic runs. The branch needs
     * details with a scenicTag, externalAutoPlayState 1 and automatic mode off. It moves the state
     * to 2 before checking autoPlay, so later calls skip it unless the state is set back to 1. The
     * last check requires no root or automatic group playback.
     */
    public void checkAutoPlayOnEnter() {
        boolean awayFromScenic = viewModel.isInScenic();
        viewModel.checkAwayFromScenic();
        if (viewModel.scenicDetails != null && viewModel.scenicDetails.scenicTag != null && awayFromScenic) {
            if (viewModel.externalAutoPlayState == 1) {
                if (viewModel.isAutomaticPlayMode()) return;
                if (viewModel.externalAutoPlayState == 1) {
                    viewModel.externalAutoPlayState = 2;
                    if (!viewModel.autoPlay) return;
                    if (viewModel.rootId == null || viewModel.isAutomaticGroupPlaying()) {
                        requestAutoPlay(true);
                    }
                }
            }
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Prompts only after a stop and restart that began in automatic mode, and only if the
        // automatic group is not already playing.
        if (wasAutoPlaying && pendingAutoResume && !viewModel.isAutomaticGroupPlaying()) {
            DialogUtils.showDialog(activity, "提示", "您已回到景区范围，是否恢复自动播模式？", "恢复", "关闭", this::onRestoreDialogResult);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        wasAutoPlaying = viewModel.isAutomaticPlayMode();
        if (wasAutoPlaying) {
            pendingAutoResume = false;
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Attaches the preview observer for the visible period. The current item's id is recorded
        // so updatePreviewDialog will not preview it again on return.
        AudioService.ldVoiceState.observe(activity, voiceStateObserver);
        boolean isPlaying = viewModel.isScenicPlayingGroup() || viewModel.isAutomaticGroupPlaying();
        // Remember the current item so its preview is not shown again
        if (isPlaying && AudioControllerUtil.getPlayAudioItem() != null) {
            viewModel.unusedTag = AudioControllerUtil.getPlayAudioItem().id;
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        if (voiceStateObserver != null) {
            AudioService.ldVoiceState.removeObserver(voiceStateObserver);
        }
        // Arms the resume prompt only if onPause saw automatic mode.
        if (wasAutoPlaying) {
            pendingAutoResume = true;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Dismisses any open preview so it does not outlive the activity.
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
            previewDialog = null;
        }
    }

    /**
     * Outside the scenic or automatic group, the remembered id is cleared and nothing is shown.
     * While other dialogs are queued, it waits.
     */
    public final void updatePreviewDialog(AudioItem audioItem) {
        boolean isPlayState = viewModel.isScenicPlayingGroup() || viewModel.isAutomaticGroupPlaying();
        if (!isPlayState) {
            viewModel.unusedTag = null;
            return;
        }
        if (dialogManager.hasDialogs()) return;
        // Idle or ended clears the remembered id, so replaying the same item can preview again.
        // Other non-player states keep it.
        if (AudioControllerUtil.getAudioStatus() != AudioState.STATE_PLAYER) {
            if (AudioControllerUtil.getAudioStatus() == AudioState.STATE_IDLE || AudioControllerUtil.getAudioStatus() == AudioState.STATE_ENDED) {
                viewModel.unusedTag = null;
            }
            return;
        }
        if (!AudioControllerUtil.isPlay()) return;
        if (audioItem != null) {
            // A preview needs both an album image and a name.
            if (TextUtils.isEmpty(audioItem.album) || TextUtils.isEmpty(audioItem.name)) return;
        } else {
            return;
        }
        // Show the preview only once per item
        if (viewModel.unusedTag != null && viewModel.unusedTag.equals(audioItem.id)) return;

        // The id is stored before showing, so repeated state events for the same item skip the
        // later check.
        viewModel.unusedTag = audioItem.id;
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        previewDialog = new ScenicSpotPreviewImageDialog(activity);
        previewDialog.showPreview(audioItem.name, audioItem.album);
        previewDialog.show();
    }

    /**
     * Reuses the loaded group when its id matches this scenic; otherwise it builds one from
     * rootId, details and voice scenics. The group is cached in the repository before the player
     * screen opens by group id.
     */
    public final void openAudioList(boolean isOpen) {
        AudioGroup audioGroup = null;
        String useId = AudioControllerUtil.getPlayGroupId();
        AudioGroupIDFactory groupIDFactory = AudioGroupIDFactory.getInstance();
        boolean isCheck = groupIDFactory.checkIdScenic(useId, viewModel.scenicId);
        if (isCheck) {
            audioGroup = AudioControllerUtil.getAudioGroup();
        } else {
            audioGroup = AudioControllerUtil.createScenicAudioData(viewModel.rootId, viewModel.scenicDetails, viewModel.getVoiceScenics());
        }
        if (audioGroup == null) return;
        viewModel.cacheRepository.putGroup(audioGroup);
        RouteHelper.startActivity(activity, AudioPlayerActivity.class, "appointGroupId", audioGroup.getGroupID(), "isToLyric", isOpen);
    }

    /**
     * The cover view's tag holds the last loaded album URL, so the same URL is not loaded again.
     * An empty album resets to the default image only if a URL was loaded before. Example: tag
     * null with an empty album changes nothing.
     */
    public final void loadAlbumImage(AudioItem audioItem) {
        Object currentTag = binding.audioBar.coverImage.getTag();
        if (currentTag == null || !currentTag.equals(audioItem.album)) {
            if (!TextUtils.isEmpty(audioItem.album)) {
                ImageViewAttrAdapter.loadImageCircle(binding.audioBar.coverImage, audioItem.album, -1);
                binding.audioBar.coverImage.setTag(audioItem.album);
            } else if (currentTag != null) {
                ImageViewAttrAdapter.loadImageCircle(binding.audioBar.coverImage, activity.getDrawable(com.base.library.R.drawable.default_image), -1);
                binding.audioBar.coverImage.setTag(null);
            }
        }
    }
}
