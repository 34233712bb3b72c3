/*
 * Implements a search screen over a scenic area's exhibits, filtered as the user types, with an
 * inline audio player on each row. Every text change sends the trimmed query to
 * SearchScenicLevel2VM, whose searchResults LiveData drives onListLoaded, getDataCount and
 * bindItem. Each row reads its playback state from AudioControllerUtil, and playingPosition
 * records which row shows a progress bar so timer ticks can refresh only that row through a
 * payload. Tapping a row asks the view model to play the spot and sets a result holding parent and
 * innerId. initIntent, initListener and initViewData all use viewModel, so they depend on initView
 * assigning it first.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.KeyboardUtils;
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
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivitySearchScenicLevel2Binding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLevel2Binding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.viewModel.SearchScenicLevel2VM;

import app.audio.floating.AudioFloatingViewController;
import app.ui.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * The floating audio view is hidden by default on this screen; onFloatingAttachShowing decides
 * case by case whether it may appear.
 */
@DisableFloating(name = "floating_audio", type = DisableFloatingType.DEFAULT_HIDE)
@UnstableApi
public class SearchScenicLevel2Activity extends BaseTitleListActivity implements FloatingView.OnFloatingListener {

    /**
     * Assigned in initView; carries scenicId, groupKey, the VIP flag and the searchResults
     * LiveData.
     */
    public SearchScenicLevel2VM viewModel;
    public TravelActivitySearchScenicLevel2Binding dataBinding;

    /**
     * Adapter position of the row that shows the progress bar, or -1 when none does; bindItem sets
     * it and clears it, and refreshPlayingItem reads it.
     */
    public int playingPosition = -1;

    @Override
    public void initIntent(Intent data) {
        super.initIntent(data);
        // The intent's rootParentId becomes the view model's scenicId, and its scenicId extra
        // becomes groupKey, which initViewData loads.
        viewModel.scenicId = data.getStringExtra("rootParentId");
        viewModel.groupKey = data.getStringExtra("scenicId");

        // A missing extra yields 2, which leaves the VIP flag untouched; 1 stores true and 0
        // stores false for scenicId.
        int isScenicVip = data.getIntExtra("isScenicVip", 2);
        if (isScenicVip == 0 || isScenicVip == 1) {
            viewModel.setVipFlag(viewModel.scenicId, isScenicVip == 1);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        dataBinding.levelTwoBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText rather than s and trims it, so "  ab " searches "ab"; every
                // keystroke starts a search.
                viewModel.search(dataBinding.levelTwoBinding.etSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each new result list goes through onListLoaded, which rebinds the list and chooses
        // between the success and no-data states.
        viewModel.searchResults.observe(this, this::onListLoaded);

        // Runs on the UI thread 500 ms after listeners are set, then focuses the search box and
        // opens the keyboard.
        dataBinding.levelTwoBinding.etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBinding.levelTwoBinding.etSearch.requestFocus();
                KeyboardUtils.showSoftInput(dataBinding.levelTwoBinding.etSearch);
            }
        }, 500);

