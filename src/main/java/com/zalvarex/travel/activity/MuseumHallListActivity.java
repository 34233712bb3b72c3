/*
 * Shows one museum's halls and the showpiece list of the selected hall, with an audio-guide bar at
 * the bottom. Intent extras set the museum, hall and showpiece ids, then initViewData loads the
 * museum and halls. A successful hall load builds the hall picker, and refreshHallList selects the
 * current hall, clears the list and loads that hall's showpieces. The showpiece load then rebinds
 * the rows and scrolls to any pending showpiece. AudioService LiveData drive the player bar and
 * row states, mostly gated on viewModel.isCurrentGroupPlaying, and leaving returns the chosen
 * exhibitionId.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.LoadingCallback;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.DateUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.AnimSeekBar;
import com.base.library.widget.DivisionItemDecoration;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumHallListBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallListBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;
import com.zalvarex.travel.viewModel.MuseumHallListVM;

import app.audio.floating.AudioFloatingViewController;

import com.zalvarex.module.unimp.BR;

import java.util.List;

import app.ui.DensityUtil;

/**
 * Implements FloatingView.OnFloatingListener so this screen can refuse the audio floating view
 * while its own player bar already shows the playback.
 */
@DisableFloating(name = "floating_audio", type = DisableFloatingType.DEFAULT_HIDE)
@UnstableApi
public class MuseumHallListActivity extends BaseTitleListActivity implements FloatingView.OnFloatingListener {

    /**
     * Assigned in initView from getViewDataBinding; every view access below depends on it.
     */
    public TravelActivityMuseumHallListBinding binding;
    /**
     * Assigned in initView; initIntent writes museumId and currentExhibitionId into it, so it must
     * exist by the time initIntent runs.
     */
    public MuseumHallListVM viewModel;
    /**
     * Adapter position of the row showing live progress, or -1 when none; bindItem sets and clears
     * it, and refreshPlayingItem uses it for payload-only rebinds.
     */
    public int playingItemPosition = -1;
    /**
     * Supplies lyric lines for the bar text and is asked to load lyrics whenever the playing item
     * changes.
     */
    public AudioPlayerLyricVM audioPlayerLyricVM;
    /**
     * Launches the search screen; its result either scrolls within the current hall or switches
     * hall and defers the scroll.
     */
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Showpiece to scroll to once the next showpiece load succeeds; onShowpieceStateChanged
     * consumes it and resets it to null.
     */
    public String pendingScrollShowpieceId;

