/*
 * Runs the audio player screen, which pages between a scenic-spot audio list (scenicVM) and a
 * story list (storyListVM) and keeps a bottom player panel (blurView) in step with the playback
 * published by AudioService. initIntent takes the target group from the intent, and initView must
 * assign binding before the other hooks run, since each of them dereferences it. initData then
 * wires the view models, and initListener subscribes to the service and view-model LiveData. Each
 * playback, timer or list change ends in updatePlayerUi, updateProgressBar or updateVipBanner.
 * Load-state changes decide which pages exist and whether the loading, error or no-data view
 * covers the pager. The pager adapter counts only non-empty lists, so page positions shift when
 * the scenic list is empty.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.UnstableApi;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.base.library.base.BaseActivity;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvarex.common.base.BaseViewModel.LoadStatus;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityAudioPlayerBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.fragment.AudioPlayerListFragment;
import com.zalvarex.travel.fragment.AudioStoryListFragment;
import com.zalvarex.travel.repository.AudioGroupRepository;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;
import com.zalvarex.travel.viewModel.AudioScenicVM;
import com.zalvarex.travel.viewModel.AudioStoryListVM;
import com.zalvarex.travel.viewModel.ScenicVipVM;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import java.util.List;

import app.audio.floating.AudioFloatingViewController;

/**
 * Marked with DisableFloating for the "floating_audio" floating view with type DEFAULT_HIDE;
 * onFloatingAttachShowing further decides, per floating type, whether a floating view may attach
 * while this screen is shown.
 */
@DisableFloating(
        name = "floating_audio",
        type = DisableFloatingType.DEFAULT_HIDE)