        // A VIP-open event rebinds every row, because the trial label and ivAudioPlay depend on
        // viewModel.canExperienceAll().
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                notifyDataChanged();
            }
        });

        // Three audio streams: a new item and a state change rebind the whole list, while timer
        // ticks refresh only the playing row.
        AudioService.ldPlayAudio.observe(this, this::onPlayAudioChanged);
        AudioService.ldTimer.observe(this, this::onAudioTimeTick);
        AudioService.ldVoiceState.observe(this, this::onAudioStateChanged);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        dataBinding = (TravelActivitySearchScenicLevel2Binding) getViewDataBinding();
        // Gives the spacer view the status bar's height, because onCreate lays content out behind
        // a transparent status bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext)
        );
        dataBinding.statusBarView.setLayoutParams(lp);

        titleBinding.llRight.setVisibility(View.GONE);
        viewModel = getViewModel(SearchScenicLevel2VM.class);

        int padding = DensityUtil.dp2px(mContext, 10.0F);
        // The larger bottom padding, together with clipToPadding false, lets rows scroll through
        // the padded area instead of being cut off at it.
        recyclerView.setPadding(padding, padding, padding, DensityUtil.dp2px(mContext, 62.0F));
        recyclerView.setClipToPadding(false);
        // A one-column grid, so rows stack like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.addItemDecoration(
                new DivisionItemDecoration(Color.parseColor("#e6ddcd"), 1,
                        DensityUtil.dp2px(mContext, 5.0F), DensityUtil.dp2px(mContext, 5.0F))
        );
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Loads details for groupKey, the value taken from the intent's scenicId extra.
        viewModel.loadScenicDetail(viewModel.groupKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Makes the status bar transparent, draws content under it and requests dark status bar
        // icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onFloatingAddListener(String tag) {
        FloatingListenerHelper.dispatchAddListener(this, tag);
    }

    @Override
    public boolean onFloatingAttachShowing(String tag) {
        // Floating views with any other tag may always show. floating_audio shows only while audio
        // is active and the scenic-type player is not playing.
        if (!"floating_audio".equals(tag)) {
            return true;
        }

        AudioFloatingViewController audioFloatingViewController = AudioFloatingViewController.getInstance();
        if (audioFloatingViewController.isAudioActive()) {
            //是否是景点播放
            return !viewModel.isScenicTypePlaying();
        }

        return false;
    }

    @Override
    public int getDataCount() {
        // Before the first search result arrives the LiveData is null, so the list reports zero
        // rows.
        if (viewModel.searchResults.getValue() == null) {
            return 0;
        }
        return viewModel.searchResults.getValue().size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_fragment_scenic_level_2;
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_search_scenic_level_2;
    }

    @Override
    public void showNoDataView() {
        // Shows the search no-data state with zero delay.
        LoadServiceUtils.showDelayed(loadService, SearchNotDataCallback.class, 0L);
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding viewDataBinding) {

        // This local binding shadows the activity's dataBinding field inside this method.
        TravelItemFragmentScenicLevel2Binding dataBinding = (TravelItemFragmentScenicLevel2Binding) viewDataBinding;
        ScenicExhibitBean item = viewModel.searchResults.getValue().get(position);

        String photosFirst = item.getPhotosFirst();
        // The image URL is kept in the view's tag, so rebinding a row with the same photo, as
        // happens on every audio event, skips reloading it.
        if (dataBinding.ivImage.getTag() == null || !dataBinding.ivImage.getTag().equals(photosFirst)) {
            ImageViewAttrAdapter.loadImage(dataBinding.ivImage, photosFirst);
            dataBinding.ivImage.setTag(photosFirst);
        }

        dataBinding.tvName.setText(item.name);
        dataBinding.tvTips.setText(item.subTitle);
        dataBinding.tvTips.setVisibility(TextUtils.isEmpty(item.subTitle) ? View.GONE : View.VISIBLE);
        // The clock-in icon shows only when mustVisit equals 1.
        dataBinding.ivClockIn.setVisibility(item.mustVisit == 1 ? View.VISIBLE : View.GONE);

        String timer = item.getTimer();
        if (timer != null) {
            dataBinding.tvTimer.setText(timer);
            dataBinding.tvTimer.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvTimer.setVisibility(View.GONE);
        }

        // Rows without a voice key hide every audio control, including the progress bar.
        if (TextUtils.isEmpty(item.voiceObjectKey)) {
            dataBinding.tvTrialListening.setVisibility(View.GONE);
            dataBinding.ivAudioPlay.setVisibility(View.GONE);
            dataBinding.ivPlayer.setVisibility(View.GONE);
            dataBinding.audioProgressBinding.getRoot().setVisibility(View.GONE);
        } else {
            dataBinding.ivPlayer.setVisibility(View.VISIBLE);
            // When canExperienceAll() is false, allowExperience 1 shows the trial label and 0
            // shows ivAudioPlay; when it is true, both stay hidden.
            dataBinding.tvTrialListening.setVisibility(!viewModel.canExperienceAll() && item.allowExperience == 1 ? View.VISIBLE : View.GONE);
            dataBinding.ivAudioPlay.setVisibility(!viewModel.canExperienceAll() && item.allowExperience == 0 ? View.VISIBLE : View.GONE);

            // There are three cases for the row being played: playing, paused but not ended, or
            // anything else. Only the first two show progress instead of the timer.
            if (viewModel.isLevel2ItemPlaying(item.innerId)) {
                AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
                if (AudioControllerUtil.isPlay()) {
                    playingPosition = position;
                    // The animation starts only if it is not already running and the current item
                    // allows the player, so repeated rebinds don't restart it.
                    if (!dataBinding.ivPlayer.isAnimating() && playAudioItem != null && playAudioItem.isAllowPlayer) {
                        dataBinding.ivPlayer.setAnimation("travel_audio_item_player.json");
                        dataBinding.ivPlayer.playAnimation();
                    }
                    dataBinding.tvTimer.setVisibility(View.GONE);
                    dataBinding.audioProgressBinding.getRoot().setVisibility(View.VISIBLE);
                    updateProgress(dataBinding);
                } else if (AudioControllerUtil.isPause() && !AudioControllerUtil.isEnd()) {
                    playingPosition = position;
                    dataBinding.ivPlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
                    dataBinding.tvTimer.setVisibility(View.GONE);
                    dataBinding.audioProgressBinding.getRoot().setVisibility(View.VISIBLE);
                    updateProgress(dataBinding);
                } else {
                    dataBinding.ivPlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
                    dataBinding.tvTimer.setVisibility(View.VISIBLE);
                    dataBinding.audioProgressBinding.getRoot().setVisibility(View.GONE);
                    // The position is cleared only if this row owned it, so rebinding another row
                    // can't erase a valid playingPosition.
                    if (playingPosition == position) {
                        playingPosition = -1;
                    }
                }
            } else {
                dataBinding.ivPlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
                dataBinding.tvTimer.setVisibility(View.VISIBLE);
                dataBinding.audioProgressBinding.getRoot().setVisibility(View.GONE);
                if (playingPosition == position) {
                    playingPosition = -1;
                }
            }

        }

        // The listener is recreated on each bind so that it captures this row's item.
        dataBinding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // The lyric dialog opens only when playSpot returns true. The result is set in
                // every case, but the activity is not finished here.
                if (viewModel.playSpot(mContext, item)) {
                    viewModel.showLyricDialog(getSupportFragmentManager(), item);
                }
                Intent i = new Intent();
                i.putExtra("parent", item.parent);
                i.putExtra("innerId", item.innerId);
                setResult(RESULT_OK, i);
            }
        });

        //圆角处理，最后一项，和第一项
        boolean isFirst = position == 0;
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // With 3 rows, row 0 rounds its top, row 2 its bottom and row 1 nothing; a single row
        // rounds all four corners.
        boolean isLast = position == viewModel.searchResults.getValue().size() - 1;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(
                new float[]{
                        isFirst ? DensityUtil.dp2px(mContext, 10.0F) : 0,
                        isFirst ? DensityUtil.dp2px(mContext, 10.0F) : 0,
                        isFirst ? DensityUtil.dp2px(mContext, 10.0F) : 0,
                        isFirst ? DensityUtil.dp2px(mContext, 10.0F) : 0,
                        isLast ? DensityUtil.dp2px(mContext, 10.0F) : 0,
                        isLast ? DensityUtil.dp2px(mContext, 10.0F) : 0,
                        isLast ? DensityUtil.dp2px(mContext, 10.0F) : 0,
                        isLast ? DensityUtil.dp2px(mContext, 10.0F) : 0
                });
        shape.setColor(Color.parseColor("#fff8e8"));
        dataBinding.getRoot().setBackground(shape);

        // Applies the binding changes now, not on the next frame, so the row is complete before it
        // is drawn.
        dataBinding.executePendingBindings();
    }

    @Override
    public void bindItemWithPayloads(DefaultViewHolder holder, int position, ViewDataBinding dataBinding, List payloads) {

        // Any non-empty payload, such as the true passed by refreshPlayingItem, updates only the
        // progress bar; an empty payload list falls back to a full bindItem.
        if (!StringUtils.isEmptyList(payloads)) {
            TravelItemFragmentScenicLevel2Binding binding = (TravelItemFragmentScenicLevel2Binding) dataBinding;
            updateProgress(binding);
        } else {
            bindItem(holder, position, dataBinding);
        }
    }

    @Override
    public DefaultViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        DefaultViewHolder holder = super.createItemViewHolder(parent, viewType);
        TravelItemFragmentScenicLevel2Binding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.audioProgressBinding.seekBar.setEnableTouchProtection(true);
        binding.audioProgressBinding.seekBar.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's target value is multiplied by 1000 before seeking, so a target of 42
                // seeks to 42000.
                AudioControllerUtil.seekTo(
                        mContext,
                        ((AnimSeekBar) seekBar).getTargetProgress() * 1000
                );
            }
        });
        return holder;
    }

    public void refreshPlayingItem() {
        // The bounds check matters because a new search can shrink the list below a stale
        // playingPosition.
        if (playingPosition >= 0 && playingPosition < getDataCount()) {
            notifyItemChangedWithPayload(playingPosition, true);
        }
    }

    /**
     * 更新进度条
     */
    public void updateProgress(TravelItemFragmentScenicLevel2Binding dataBinding) {
        // The bar's max is the item's totalTime and its progress is the current play time; both
        // times are shown formatted as minutes and seconds.
        int currentTime = AudioControllerUtil.getPlayTime();
        int totalTime = AudioControllerUtil.getPlayAudioItem().totalTime;
        dataBinding.audioProgressBinding.seekBar.setMax(totalTime);
        dataBinding.audioProgressBinding.seekBar.setProgressImmediately(currentTime);
        dataBinding.audioProgressBinding.tvCurrentTime.setText(DateUtils.formatMinutesSeconds(currentTime));
        dataBinding.audioProgressBinding.tvTotalTime.setText(DateUtils.formatMinutesSeconds(totalTime));
    }

    public final void onListLoaded(List<ScenicExhibitBean> exhibitBeans) {
        // Rebinds first, then reads searchResults rather than the argument. An empty result with
        // an empty query shows success, an empty list; with a query typed it shows the no-data
        // view.
        notifyDataChanged();
        if (StringUtils.isEmptyList(viewModel.searchResults.getValue())) {
            if (dataBinding.levelTwoBinding.etSearch.getText().length() == 0) {
                showSuccess();
            } else {
                showNoDataView();
            }
        } else {
            showSuccess();
        }
    }

    public final void onPlayAudioChanged(AudioItem audioItem) {
        // A new audio item rebinds all rows, so the previously playing row returns to its timer
        // view.
        notifyDataChanged();
    }

    public final void onAudioTimeTick(AudioTime audioTime) {
        // Ticks from audio that is not scenic-type playback are ignored.
        if (!viewModel.isScenicTypePlaying()) {
            return;
        }
        refreshPlayingItem();
    }

    public final void onAudioStateChanged(AudioState audioState) {
        // While scenic-type audio plays, the floating player is hidden, and the whole list is
        // rebound to reflect the new state.
        if (viewModel.isScenicTypePlaying()) {
            AudioFloatingViewController.getInstance().hideFloating(true);
        }
        notifyDataChanged();
    }

}
