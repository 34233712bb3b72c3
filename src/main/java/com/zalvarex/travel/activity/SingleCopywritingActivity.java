/*
 * Shows a university's copywriting text and, when the loaded module has audio, a
 * play/previous/next bar tied to a shared audio player. Intent extras fill UniversityVM,
 * reloadData shows the loading view and asks it for the module, and the moduleLiveData observer
 * builds the text and then calls initAudioPlayer. initAudioPlayer picks a group id from the mode,
 * adopts the globally playing group if the ids match or builds a new one, and subscribes to
 * AudioService state and item changes so refreshAudioButtons keeps the bar in step. The floating
 * audio overlay is kept hidden while this page's own group is playing.
 */
package com.zalvarex.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.util.UnstableApi;

import com.base.library.base.BaseTitleActivity;
import com.base.library.callback.LoadingCallback;
import com.base.library.http.model.IResultData;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivitySingleCopywritingBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.bean.UniversityCopywritingInfo;
import com.zalvarex.travel.bean.UniversityModule;
import com.zalvarex.travel.viewModel.AudioPlayerListVM;
import com.zalvarex.travel.viewModel.UniversityVM;

import span.SpanUtil;

import app.ui.DensityUtil;

import app.audio.floating.AudioFloatingViewController;

import java.util.List;

/**
 * 景点文案
 */
@UnstableApi
@DisableFloating(name = "floating_audio", type = DisableFloatingType.DEFAULT_HIDE)
public class SingleCopywritingActivity extends BaseTitleActivity implements FloatingView.OnFloatingListener {
    /**
     * Assigned in initView and returned by getLoadSirView, so the loading, empty and error states
     * are drawn over the introduction text view.
     */
    public TravelActivitySingleCopywritingBinding binding;