@UnstableApi
public class AudioPlayerActivity extends BaseActivity implements FloatingView.OnFloatingListener {
    /**
     * Set from the "isToLyric" extra in initIntent; when true, initViewData posts a click on the
     * lyric icon so the dialog opens once the view queue runs.
     */
    public boolean showLyricOnStart = false;
    /**
     * Set from the "isMoveStory" extra; onLoadStateChanged jumps to page 1 only when both lists
     * are non-empty, because only then does a second page exist.
     */
    public boolean moveStoryOnStart = false; // 是否定位到故事列表
    public TravelActivityAudioPlayerBinding binding;
    public AudioScenicVM scenicVM; //上层景点列表 景点信息
    public AudioStoryListVM storyListVM;
    public AudioPlayerLyricVM lyricVM;
    public ScenicVipVM vipVM;
    /**
     * Group fetched from AudioGroupRepository by "appointGroupId"; it stays null when the extra is
     * empty. Its nullness picks a scenic refresh or a story refresh in initViewData and
     * onVipChanged.
     */
    public AudioGroup audioGroup;
    /**
     * Slide animation currently driving the player panel; each animatePlayerPanel call cancels the
     * previous one before replacing it.
     */
    public AnimatorSet panelAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_audio_player;
    }

    @Override
    public View getLoadSirView() {
        return binding.viewPager;
    }

    @Override
    public void initData() {
        scenicVM = getViewModel(AudioScenicVM.class);
        lyricVM = getViewModel(AudioPlayerLyricVM.class);
        storyListVM = getViewModel(AudioStoryListVM.class);
        vipVM = getViewModel(ScenicVipVM.class);
        // Read straight from the intent again; it may be null, in which case no story group id is
        // derived below.
        String appointGroupId = getIntent().getStringExtra("appointGroupId");
        scenicVM.updateRequestedGroupId(appointGroupId); // 当前打开的分组ID
        // Hands the group taken in initIntent to the scenic view model, so its getAudioGroup and
        // list reflect that group.
        if (audioGroup != null) {
            scenicVM.setAudioGroup(audioGroup);
        }

        // 更新故事的分组ID
        if (appointGroupId != null) {
            // The story view model shares the scenic business id and name, and its group id is
            // built by the factory from that business id with the "ScenicType_Sotry" type key.
            storyListVM.businessId = scenicVM.businessId;
            storyListVM.businessName = scenicVM.businessName;
            String realGroupId = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_Sotry").createGroupId(storyListVM.businessId);
            storyListVM.updateRequestedGroupId(realGroupId);
        }
        // initListener dereferences vipVM, which is set above, so initData must run first; this
        // setChecked therefore happens before the checked-change listener exists and does not call
        // changeDefaultStrategyInSwitch.
        binding.switchContinuously.setChecked(AudioPlayStrategyFactory.getInstance().isDefaultInOrder());
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        String appointGroupId = intent.getStringExtra("appointGroupId");
        moveStoryOnStart = intent.getBooleanExtra("isMoveStory", false);
        if (!TextUtils.isEmpty(appointGroupId)) {
            AudioGroupRepository audioGroupRequestProxy = new AudioGroupRepository();
            // The group is fetched and then removeGroup is called with the same id; audioGroup
            // keeps the fetched object either way.
            audioGroup = audioGroupRequestProxy.getGroup(appointGroupId);
            audioGroupRequestProxy.removeGroup(appointGroupId);
        }
        showLyricOnStart = intent.getBooleanExtra("isToLyric", false);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivBack.setOnClickListener(this::onBackClick);
        // A VIP purchase result reloads whichever list this screen was opened for, since playable
        // items may change.
        vipVM.observeVipResult(this, o -> onVipChanged(o));
        // Global playback LiveData is bound to this activity's lifecycle; ldTimer feeds both the
        // progress-only refresh in onTimeTick and the full refresh in onTimerTick.
        AudioService.ldVoiceState.observe(this, this::onVoiceStateChanged);
        AudioService.ldTimer.observe(this, this::onTimeTick);
        AudioService.ldPlayAudio.observe(this, this::onPlayAudioChanged);
        AudioService.ldTimer.observe(this, this::onTimerTick);
        scenicVM.refreshState.observe(this, this::onScenicStateChanged);
        scenicVM.audioList.observe(this, this::onScenicListChanged);
        storyListVM.audioList.observe(this, this::onStoryListChanged);
        storyListVM.storyState.observe(this, this::onLoadStateChanged);
        binding.layoutAudioStyle.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity(AudioPlayerActivity.this, AudioStyleActivity.class, "scenicId", scenicVM.businessId);
            }
        });
        binding.audioControl.ivPlay.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Toggles through whichever view model owns the playing group, checking the story
                // group first and falling back to the scenic view model otherwise.
                if (storyListVM.isPlayingThisGroup()) {
                    storyListVM.connectForToggle(mContext);
                } else {
                    scenicVM.connectForToggle(mContext);
                }
            }
        });
        binding.audioControl.tvAudioName.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Tapping the track name follows the same path as the lyric icon.
                triggerLyricClick();
            }
        });
        binding.audioControl.ivLyric.setOnClickListener(this::showLyricDialog);
        binding.switchContinuously.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AudioPlayStrategyFactory.getInstance().changeDefaultStrategyInSwitch(mContext, buttonView, isChecked);
            }
        });

        binding.tabAudio.setOnTabSelectedListener(new TabSwitchListener(this));
        scenicVM.titleLiveData.observe(this, this::updateTitle);
        binding.btnBuyVip.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // When showLoginDialog2 returns true, the purchase jump is skipped.
                if (ServiceHelper.showLoginDialog2(mContext)) {
                    return;
                }
                // A business id is passed only when the effective group is scenic-type; other
                // group types open VIP purchase without one.
                String businessId = AudioGroupIDFactory.getInstance().getBusinessId(scenicVM.getEffectiveGroupId());
                if (AudioGroupIDFactory.getInstance().checkTypeScenic(scenicVM.getEffectiveGroupId())) {
                    ServiceRouter.getInstance().getVipService().jumpVipBuy(mContext, businessId, null);
                } else {
                    ServiceRouter.getInstance().getVipService().jumpVipBuy(mContext, null, null);
                }
            }
        });
    }

    /**
     * Supplies at most two pages: the scenic list (item id 0) and the story list (item id 1), each
     * present only while its list is non-empty. With an empty scenic list and five stories, the
     * count is 1, position 0 maps to the story fragment and its id is 1.
     */
    public class AudioPlayerPagerAdapter extends FragmentStateAdapter {
        public Fragment playListFragment;
        public Fragment storyListFragment;

        public AudioPlayerPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public Fragment getPlayListFragment() {
            // Created lazily and cached, so notifyDataSetChanged gets the same instance back; the
            // current audioGroup is set on it at creation.
            if (playListFragment == null) {
                playListFragment = new AudioPlayerListFragment();
                ((AudioPlayerListFragment) playListFragment).setCurrentGroup(audioGroup);
            }
            return playListFragment;
        }

        public Fragment getStoryListFragment() {
            if (storyListFragment == null) {
                storyListFragment = new AudioStoryListFragment();
            }
            return storyListFragment;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            if (audioGroup != null) {
                bundle.putParcelable("appointGroup", audioGroup);
            }
            if (position == 0) {
                if (StringUtils.isEmptyList(scenicVM.audioList.getValue())) {
                    return getStoryListFragment();
                } else {
                    return getPlayListFragment();
                }
            } else {
                return getStoryListFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Both lists non-empty gives 2, one gives 1, and both empty gives 0 pages.
            int count = 0;
            if (!StringUtils.isEmptyList(scenicVM.audioList.getValue())) {
                count++;
            }
            if (!StringUtils.isEmptyList(storyListVM.audioList.getValue())) {
                count++;
            }
            return count;
        }

        @Override
        public long getItemId(int position) {
            // Ids stay tied to the list rather than the position, so the story page keeps id 1
            // whether it sits at position 0 or 1 and its fragment is not mixed up with the scenic
            // one.
            if (position == 0) {
                if (StringUtils.isEmptyList(scenicVM.audioList.getValue())) {
                    return 1;
                } else {
                    return 0;
                }
            }
            return 1;
        }

        @Override
        public boolean containsItem(long itemId) {
            // Must agree with getItemId: an id counts as present only while its list is non-empty,
            // which lets FragmentStateAdapter drop the fragment of a page that disappeared after
            // notifyDataSetChanged.
            if (itemId == 0) {
                return !StringUtils.isEmptyList(scenicVM.audioList.getValue());
            }
            if (itemId == 1) {
                return !StringUtils.isEmptyList(storyListVM.audioList.getValue());
            }
            return false;
        }
    }

    @Override
    public boolean onFloatingAttachShowing(String floatingViewType) {
        if (!"floating_audio".equals(floatingViewType)) {
            return true;
        }
        //当前播放列表的分组ID，不等于当前打开的景点，那么显示浮窗
        if (AudioFloatingViewController.getInstance().isAudioActive()) {
            if (scenicVM.isScenicTypePlaying()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final void onVipChanged(Object o) {
        // The argument is not inspected; the reload follows the same audioGroup rule as
        // initViewData.
        if (audioGroup == null) {
            scenicVM.refreshSons();
        } else {
            storyListVM.refreshStories();
        }
    }

    private void onVoiceStateChanged(AudioState audioState) {
        if (AudioControllerUtil.isPlay()) {
            //如果当前播放的分组是这个界面的分组，那么这个界面需要显示播放按钮，因此不显示浮窗
            //如果当前播放的分组不是这个界面的分组，则可以显示播放按钮了，因此显示浮窗
            if (this.audioGroup == null || this.audioGroup.getGroupID().equals(AudioControllerUtil.getPlayGroupId())) {
                AudioFloatingViewController.getInstance().hideFloating(true);
            }
        }
        updatePlayerUi();
    }

    private void onTimeTick(AudioTime audioTime) {
        updateProgressBar();
    }

    /**
     * Order matters: lyrics load first, then the list index syncs, then the panel text and album
     * refresh, and finally the panel slides in. This handler only ever slides the panel in.
     */
    public final void onPlayAudioChanged(AudioItem audioItem) {
        //当前未播放景点语音，无需更新视图
        if (!scenicVM.isScenicTypePlaying()) {
            return;
        }
        //更新歌词
        if (audioItem != null) {
            lyricVM.loadLyrics(AudioControllerUtil.getPlayGroupId(), audioItem);
        }
        // 刷新当前显示的列表
        if (scenicVM.isPlayingThisGroup()) {
            scenicVM.syncCurrentIndex();
        } else if (storyListVM.isPlayingThisGroup()) {
            storyListVM.syncCurrentIndex();
        }
        //更新播放器状态
        updatePlayerUi();

        //如果当前播放列表是这个界面的，显示播放UI
        if (scenicVM.isPlayingThisGroup() || storyListVM.isPlayingThisGroup()) {
            if (AudioControllerUtil.getPlayAudioItem() != null) {
                animatePlayerPanel(true);
            }
        }
    }

    private void triggerLyricClick() {
        // A programmatic click reuses showLyricDialog with its playback checks.
        binding.audioControl.ivLyric.performClick();
    }

    public final void onTimerTick(AudioTime audioTime) {
        // Ticks from non-scenic playback are ignored so the panel keeps its idle state.
        if (!scenicVM.isScenicTypePlaying()) {
            return;
        }
        updatePlayerUi();
    }

    public final void onScenicStateChanged(LoadStatus loadStatus) {
        // On success the pager recounts its pages before the content is shown. A story refresh
        // follows every scenic state value, including loading and error.
        if (loadStatus == LoadStatus.refreshSuccess) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
            if (!StringUtils.isEmptyList(scenicVM.audioList.getValue())) {
                showSuccess();
            }
        }
        storyListVM.refreshStories();
    }

    public final void onScenicListChanged(List list) {
        // Both lists feed the banner's decision, so a change in either re-evaluates it.
        updatePlayerUi();
        updateVipBanner();
    }

    public final void onStoryListChanged(List list) {
        updatePlayerUi();
        updateVipBanner();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Assigned first because every later hook and listener dereferences binding.
        binding = (TravelActivityAudioPlayerBinding) getViewDataBinding();
        setPlayerLayoutParams();
        setupBlurView();

        ImageViewAttrAdapter.loadImageCircle(binding.audioControl.ivAlbum, getDrawable(com.base.library.R.drawable.default_image), -1);
    }

    private void setPlayerLayoutParams() {
        // Pins the content area to the full screen height in pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(mContext));
        binding.layoutContent.setLayoutParams(layoutParams);
    }

    private void setupBlurView() {
        final Drawable decorView = getWindow().getDecorView().getBackground();
        // The panel blurs layoutContent behind it, using the window background to clear each
        // frame.
        binding.audioControl.blurView.setupWith(binding.layoutContent).setOverlayColor(Color.parseColor("#B3ffffff")).setFrameClearDrawable(decorView).setBlurRadius(20);
        binding.audioControl.blurView.setClipToOutline(true);
        binding.audioControl.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline extends dp10 below the view, so only the top corners show as
                // rounded. For a 100px-high view with dp10 = 30px, the rect spans 0..130 with
                // radius 30, and the bottom corners fall outside and are clipped.
                int dp10 = DensityUtil.dp2px(mContext, 10);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + dp10, dp10);
            }
        });
        // Setting any click listener makes the panel clickable, so taps on it are consumed instead
        // of reaching the list beneath.
        binding.audioControl.blurView.setOnClickListener(AudioPlayerActivity::onBlurClick);
    }

    public static void onBlurClick(View view) {}

    @Override
    public void initViewData() {
        binding.viewPager.setAdapter(new AudioPlayerPagerAdapter(this));
        // With at most two pages, a limit of 1 keeps both fragments alive while swiping.
        binding.viewPager.setOffscreenPageLimit(1);
        new TabLayoutMediator(binding.tabAudio, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position 0 is labelled as stories when the scenic list is empty, matching
                // createFragment. Counts come from the current list sizes.
                if (position == 0) {
                    if (StringUtils.isEmptyList(scenicVM.audioList.getValue())) {
                        tab.setText("故事(" + storyListVM.audioList.getValue().size() + ")");
                    } else {
                        if (scenicVM.getAudioGroup() != null && !StringUtils.isEmptyList(scenicVM.getAudioGroup().getListAudio())) {
                            tab.setText("景点(" + scenicVM.getAudioGroup().getListAudio().size() + ")");
                        } else {
                            tab.setText("景点");
                        }
                    }
                } else {
                    tab.setText("故事(" + storyListVM.audioList.getValue().size() + ")");
                }
            }
        }).attach();
        if (showLyricOnStart) {
            // Posted so the click runs after the current layout pass rather than during setup.
            binding.getRoot().post(this::triggerLyricClick);
        }
        // Sets the initial panel visibility without animation; later changes slide it.
        if (scenicVM.isScenicTypePlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            binding.audioControl.blurView.setVisibility(View.VISIBLE);
        } else {
            binding.audioControl.blurView.setVisibility(View.GONE);
        }
        // Starts the scenic load; the observers then fill the pager and trigger the story refresh.
        scenicVM.loadScenicData();
        if (audioGroup == null) {
            scenicVM.refreshSons();
        } else {
            storyListVM.refreshStories();
        }
    }

    /**
     * Called on every timer tick, so the album and text are only touched when they change. With no
     * scenic-type item playing, the panel resets to the play icon, the default album and the label
     * "语音讲解".
     */
    public void updatePlayerUi() {
        String name = "";
        if (scenicVM.isScenicTypePlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            binding.audioControl.ivPlay.setImageResource(AudioControllerUtil.isPlay() ? R.mipmap.travel_icon_audio_stop_v2 : R.mipmap.travel_icon_audio_play_v2);
            AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
            // The tag caches the loaded album URL, so the same image is not reloaded each tick. An
            // item without an album resets to the default image only if a URL was cached;
            // otherwise the default is already showing.
            Object object = binding.audioControl.ivAlbum.getTag();
            if (object == null || !object.equals(audioItem.album)) {
                if (!TextUtils.isEmpty(audioItem.album)) {
                    ImageViewAttrAdapter.loadImageCircle(binding.audioControl.ivAlbum, audioItem.album, -1);
                    binding.audioControl.ivAlbum.setTag(audioItem.album);
                } else if (object != null) {
                    ImageViewAttrAdapter.loadImageCircle(binding.audioControl.ivAlbum, getDrawable(com.base.library.R.drawable.default_image), -1);
                    binding.audioControl.ivAlbum.setTag(null);
                }
            }
            // While playing or paused with lyrics available, the lyric line at the current play
            // time replaces the title, falling back to the item name when that line is empty.
            if (lyricVM.hasLyrics(audioItem.groupId, audioItem.id) && (AudioControllerUtil.isPause() || AudioControllerUtil.isPlay())) {
                name = lyricVM.getLineText(audioItem.groupId, audioItem.id, audioItem.voiceId, AudioControllerUtil.getPlayTimeMillisecond());
                if (TextUtils.isEmpty(name)) {
                    name = audioItem.name;
                }
            } else {
                name = audioItem.name;
            }
        } else {
            binding.audioControl.ivPlay.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            ImageViewAttrAdapter.loadImageCircle(binding.audioControl.ivAlbum, getDrawable(com.base.library.R.drawable.default_image), -1);
            binding.audioControl.ivAlbum.setTag(null);
            name = "语音讲解";
        }
        if (name != null) {
            // Text is set only when it differs, so frequent calls do not re-set identical text.
            if (!binding.audioControl.tvAudioName.getText().toString().equals(name)) {
                binding.audioControl.tvAudioName.setText(name);
            }
        }
        // Marquee scrolls the name only while playing; otherwise it is ellipsized at the end.
        if (AudioControllerUtil.isPlay()) {
            binding.audioControl.tvAudioName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            binding.audioControl.tvAudioName.setEllipsize(TextUtils.TruncateAt.END);
        }
        updateProgressBar();
    }

    public final void updateTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
    }

    public void updateProgressBar() {
        AudioTime audioTime = AudioService.ldTimer.getValue();
        AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
        boolean isPlayingScenic = scenicVM.isScenicTypePlaying();
        // True for both playing and paused, so a paused track keeps its position on the bar.
        boolean isPause = AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();
        if (audioTime != null && audioItem != null && isPlayingScenic && isPause) {
            // totalTime is scaled by 1000 to match audioTime.time. For example, totalTime 90 gives
            // a max of 90000, and a time of 45000 fills half the bar. Any other state shows an
            // empty bar of 100.
            binding.audioControl.progressView.setProgress(audioItem.totalTime * 1000, (int) audioTime.time);
        } else {
            binding.audioControl.progressView.setProgress(100, 0);
        }
    }

    /**
     * Driven by the story load state. Once the scenic list has items, success is shown whatever
     * the stories did; only an empty scenic list lets the story state pick the loading, error or
     * no-data view.
     */
    public final void onLoadStateChanged(LoadStatus loadStatus) {
        updateVipBanner();
        if (loadStatus == LoadStatus.refreshSuccess) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
            if (moveStoryOnStart && !StringUtils.isEmptyList(scenicVM.audioList.getValue()) && !StringUtils.isEmptyList(storyListVM.audioList.getValue())) {
                binding.viewPager.setCurrentItem(1, false);
            }
            if (scenicVM.isScenicTypePlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
                animatePlayerPanel(true);
            }
        }
        if (!StringUtils.isEmptyList(scenicVM.audioList.getValue())) {
            showSuccess();
            return;
        }
        switch (loadStatus) {
            case loading:
                showLoadingView();
                break;
            case refreshError:
                showErrorView();
                handleLoadError();
                break;
            case noData:
                showNoDataView();
                handleLoadError();
                break;
            case refreshSuccess:
            default:
                showSuccess();
        }
    }

    // 统一处理加载失败或无数据的情况
    public void handleLoadError() {
        if (storyListVM.storyState.getValue() == LoadStatus.refreshError || storyListVM.storyState.getValue() == LoadStatus.noData) {
            if (scenicVM.refreshState.getValue() == LoadStatus.refreshError) {
                ToastUtils.showToastOnTopActivity("获取数据失败");
                finish();
            }
        }
    }

    public void updateVipBanner() {
        // Hidden for VIP users, when no scenic group exists, or when the scenic group and the
        // story group (if present) both allow playing; shown in every other case.
        if (ServiceHelper.isVip2()) {
            binding.viewVip.setVisibility(View.GONE);
        } else if (scenicVM.getAudioGroup() == null) {
            binding.viewVip.setVisibility(View.GONE);
        } else if (scenicVM.getAudioGroup().haveAllowsPlayer() && (storyListVM.getAudioGroup() == null || storyListVM.getAudioGroup().haveAllowsPlayer())) {
            binding.viewVip.setVisibility(View.GONE);
        } else {
            binding.viewVip.setVisibility(View.VISIBLE);
        }
    }

    public final void showLyricDialog(View view) {
        // Opens only for a playing scenic-type item, passing its group id and the item itself as
        // arguments.
        if (scenicVM.isScenicTypePlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
            AudioLyricDialog audioLyricDialog = new AudioLyricDialog();
            Bundle bundle = new Bundle();
            bundle.putString("audioGroupId", audioItem.groupId);
            bundle.putParcelable("audioItem", audioItem);
            audioLyricDialog.setArguments(bundle);
            audioLyricDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onFloatingAddListener(String s) {
        FloatingListenerHelper.dispatchAddListener(this, s);
    }

    public void animatePlayerPanel(boolean show) {
        // Cancelling first fires the old set's end callback, so a cancelled hide sets GONE before
        // the VISIBLE below re-shows the panel for a new show.
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        panelAnimator = new AnimatorSet();
        // Hidden offset of 52dp, for example 156px at density 3; the animation starts from the
        // current translation so a reversal mid-slide continues from where it is.
        int moveY = DensityUtil.dp2px(mContext, 52);
        float startTranslateY = binding.audioControl.blurView.getTranslationY();
        // 使用 ValueAnimator 创建动画
        ValueAnimator animator = ValueAnimator.ofFloat(startTranslateY, show ? 0 : moveY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // 更新层的属性
                binding.audioControl.blurView.setTranslationY(value);
                binding.audioControl.blurView.invalidate();
            }
        });
        panelAnimator = new AnimatorSet();
        panelAnimator.setDuration(300);
        panelAnimator.play(animator);

        // Made visible before starting so the slide-in can be seen; a hide turns the panel GONE
        // only when its animation ends.
        if (show) {
            binding.audioControl.blurView.setVisibility(View.VISIBLE);
        }
        // 为 AnimatorSet 添加 AnimatorListener
        panelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    binding.audioControl.blurView.setVisibility(View.GONE);
                } else {
                    binding.audioControl.blurView.invalidate();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        panelAnimator.start();
    }
}