    /**
     * Kept so a new expand or collapse of the hall picker can cancel one still running.
     */
    public AnimatorSet expandAnimator;
    /**
     * Kept so a new show or hide of the player bar cancels the previous slide.
     */
    public AnimatorSet playControllerAnimator;
    /**
     * Tri-state flag: null until the first state event, so that event always triggers a list
     * refresh; later only transitions between true and false trigger one.
     */
    public Boolean isPlaying;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_museum_hall_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent with content laid out beneath it and dark status icons,
        // so the page draws under the status bar.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public View getLoadSirView() {
        return binding.layoutContent;
    }

    @Override
    public void showLoadingView(String msg) {
        // Shows the loading callback with no delay; the transport makes its view transparent so
        // the content stays visible behind the indicator.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class
                , 0L, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        view.setBackgroundColor(Color.TRANSPARENT);
                    }
                });
    }

    @Override
    public void initIntent(Intent data) {
        super.initIntent(data);
        // A missing extra leaves the field null; for the showpiece id that simply means no scroll
        // after loading.
        viewModel.museumId = data.getStringExtra("museumId");
        viewModel.currentExhibitionId = data.getStringExtra("selectHallId");
        pendingScrollShowpieceId = data.getStringExtra("selectShowpieceId");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = (TravelActivityMuseumHallListBinding) getViewDataBinding();
        // Blur setup needs binding, so it must follow the assignment above.
        setupBlurOutline();
        // The default title bar is hidden; this layout supplies its own back and search bar in
        // binding.titleLayout.
        titleBinding.rlTitle.setVisibility(View.GONE);

        // Forces the page to exactly one screen height, regardless of the parent's measured size.
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(mContext));
        binding.layoutPage.setLayoutParams(marginLayoutParams);

        Drawable defaultImage = getDrawable(com.base.library.R.drawable.default_image);
        ImageViewAttrAdapter.loadImageCircle(binding.audioControl.ivAlbum, defaultImage, Color.WHITE);

        // Adds a 10dp bottom gap after each prologue row and after the last row of each run of
        // collection rows. For example, attributes [序章, 藏品, 藏品, 单元] give 10dp, 0, 10dp, 0.
        binding.rvShowpiece.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPos = parent.getChildAdapterPosition(view);
                // Guards against rows without a valid adapter position and positions beyond the
                // current list, which can occur during clears and rebinds.
                if (itemPos == RecyclerView.NO_POSITION || itemPos >= getDataCount()) {
                    return;
                }
                MuseumShowpieceBean data = viewModel.showpieces.get(itemPos);
                MuseumShowpieceBean nextData = itemPos == viewModel.showpieces.size() - 1 ? null : viewModel.showpieces.get(itemPos + 1);
                if ("藏品".equals(data.attribute)) {
                    if (nextData == null || !"藏品".equals(nextData.attribute)) {
                        outRect.bottom = DensityUtil.dp2px(mContext, 10);
                    }
                } else if ("序章".equals(data.attribute)) {
                    outRect.bottom = DensityUtil.dp2px(mContext, 10);

                }
            }
        });


        // The view models are fetched last here, but the decoration above reads viewModel only
        // when it runs, not when it is created.
        viewModel = getViewModel(MuseumHallListVM.class);
        audioPlayerLyricVM = getViewModel(AudioPlayerLyricVM.class);


    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        super.initData();
        // The continuous-play switch starts from the strategy factory's default order flag.
        binding.switchContinuously.setChecked(AudioPlayStrategyFactory.getInstance().isDefaultInOrder());
    }

    @SuppressLint("InlinedApi")
    @Override
    public void initViewData() {
        super.initViewData();
        // Museum and hall loads report through the LiveData observed in initListener; halls drive
        // everything else via onHallStateChanged.
        viewModel.loadMuseum(viewModel.museumId);
        viewModel.loadHalls();

        updateVipBanner();

        // The bar is shown at once only when audio from this screen's group is loaded; otherwise
        // it starts hidden and animatePlayerBar reveals it later.
        if (viewModel.isCurrentGroupPlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            binding.audioControl.blurView.setVisibility(View.VISIBLE);
        } else {
            binding.audioControl.blurView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.hallLoadState.observe(this, this::onHallStateChanged);

        viewModel.showpieceLoadState.observe(this, this::onShowpieceStateChanged);

        viewModel.titleLiveData.observe(this, this::onTitleChanged);

        // When the VIP-open event arrives and the museum now reports as displayable, rows are
        // unlocked, the favorite flag is updated, the list is rebound and the banner hidden.
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(Object o) {
                if (viewModel.isAllowedDisplay(viewModel.museumId)) {
                    viewModel.updateAllowDisplay(viewModel.showpieces);
                    viewModel.updateFavorite(viewModel.museumId, true);
                    notifyDataChanged();
                    updateVipBanner();
                }
            }
        });

        ServiceRouter.getInstance().getUserService().observerUser(this, this::onUserChanged);

        activityResultLauncher = RouteHelper.registerForActivity((ComponentActivity) mContext, new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                // A result without data or without a showpiece extra is ignored.
                if (result.getData() == null) return;
                MuseumShowpieceBean showpiece = result.getData().getParcelableExtra("showpiece");
                if (showpiece == null) return;

                // Same hall: the rows are already loaded, so scroll now. Other hall: switch hall,
                // remember the id, and let refreshHallList reload rows, so the scroll happens
                // after they arrive.
                if (viewModel.currentExhibitionId != null && viewModel.currentExhibitionId.equals(showpiece.parent)) {
                    scrollToShowpiece(showpiece.innerId);
                } else {
                    viewModel.currentExhibitionId = showpiece.parent;
                    pendingScrollShowpieceId = showpiece.innerId;
                    refreshHallList();
                }
            }
        });


        binding.titleLayout.ivBack.setOnClickListener(this::onBackClick);
        binding.titleLayout.layoutSearch.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Launched with the result launcher so a picked showpiece comes back to the
                // callback above.
                RouteHelper.launchActivity(mContext, activityResultLauncher, MuseumHallListSearchActivity.class, "museumId", viewModel.museumId);
            }
        });
        binding.layoutVip.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // The banner forwards its tap to the buy button, so both share the login check.
                binding.btnBuyVip.performClick();
            }
        });

        binding.btnBuyVip.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // When showLoginDialog2 returns true, the purchase jump is skipped.
                if (ServiceHelper.showLoginDialog2(mContext)) return;
                ServiceRouter.getInstance().getVipService().jumpVipBuy(mContext, viewModel.museumId, "museum");
            }
        });

        binding.switchContinuously.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state is passed to the strategy factory together with the button and
                // context.
                AudioPlayStrategyFactory.getInstance().changeDefaultStrategyInSwitch(mContext, buttonView, isChecked);
            }
        });

        binding.tvHallName.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Toggles the picker: hidden info means expand, visible info means collapse.
                animateInfoPanel(binding.tvHallInfo.getVisibility() == View.GONE);
            }
        });

        binding.viewMask.setOnClickListener(this::onCollapseClick);
        binding.audioControl.tvAudioName.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Tapping the track name behaves like tapping the lyric button.
                binding.audioControl.tvLyric.performClick();
            }
        });
        binding.audioControl.tvLyric.setOnClickListener(this::onLyricClick);
        binding.audioControl.ivPlay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // With no playable showpieces the VIP dialog opens instead of starting playback.
                if (!viewModel.hasShowpieces()) {
                    showVipDialog();
                } else {
                    viewModel.playAll(mContext);
                }
            }
        });

        // These three streams feed the player bar and rows: state changes, item changes and timer
        // ticks.
        AudioService.ldVoiceState.observe(this, this::onPlayStateChanged);
        AudioService.ldPlayAudio.observe(this, this::onAudioItemChanged);
        AudioService.ldTimer.observe(this, this::onTimerTick);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onHallStateChanged(BaseViewModel.LoadStatus loadStatus) {
        switch (loadStatus) {
            case loading:
                showLoadingView();
                break;

            case refreshSuccess:
                // setupHallList must run first: refreshHallList casts the adapter of binding.rvHall to
                // CheckDefaultAdapter and indexes viewModel.halls.
                setupHallList();
                refreshHallList();
                break;

            case refreshError:
                showErrorView();
                break;

            case noData:
                showNoDataView();
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void onShowpieceStateChanged(BaseViewModel.LoadStatus loadStatus) {
        switch (loadStatus) {
            case loading:
                showLoadingView();
                break;

            case refreshSuccess:
                // Rebinds all rows for the new hall, then applies and clears any pending scroll so
                // it happens only once.
                binding.rvShowpiece.getAdapter().notifyDataSetChanged();

                if (pendingScrollShowpieceId != null) {
                    scrollToShowpiece(pendingScrollShowpieceId);
                    pendingScrollShowpieceId = null;
                }
                showSuccess();
                break;

            case refreshError:
                showErrorView();
                break;

            case noData:
                showNoDataView();
                break;
        }
    }

    public final void onTitleChanged(String title) {
        // Empty titles are ignored, so the last shown title stays.
        if (!StringUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
    }

    private void onBackClick(View v) {
        // The result is set before finishing so the caller receives the current exhibitionId.
        finishWithResult();
        finish();
    }

    public final void onCollapseClick(View v) {
        animateInfoPanel(false);
    }

    public final void onLyricClick(View v) {
        // Opens lyrics only when the loaded item belongs to this screen's group.
        if (viewModel.isCurrentGroupPlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
            AudioLyricDialog audioLyricDialog = new AudioLyricDialog();
            Bundle bundle = new Bundle();
            bundle.putString("audioGroupId", audioItem == null ? null : audioItem.groupId);
            bundle.putParcelable("audioItem", audioItem);
            audioLyricDialog.setArguments(bundle);
            audioLyricDialog.show(getSupportFragmentManager(), null);
        }
    }


    public final void onUserChanged(@NonNull Object o) {
        // Acts only when the user is now VIP; a change to non-VIP leaves rows and banner
        // unchanged.
        if (ServiceHelper.isVip2()) {
            viewModel.updateAllowDisplay(viewModel.showpieces);
            viewModel.updateFavorite(viewModel.museumId, true);
            notifyDataChanged();
            updateVipBanner();
        }
    }

    /**
     * 展开/收起场馆选择列表
     *
     * @param expand true=展开，false=收起
     */
    public final void animateInfoPanel(boolean expand) {
        // With zero or one hall there is nothing to pick, so the panel never opens.
        if (StringUtils.isEmptyList(viewModel.halls) || viewModel.halls.size() <= 1) {
            return;
        }
        // Cancelling runs the old set's end listener, which may set binding.tvHallInfo to GONE. The expand
        // branch sets VISIBLE after this point, so an expand that interrupts a collapse still
        // leaves binding.tvHallInfo visible.
        if (expandAnimator != null)
            expandAnimator.cancel();

        // The mask is set straight to its target before the animator is built, so its fade starts
        // from that value.
        float targetAlpha = expand ? 1f : 0f;
        binding.viewMask.setAlpha(targetAlpha);

        // Slides the hall list to y = 0 when expanding, or 280dp above the top when collapsing,
        // over 300 ms.
        expandAnimator = new AnimatorSet();
        expandAnimator.playTogether(
                ObjectAnimator.ofFloat(binding.viewMask, "alpha", binding.viewMask.getAlpha(), expand ? 1f : 0f),
                ObjectAnimator.ofFloat(binding.rvHall, "y", binding.rvHall.getY(), expand ? 0 : -DensityUtil.dp2px(mContext, 280))
        );
        expandAnimator.setDuration(300);

        if (expand) {
            binding.tvMore.setText("收起");
            binding.ivArrow.setRotation(-90);
            binding.tvHallInfo.setVisibility(View.VISIBLE);
        } else {
            binding.tvMore.setText("更多");
            binding.ivArrow.setRotation(90);
            // binding.tvHallInfo is hidden only when the slide finishes, so it stays visible while it moves
            // out.
            expandAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.tvHallInfo.setVisibility(View.GONE);
                }
            });
        }
        expandAnimator.start();
    }

    public void showVipDialog() {
        // Opens the membership dialog scoped to this museum.
        ServiceRouter.getInstance().getVipService().jumpVipDialog(viewModel.museumId, "museum", true);
    }

    /**
     * 刷新场馆列表，自动选中 currentExhibitionId 对应的场馆
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshHallList() {
        // The hall title shows only when halls exist; the arrow and "more" label are turned on
        // only with two or more halls and are never hidden here.
        if (StringUtils.isEmptyList(viewModel.halls)) {
            binding.tvHallTitle.setVisibility(View.GONE);
        } else {
            binding.tvHallTitle.setVisibility(View.VISIBLE);
        }
        if (viewModel.halls != null && viewModel.halls.size() > 1) {
            binding.ivArrow.setVisibility(View.VISIBLE);
            binding.tvMore.setVisibility(View.VISIBLE);
        }
        MuseumHallBean hallBean = viewModel.findCurrentHall();
        // When findCurrentHall returns null, the name, selection, rows and player bar are all left
        // unchanged.
        if (hallBean != null) {
            binding.tvHallName.setText(hallBean.getName());
            // Selection is rebuilt from scratch so exactly one hall, the current one, is checked.
            CheckDefaultAdapter hallAdapter = (CheckDefaultAdapter) binding.rvHall.getAdapter();
            hallAdapter.clearSelection();
            hallAdapter.toggleItem(viewModel.halls.indexOf(hallBean));
            hallAdapter.notifyDataSetChanged();
            //清空list，重新加载
            if (viewModel.showpieces != null) {
                viewModel.showpieces.clear();
                notifyDataChanged();
            }
            // Its result arrives through showpieceLoadState and onShowpieceStateChanged, which
            // also applies pendingScrollShowpieceId.
            viewModel.loadHallDetail(viewModel.currentExhibitionId);

            // Playback from this group is stopped only when isHallPlaying reports false and the
            // player is not playing.
            if (viewModel.isCurrentGroupPlaying() && !viewModel.isHallPlaying(viewModel.currentExhibitionId)) {
                if (!AudioControllerUtil.isPlay()) {
                    AudioControllerUtil.stop(mContext);
                }
            }
            // The bar is refreshed because the hall change may change which playback counts as
            // this hall's.
            refreshPlayerBar();
        }
    }

    public final void setupHallList() {
        // Each call installs a fresh layout manager and adapter built from the current
        // viewModel.halls.
        binding.rvHall.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.rvHall.addItemDecoration(
                new DivisionItemDecoration(getResources().getColor(R.color.travel_museum_secondary_color)
                        , DensityUtil.dp2px(mContext, 0.5f), (int) getResources().getDimension(com.base.library.R.dimen.default_margin_10)
                        , (int) getResources().getDimension(com.base.library.R.dimen.default_margin_10)));

        CheckDefaultAdapter mAdapter = new CheckDefaultAdapter(mContext);
        mAdapter.clear();
        for (MuseumHallBean item : viewModel.halls) {
            // Each hall becomes a selectable item bound through BR.model and BR.selected.
            DefaultAdapter.AdapterItem adapterItem = new SelectableAdapterItem(R.layout.travel_item_activity_museum_hall_list_select
                    , item, BR.model, BR.selected);
            adapterItem.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // The tapped hall is read from the clicked view's tag, made current, and then
                    // the picker collapses.
                    MuseumHallBean hallBean = (MuseumHallBean) v.getTag();
                    viewModel.currentExhibitionId = hallBean.exhibitionId;
                    refreshHallList();
                    animateInfoPanel(false);
                }
            });
            mAdapter.addItemWithoutNotify(adapterItem);
        }
        binding.rvHall.setAdapter(mAdapter);
    }

    //====================playController

    /**
     * 更新底部播放控制栏 UI，包括封面、歌词、按钮状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshPlayerBar() {
        // Prefers the controller's current item; otherwise it falls back to the AudioItem stored
        // as the media item's tag, but only when isHallPlaying confirms it for the current
        // exhibition.
        AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();

        MediaItem mediaItem = AudioControllerUtil.getCurrentMediaItem();

        if (audioItem == null && mediaItem != null && mediaItem.localConfiguration != null && mediaItem.localConfiguration.tag instanceof AudioItem) {
            audioItem = (AudioItem) mediaItem.localConfiguration.tag;
            if (!viewModel.isHallPlaying(viewModel.currentExhibitionId)) {
                audioItem = null;
            }
        }


        // Three states: this group playing (stop icon, marquee text), this group loaded but not
        // playing (play icon, end ellipsis), or another or no group (play icon, default label and
        // cover).
        if (viewModel.isCurrentGroupPlaying() && AudioControllerUtil.isPlay()) {
            //正在播放
            binding.audioControl.ivPlay.setImageResource(R.mipmap.travel_icon_audio_stop_v2);
            if (audioItem != null) {
                String newText = getAudioDisplayName(audioItem);
                // Text is set only when it differs from what is shown, so the same lyric line is
                // not set again on each tick.
                if (newText != null && !newText.equals(binding.audioControl.tvAudioName.getText().toString())) {
                    binding.audioControl.tvAudioName.setText(newText);
                    binding.audioControl.tvAudioName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                } else if (newText == null) {
                    binding.audioControl.tvAudioName.setText(audioItem.name);
                }
                binding.audioControl.tvAudioName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

                loadPlayerCover(audioItem);

            } else {
                loadPlayerCover(null);
                binding.audioControl.tvAudioName.setText("语音讲解");
            }
        } else if (viewModel.isCurrentGroupPlaying()) {
            //暂停
            binding.audioControl.ivPlay.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            if (audioItem != null) {
                String newText = getAudioDisplayName(audioItem);
                if (newText != null && !newText.equals(binding.audioControl.tvAudioName.getText().toString())) {
                    binding.audioControl.tvAudioName.setText(newText);
                } else if (newText == null) {
                    binding.audioControl.tvAudioName.setText(audioItem.name);
                }

                binding.audioControl.tvAudioName.setEllipsize(TextUtils.TruncateAt.END);
                loadPlayerCover(audioItem);
            } else {
                loadPlayerCover(null);
                binding.audioControl.tvAudioName.setText("语音讲解");
            }
        } else {
            //已停止
            loadPlayerCover(null);
            binding.audioControl.ivPlay.setImageResource(R.mipmap.travel_icon_audio_play_v2);
            binding.audioControl.tvAudioName.setText("语音讲解");
        }

        // The thin progress line is refreshed on every bar update.
        updateProgressBar();
    }

    /**
     * 显示/隐藏底部播放栏的平移动画
     *
     * @param isShow true=显示，false=隐藏
     */
    public void animatePlayerBar(boolean isShow) {

        if (playControllerAnimator != null)
            playControllerAnimator.cancel();

        // Slides from the bar's current offset, so an interrupted slide continues smoothly: to 0
        // when showing, 52dp down when hiding.
        ValueAnimator animator = ValueAnimator.ofFloat(binding.audioControl.blurView.getTranslationY(), isShow ? 0f : DensityUtil.dp2px(mContext, 52));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                binding.audioControl.blurView.setTranslationY((float) animation.getAnimatedValue());
                binding.audioControl.blurView.invalidate();
            }
        });

        playControllerAnimator = new AnimatorSet();
        playControllerAnimator.setDuration(300);
        playControllerAnimator.play(animator);

        // Visible before the slide starts so a show animation is seen; a hide sets GONE only when
        // the slide ends.
        if (isShow) {
            binding.audioControl.blurView.setVisibility(View.VISIBLE);
        }
        playControllerAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // After a show ends the blur view is invalidated so it redraws its blurred
                // background at the final position.
                if (!isShow) {
                    binding.audioControl.blurView.setVisibility(View.GONE);
                } else {
                    binding.audioControl.blurView.invalidate();
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        playControllerAnimator.start();
    }

    /**
     * 获取音频的显示名称，如果有歌词则显示歌词。
     *
     * @param audioItem 音频条目，可以为空
     * @return 如果有歌词，返回歌词；如果没有歌词，返回音频名称；如果音频项为空，返回默认值"语音讲解"
     */
    public String getAudioDisplayName(AudioItem audioItem) {
        if (audioItem == null) return "语音讲解";
        String newText;
        // Lyrics are used only when some exist for this item and the player is playing or paused;
        // the line is looked up by the current play time in milliseconds.
        if (audioPlayerLyricVM.hasLyrics(audioItem.groupId, audioItem.id) && (AudioControllerUtil.isPause() || AudioControllerUtil.isPlay())) {
            //显示歌词
            newText = audioPlayerLyricVM.getLineText(audioItem.groupId, audioItem.id, audioItem.voiceId, AudioControllerUtil.getPlayTimeMillisecond());
            // If no line matches that time, the audio name is used instead.
            if (TextUtils.isEmpty(newText)) {
                newText = audioItem.name;
            }
        } else {
            //显示音频名称
            newText = audioItem.name;
        }
        return newText;
    }

    public void showLyricDialog(AudioItem audioItem) {
        if (audioItem == null) {
            return;
        }
        // Items not marked playable open the VIP dialog for non-VIP users instead of the lyrics.
        if (!audioItem.isAllowPlayer && !ServiceHelper.isVip2()) {
            showVipDialog();
            return;
        }
        AudioLyricDialog audioLyricDialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        bundle.putString("audioGroupId", audioItem.groupId);
        bundle.putParcelable("audioItem", audioItem);

        audioLyricDialog.setArguments(bundle);
        audioLyricDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 加载当前播放音频的封面图
     */
    public void loadPlayerCover(AudioItem audioItem) {
        if (audioItem == null) {
            ImageViewAttrAdapter.loadImage(binding.audioControl.ivAlbum, com.base.library.R.drawable.default_image);
            binding.audioControl.ivAlbum.setTag(null);
            return;
        }
        // The view's tag caches the last loaded album path. For example, tag "a.jpg" and album
        // "a.jpg" skips reloading, while album "b.jpg" loads it and stores "b.jpg".
        Object path = binding.audioControl.ivAlbum.getTag();
        if (path == null || !path.equals(audioItem.album)) {
            if (!TextUtils.isEmpty(audioItem.album)) {
                ImageViewAttrAdapter.loadImage(binding.audioControl.ivAlbum, audioItem.album);
                path = audioItem.album;
                binding.audioControl.ivAlbum.setTag(path);
            } else {
                // An item without an album resets to the default image only when a real cover was
                // shown; if the tag is already null, nothing is reloaded.
                if (path != null) {
                    ImageViewAttrAdapter.loadImage(binding.audioControl.ivAlbum, com.base.library.R.drawable.default_image);
                    path = null;
                    binding.audioControl.ivAlbum.setTag(path);
                }
            }
        }
    }

    public final void setupBlurOutline() {
        Drawable windowBackground = getWindow().getDecorView().getBackground();
        // The bar blurs the content of binding.blurTarget behind it, with a tinted overlay, blur
        // radius 20, and the window background used to clear each frame.
        binding.audioControl.blurView.setupWith(binding.blurTarget)
                .setOverlayColor(Color.parseColor("#B3ffffff"))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20);
        binding.audioControl.blurView.setClipToOutline(true);
        binding.audioControl.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rounded rect extends 10dp below the view, so only the top corners show
                // rounding and the bottom edge is clipped square.
                int h = DensityUtil.dp2px(mContext, 10);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + h, h);
            }
        });

        // A no-op listener makes the bar clickable, so taps on empty bar areas stop there instead
        // of reaching the views beneath.
        binding.audioControl.blurView.setOnClickListener(view -> noOpClick(view));
    }

    /**
     * 根据会员状态显示或隐藏开通会员提示栏
     */
    public void updateVipBanner() {
        // The banner hides when the user is VIP or the museum already allows display.
        if (ServiceHelper.isVip2() || viewModel.isAllowedDisplay(viewModel.museumId)) {
            binding.layoutVip.setVisibility(View.GONE);
        } else {
            binding.layoutVip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 更新播放时间，同时更新条目
     *
     * @param audioTime 音频播放时间
     */
    public final void onTimerTick(AudioTime audioTime) {
        // Ticks from another group's playback are ignored.
        if (!viewModel.isCurrentGroupPlaying()) return;
        //刷新播放条的时间，刷新播放条音频信息
        refreshPlayingItem();
        refreshPlayerBar();
        updateProgressBar();
    }

    public final void onAudioItemChanged(AudioItem audioItem) {
        if (!viewModel.isCurrentGroupPlaying()) return;

        if (audioItem != null) {
            // Lyrics are requested for each new item so getAudioDisplayName can show lines for it.
            audioPlayerLyricVM.loadLyrics(AudioControllerUtil.getPlayGroupId(), audioItem);
        }

        refreshPlayerBar();

        // The bar slides in only when an item is loaded and either this hall is playing it or the
        // player is running.
        if (AudioControllerUtil.getPlayAudioItem() != null) {
            if (viewModel.isHallPlaying(viewModel.currentExhibitionId) || AudioControllerUtil.isPlay()) {
                animatePlayerBar(true);
            }
        }
        // All rows are rebound so the previous playing row resets and the new one shows progress.
        notifyDataChanged();
    }

    public final void onPlayStateChanged(AudioState audioState) {
        // Playing sets the flag only for this screen's group; pausing also sets it to true, and
        // any other state sets it false. The list rebinds only when the flag actually changes.
        if (AudioControllerUtil.isPlay()) {
            if (viewModel.isCurrentGroupPlaying() && (isPlaying == null || !isPlaying)) {
                isPlaying = true;
                notifyDataChanged();
            }
        } else if (audioState == AudioState.STATE_PAUSE && (isPlaying == null || !isPlaying)) {
            isPlaying = true;
            notifyDataChanged();
        } else if (isPlaying == null || isPlaying) {
            isPlaying = false;
            notifyDataChanged();
        }

        // While this screen's group is current, the floating audio view is hidden because the bar
        // here shows the same playback.
        if (viewModel.isCurrentGroupPlaying()) {
            AudioFloatingViewController.getInstance().hideFloating(true);
        }

        refreshPlayerBar();
    }

    public void refreshPlayingItem() {
        // Bounds check keeps a stale position from rebinding a row that no longer exists.
        if (playingItemPosition >= 0 && playingItemPosition < getDataCount()) {
            // A non-empty payload routes to bindItemWithPayloads, which redraws only the progress
            // views.
            notifyItemChangedWithPayload(playingItemPosition, true);
        }
    }

    @Override
    public void onFloatingAddListener(String name) {
        FloatingListenerHelper.dispatchAddListener(this, name);
    }

    @Override
    public boolean onFloatingAttachShowing(String name) {
        // Other floating views are allowed. The audio one is refused while no audio is active, or
        // while this screen's group is playing, since the bar here already shows that playback.
        if (!"floating_audio".equals(name)) {
            return true;
        }
        if (!AudioFloatingViewController.getInstance().isAudioActive()) {
            return false;
        }
        return !viewModel.isCurrentGroupPlaying();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键按下时回传数据

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with the hall info open only collapses the picker and consumes the key.
            if (binding.tvHallInfo.getVisibility() == View.VISIBLE) {
                animateInfoPanel(false);
                return true;
            }

            // Otherwise the result is set and the base class handles the back key.
            finishWithResult();
        }


        return super.onKeyDown(keyCode, event);
    }


    public void finishWithResult() {
        Intent resultIntent = new Intent();
        // Sets RESULT_OK with the current exhibitionId but does not finish; callers do that.
        resultIntent.putExtra("exhibitionId", viewModel.currentExhibitionId);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void bindItem(DefaultViewHolder holder, final int position, ViewDataBinding item) {
        TravelItemActivityMuseumHallListBinding binding = (TravelItemActivityMuseumHallListBinding) item;
        final MuseumShowpieceBean data = viewModel.showpieces.get(position);

        final String url = data.getFirstPhoto();
        // The image view's tag holds the last loaded URL, so recycled rows reload only when the
        // URL changes.
        if (binding.ivImage.getTag() == null || !binding.ivImage.getTag().equals(url)) {
            ImageViewAttrAdapter.loadImage(binding.ivImage, url);
            binding.ivImage.setTag(url);
        }

        binding.ivClockIn.setVisibility(data.mustVisit == 0 ? View.GONE : View.VISIBLE);

        // A non-zero unit number prefixes the name: UnitNumber 3 and name "Hall" give "3.Hall"; 0
        // gives "Hall".
        String name = data.UnitNumber != 0 ? data.UnitNumber + "." + data.name : data.name;
        binding.tvName.setText(name);

        String timer = data.getTimer();
        if (timer != null) {
            binding.tvTimer.setText(timer);
            binding.tvTimer.setVisibility(View.VISIBLE);
        } else {
            binding.tvTimer.setVisibility(View.GONE);
        }

        // Rows with a non-empty objectKey have audio; the lock badge shows when the museum is not
        // displayable and the item has no free trial.
        if (!TextUtils.isEmpty(data.objectKey)) {
            binding.ivPlayer.setVisibility(View.VISIBLE);
            //未开通且不可试听时显示标识
            binding.ivAudioPlay.setVisibility(!viewModel.isAllowedDisplay(viewModel.museumId) && data.allowExperience == 0 ? View.VISIBLE : View.GONE);

            // A row counts as active when either isItemPlaying or isShowpiecePlaying reports it;
            // inactive rows show the timer and, if they held playingItemPosition, clear it.
            if (!viewModel.isItemPlaying(viewModel.currentExhibitionId, data.innerId) && !viewModel.isShowpiecePlaying(data.innerId)) {
                binding.ivPlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
                binding.tvTimer.setVisibility(View.VISIBLE);
                binding.audioProgressBinding.getRoot().setVisibility(View.GONE);

                if (playingItemPosition == position) {
                    playingItemPosition = -1;
                }
            } else {
                final AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
                if (AudioControllerUtil.isPlay()) {
                    playingItemPosition = position;
                    //显示动画，如果动画已在播放，则不重复设置
                    if (!binding.ivPlayer.isAnimating() && audioItem.isAllowPlayer) {
                        binding.ivPlayer.setAnimation("travel_audio_item_player.json");
                        binding.ivPlayer.playAnimation();
                    }
                    binding.tvTimer.setVisibility(View.GONE);
                    binding.audioProgressBinding.getRoot().setVisibility(View.VISIBLE);

                    bindPlayingProgress(binding, data);
                } else if (AudioControllerUtil.isPause() && !AudioControllerUtil.isEnd()) {
                    playingItemPosition = position;

                    //显示暂停图标
                    binding.ivPlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
                    binding.tvTimer.setVisibility(View.GONE);
                    binding.audioProgressBinding.getRoot().setVisibility(View.VISIBLE);

                    bindPlayingProgress(binding, data);
                } else {
                    binding.ivPlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
                    binding.tvTimer.setVisibility(View.VISIBLE);
                    binding.audioProgressBinding.getRoot().setVisibility(View.GONE);

                    if (playingItemPosition == position) {
                        playingItemPosition = -1;
                    }

                }
            }

            binding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    if (data.allowDisplay == 1) {
                        // showLyrics is false only when this group is current, the player is
                        // playing or paused, and the tapped row is the loaded item. It is computed
                        // before playShowpiece so it reflects the state at the time of the tap.
                        boolean showLyrics = !viewModel.isCurrentGroupPlaying() || (!AudioControllerUtil.isPlay() && !AudioControllerUtil.isPause()) || AudioControllerUtil.getPlayAudioItem() == null || !data.innerId.equals(AudioControllerUtil.getPlayAudioItem().id);

                        AudioItem audioItem = viewModel.playShowpiece(mContext, data);
                        if (audioItem != null && showLyrics) {
                            showLyricDialog(audioItem);
                        }
                    } else {
                        showVipDialog();
                    }
                }
            });
        } else {
            // Rows without audio hide all audio indicators; tapping them opens the lyric dialog
            // built from the showpiece, subject to the VIP check in showLyricDialog.
            binding.ivAudioPlay.setVisibility(View.GONE);
            binding.ivPlayer.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    showLyricDialog(data.toAudioItem());
                }
            });
            if (playingItemPosition == position) {
                playingItemPosition = -1;
            }
            binding.audioProgressBinding.getRoot().setVisibility(View.GONE);
            binding.tvTimer.setVisibility(View.GONE);
        }

        MuseumShowpieceBean prevData;
        if (position == 0) {
            prevData = null;
        } else {
            prevData = viewModel.showpieces.get(position - 1);
        }
        MuseumShowpieceBean nextData = position == viewModel.showpieces.size() - 1 ? null : viewModel.showpieces.get(position + 1);

        //掐头去尾，首尾没有这个线
        binding.viewDiving.setVisibility(View.GONE);

        if ("藏品".equals(data.attribute)) {
            // Within a run of consecutive collection rows, the first gets rounded top corners and
            // the last gets rounded bottom corners; a run of one gets all four.
            boolean isFirst = prevData == null || !"藏品".equals(prevData.attribute);
            boolean isLast = nextData == null || !"藏品".equals(nextData.attribute);
            if (!isLast) {
                //掐头去尾，首尾没有这个线
                binding.viewDiving.setVisibility(View.VISIBLE);
            }

            GradientDrawable gd = new GradientDrawable();
            // 首尾圆角半径为10dp
            gd.setCornerRadii(new float[]{
                    isFirst ? DensityUtil.dp2px(mContext, 10) : 0, isFirst ? DensityUtil.dp2px(mContext, 10) : 0, // top-left corner radii (X和Y相同)
                    isFirst ? DensityUtil.dp2px(mContext, 10) : 0, isFirst ? DensityUtil.dp2px(mContext, 10) : 0, // top-right corner radii (X和Y相同)
                    isLast ? DensityUtil.dp2px(mContext, 10) : 0, isLast ? DensityUtil.dp2px(mContext, 10) : 0, // bottom-right corner radii (X和Y相同)
                    isLast ? DensityUtil.dp2px(mContext, 10) : 0, isLast ? DensityUtil.dp2px(mContext, 10) : 0  // bottom-left corner radii (X和Y相同)
            });

            // 设置背景颜色
            gd.setColor(Color.parseColor("#fff8e8"));
            binding.getRoot().setBackground(gd);
            binding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("序章".equals(data.attribute)) {
            binding.getRoot().setBackgroundResource(R.drawable.travel_shape_bg_sequence);
            binding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("单元".equals(data.attribute)) {
            binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
            binding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public void bindItemWithPayloads(DefaultViewHolder holder, int position, ViewDataBinding item, List payloads) {
        // Any payload means a progress-only update; an empty payload falls back to a full bind.
        if (!StringUtils.isEmptyList(payloads)) {
            final MuseumShowpieceBean data = viewModel.showpieces.get(position);
            bindPlayingProgress((TravelItemActivityMuseumHallListBinding) item, data);
        } else {
            bindItem(holder, position, item);
        }
    }

    @Override
    public DefaultViewHolder createItemViewHolder(ViewGroup parent, int itemLayoutId) {
        DefaultViewHolder holder = super.createItemViewHolder(parent, itemLayoutId);
        TravelItemActivityMuseumHallListBinding binding = DataBindingUtil.getBinding(holder.itemView);

        // Each holder gets its seek listener once here, not on every bind.
        binding.audioProgressBinding.seekBar.setEnableTouchProtection(true);
        binding.audioProgressBinding.seekBar.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar works in seconds; releasing at target 75 seeks to 75000, i.e.
                // milliseconds.
                AudioControllerUtil.seekTo(mContext, ((AnimSeekBar) seekBar).getTargetProgress() * 1000);
            }
        });
        return holder;
    }

    public void bindPlayingProgress(TravelItemActivityMuseumHallListBinding binding, MuseumShowpieceBean innerPlayItem) {
        // Precondition: an item must be loaded, since its totalTime is read directly; both values
        // fill the bar and the mm:ss labels.
        int curTime = AudioControllerUtil.getPlayTime();
        int totalTime = AudioControllerUtil.getPlayAudioItem().totalTime;
        //更新播放时间

        binding.audioProgressBinding.seekBar.setMax(totalTime);
        binding.audioProgressBinding.seekBar.setProgressImmediately(curTime);
        binding.audioProgressBinding.tvCurrentTime.setText(DateUtils.formatMinutesSeconds(curTime));
        binding.audioProgressBinding.tvTotalTime.setText(DateUtils.formatMinutesSeconds(totalTime));
    }

    public void updateProgressBar() {
        AudioTime audioTime = AudioService.ldTimer.getValue();
        AudioItem playingItem = AudioControllerUtil.getPlayAudioItem();
        boolean isPlaying = viewModel.isCurrentGroupPlaying();
        boolean isPlayOrPause = AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();
        // Progress is shown only for this group while playing or paused. totalTime is in seconds
        // and scaled to milliseconds to match audioTime.time, so 120 s gives a max of 120000;
        // otherwise it shows 0 of 100.
        if (audioTime != null && playingItem != null && isPlaying && isPlayOrPause) {
            binding.audioControl.progressView.setProgress(playingItem.totalTime * 1000, (int) audioTime.time);
        } else {
            binding.audioControl.progressView.setProgress(100, 0);
        }
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty, so the adapter and the item decoration see 0 rows.
        return viewModel.showpieces == null ? 0 : viewModel.showpieces.size();
    }

    @Override
    public int getItemLayoutId(int ItemViewType) {
        return R.layout.travel_item_activity_museum_hall_list;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebinds on return so rows reflect playback or VIP changes made elsewhere.
        notifyDataChanged();
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        super.onNetworkChange(isConnected);
        // On reconnect, VIP state is reloaded only while the museum is still locked.
        if (isConnected && !viewModel.isAllowedDisplay(viewModel.museumId)) {
            viewModel.loadVipState();
        }
    }

    /**
     * 滚动到指定藏品。
     *
     * @param showpieceId 藏品的唯一标识符
     */
    @SuppressLint("NotifyDataSetChanged")
    public void scrollToShowpiece(String showpieceId) {
        if (showpieceId != null && viewModel.showpieces != null) {
            int index = -1;
            // Linear search for the first showpiece whose innerId matches; no match leaves the
            // list where it is.
            for (MuseumShowpieceBean item : viewModel.showpieces) {
                if (item.innerId.equals(showpieceId)) {
                    index = viewModel.showpieces.indexOf(item);
                    break;
                }
            }

            if (index != -1) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.rvShowpiece.getLayoutManager());

                int offset = 0;

                if (layoutManager != null) {
                    // An offset of 0 puts the found row at the top of the list; scrollToPosition
                    // is used only when no layout manager is set.
                    layoutManager.scrollToPositionWithOffset(index, offset);
                } else {
                    binding.rvShowpiece.scrollToPosition(index);
                }
            }
        }
    }

    public static void noOpClick(View view) {
        // 空方法，不执行任何操作
    }

    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void attachLayoutClickAlt(MuseumHallListActivity o, android.widget.RelativeLayout v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void attachButtonClick(MuseumHallListActivity o, android.widget.Button v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void attachTextClick(MuseumHallListActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void attachViewClickSecond(MuseumHallListActivity o, View v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void attachLayoutClick(MuseumHallListActivity o, android.widget.RelativeLayout v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