    /**
     * Set in initView; audioPlayerVM below stays null until initAudioPlayer finds audio, which is
     * why every click handler and onFloatingAttachShowing check it first.
     */
    public UniversityVM universityVM;
    // 音频播放
    public AudioPlayerListVM audioPlayerVM;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_single_copywriting;
    }

    @Override
    public View getLoadSirView() {
        return binding.tvIntroduction;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // The "type" extra lands in pageSize and defaults to 0 when missing. With 0, every entry
        // is rendered with a bold title; with any other value, only the first entry's text is
        // shown and a different audio group id is used.
        universityVM.universityId = intent.getStringExtra("universityId");
        universityVM.pageSize = intent.getIntExtra("type", 0);
        universityVM.typeName = intent.getStringExtra("typeName");
    }

    @Override
    public void initData() {
        setTitle(universityVM.typeName);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every result posted by loadUniversityModule goes to showCopywriting, which drives both
        // the text and the audio setup.
        universityVM.moduleLiveData.observe(this, this::showCopywriting);
        binding.audioControl.ivPlay.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Null until the module reports audio, so taps before then do nothing.
                if (audioPlayerVM == null) {
                    return;
                }
                // A missing or empty group means there is nothing to play yet, so a toast is shown
                // instead of connecting to the player.
                if (audioPlayerVM.getAudioGroup() == null || StringUtils.isEmptyList(audioPlayerVM.getAudioGroup().getListAudio())) {
                    showToast("数据正在采集中");
                } else {
                    audioPlayerVM.connectForToggle(mContext);
                }
            }
        });
        binding.audioControl.ivPrevious.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (audioPlayerVM == null) {
                    return;
                }
                // Same guards as the play button, then a step to the previous item in the group.
                if (audioPlayerVM.getAudioGroup() == null || StringUtils.isEmptyList(audioPlayerVM.getAudioGroup().getListAudio())) {
                    showToast("数据正在采集中");
                } else {
                    audioPlayerVM.connectForPrevious(mContext);
                }
            }
        });
        binding.audioControl.ivNext.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (audioPlayerVM == null) {
                    return;
                }
                // Same guards again, then a step to the next item in the group.
                if (audioPlayerVM.getAudioGroup() == null || StringUtils.isEmptyList(audioPlayerVM.getAudioGroup().getListAudio())) {
                    showToast("数据正在采集中");
                } else {
                    audioPlayerVM.connectForNext(mContext);
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Stretches the content area to the full window so the transparent title bar lies over the
        // text, matching the edge-to-edge status bar set up in onCreate.
        titleBinding.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleColor(Color.TRANSPARENT);
        binding = (TravelActivitySingleCopywritingBinding) getViewDataBinding();
        universityVM = getViewModel(UniversityVM.class);
    }

    @Override
    public void initViewData() {
        reloadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 设置状态栏透明
        window.clearFlags(
                android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 由窗口绘制系统栏背景
        window.addFlags(
                android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR switches
        // its icons to dark for the transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    // ==================== 浮动音频相关 ====================


    @Override
    public void onFloatingAddListener(String tag) {
        FloatingListenerHelper.dispatchAddListener(this, tag);
    }

    @Override
    public boolean onFloatingAttachShowing(String tag) {
        // Floating views with any other tag are always allowed to show.
        if (!"floating_audio".equals(tag)) return true;
        String requestedGroupId = audioPlayerVM != null ? audioPlayerVM.getEffectiveGroupId() : null;
        AudioGroup playGroup = AudioControllerUtil.getAudioGroup();
        //判断当前是否有音频浮层显示
        boolean isAudioFloatingShow = AudioFloatingViewController.getInstance().isAudioActive();
        // With no active audio overlay, there is nothing to show.
        if (!isAudioFloatingShow) return false;
        //判断当前播放的是否是本audioGroup or 当前播放的是本activity的
        boolean currentActivityGroup = playGroup != null && requestedGroupId != null && requestedGroupId.equals(playGroup.getGroupID());
        return !currentActivityGroup;

    }

    @Override
    public void reloadData(boolean isLoadMore) {
        super.reloadData(isLoadMore);
        // The loading overlay goes up first; showCopywriting later replaces it with the success,
        // empty or error state.
        showLoadingView();
        universityVM.loadUniversityModule(null);
    }

    private void showCopywriting(IResultData<UniversityModule> resultData) {
        if (resultData.isSuccess()) {
            // A successful response with no data or an empty list is treated as empty, not as an
            // error.
            if (resultData.getData() == null || StringUtils.isEmptyList(resultData.getData().getStudyAbroadDetailResList())) {
                showNoDataView();
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Mode 0 turns each entry into an 18dp bold title followed by its text on a new
                // line indented with four tabs, with a blank line between entries. Example with
                // entries A and B: "A\n\t\t\t\ta-text\n\nB\n\t\t\t\tb-text".
                if (universityVM.pageSize == 0) {
                    for (UniversityCopywritingInfo copywritingInfo : resultData.getData().getStudyAbroadDetailResList()) {
                        SpannableString spannableString = new SpannableString(copywritingInfo.getTitle());
                        //进行重点文字加粗
                        SpanUtil.setSpan(spannableString, copywritingInfo.getTitle(), new StyleSpan(Typeface.BOLD));
                        //进行重点文字设置大小
                        SpanUtil.setTextSize(spannableString, DensityUtil.dp2px(mContext, 18.0F), copywritingInfo.getTitle());
                        if (spannableStringBuilder.length() == 0) {
                            spannableStringBuilder.append(spannableString);
                        } else {
                            spannableStringBuilder.append("\n\n").append(spannableString);
                        }
                        spannableStringBuilder.append("\n\t\t\t\t" + copywritingInfo.getContext());
                    }
                } else {
                    // Other modes show only the first entry's text, unstyled; the list is already
                    // known to be non-empty here.
                    spannableStringBuilder.append(resultData.getData().getStudyAbroadDetailResList().get(0).getContext());
                }
                binding.tvIntroduction.setText(spannableStringBuilder);
                // Runs after the text is set. On later reloads it returns at once, because
                // audioPlayerVM is already set.
                initAudioPlayer();
                showSuccess();
            }
        } else {
            showErrorView(resultData.getMessage());
        }
    }

    @Override
    public void showLoadingView(String tips) {
        // A zero delay shows the loading layout at once. The transport fills in the tip text and
        // clears the background so the page stays visible beneath it.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0L, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvTips = view.findViewById(com.base.library.R.id.tvTips);
                tvTips.setText(tips);
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * 初始化音频数据
     */
    public void initAudioPlayer() {
        // Runs only once, since the observers registered below would otherwise be added again on
        // each reload.
        if (audioPlayerVM != null) return;
        // Called from showCopywriting only after a success with non-null data, so both getValue
        // and getData are non-null here.
        UniversityModule universityModule = universityVM.moduleLiveData.getValue().getData();
        if (!universityModule.haveAudio()) return;
        binding.audioControl.getRoot().setVisibility(View.VISIBLE);
        UniversityCopywritingInfo copywritingInfo = universityModule.getStudyAbroadDetailResList().get(0);
        //创建VM
        audioPlayerVM = getViewModel(AudioPlayerListVM.class);
        String requestGroupId;
        // Mode 0 keys the group by university alone; other modes also use the first entry's abroad
        // id, so each such page gets its own group id.
        if (universityVM.pageSize == 0) {
            requestGroupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("UniversityHistory").createGroupId(universityVM.universityId);
        } else {
            requestGroupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("UniversityCopywriting").createGroupId(copywritingInfo.getAbroadId(), universityVM.universityId);
        }
        audioPlayerVM.updateRequestedGroupId(requestGroupId);
        // If the global player is already playing this group, the playing group is adopted instead
        // of building a new one.
        if (audioPlayerVM.isPlayingThisGroup()) {
            //如果本页正在播放音频，则更新音频组
            audioPlayerVM.setAudioGroup(AudioControllerUtil.getAudioGroup());
        } else {
            //创建音频
            AudioGroup audioGroup;
            if (universityVM.pageSize == 0) {
                audioGroup = AudioControllerUtil.createUniversityHistory(universityModule);
            } else {
                audioGroup = AudioControllerUtil.createUniversityCopywriting(universityModule);
            }
            audioPlayerVM.setAudioGroup(audioGroup);
        }


        // These observers are bound to this activity's lifecycle and keep the button bar in sync
        // with the service.
        AudioService.ldVoiceState.observe(this, this::onVoiceStateChanged);
        AudioService.ldPlayAudio.observe(this, this::onPlayAudioChanged);
        audioPlayerVM.audioList.observe(this, this::onAudioListChanged);
        // Playback is toggled on automatically only for a freshly built group that has items. It
        // is skipped when this group is already playing, so the toggle does not stop it.
        if (!audioPlayerVM.isPlayingThisGroup() && audioPlayerVM.getAudioGroup() != null && !StringUtils.isEmptyList(audioPlayerVM.getAudioGroup().getListAudio())) {
            //设置数据
            audioPlayerVM.connectForToggle(mContext);
        }
    }

    public final void onVoiceStateChanged(AudioState state) {
        //当前页面在播放，就隐藏浮窗
        if (AudioControllerUtil.isPlay()&&audioPlayerVM.getEffectiveGroupId().equals(AudioControllerUtil.getPlayGroupId())){
            AudioFloatingViewController.getInstance().hideFloating(true);
        }
        refreshAudioButtons();
    }

    public final void onPlayAudioChanged(AudioItem audioItem) {
        // Item changes from other groups are ignored, so this page's index is not moved.
        if (!audioPlayerVM.isPlayingThisGroup()) return;
        audioPlayerVM.syncCurrentIndex();
        refreshAudioButtons();
    }

    public final void onAudioListChanged(List<AudioItem> items) {
        refreshAudioButtons();
    }

    /**
     * Previous and next are enabled at full opacity only when a neighbour exists and allows
     * playing; otherwise they are disabled and dimmed to 0.6. The play icon shows stop only while
     * this page's group is actually playing.
     */
    public void refreshAudioButtons() {
        AudioItem prevItem = audioPlayerVM.getPreviousItem();
        AudioItem nextItem = audioPlayerVM.getNextItem();
        if (prevItem != null && prevItem.isAllowPlayer) {
            binding.audioControl.ivPrevious.setAlpha(1.0f);
            binding.audioControl.ivPrevious.setEnabled(true);
        } else {
            binding.audioControl.ivPrevious.setEnabled(false);
            binding.audioControl.ivPrevious.setAlpha(0.6f);
        }
        if (nextItem != null && nextItem.isAllowPlayer) {
            binding.audioControl.ivNext.setAlpha(1.0f);
            binding.audioControl.ivNext.setEnabled(true);
        } else {
            binding.audioControl.ivNext.setAlpha(0.6f);
            binding.audioControl.ivNext.setEnabled(false);
        }
        if (!audioPlayerVM.isPlayingThisGroup()) {
            binding.audioControl.ivPlay.setImageResource(R.mipmap.travel_icon_listen_freely_play_v2);
        } else {
            binding.audioControl.ivPlay.setImageResource(AudioControllerUtil.isPlay() ? R.mipmap.travel_icon_listen_freely_stop_v2 : R.mipmap.travel_icon_listen_freely_play_v2);
        }
    }

}
