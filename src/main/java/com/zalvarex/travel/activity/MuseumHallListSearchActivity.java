/*
 * Searches the showpieces of one museum and lists the results, grouped by hall, with playback
 * controls. Typed keywords go to MuseumHallListSearchVM, and its loadState switches between the
 * loading, empty, error and list views. Each row reflects the shared audio state from
 * AudioControllerUtil and the AudioService live data; the row being played shows a seek bar that
 * is refreshed by payload-only updates on each timer tick. A blurred mini player bar at the bottom
 * shows the current item, its lyric line and its progress. Tapping a row either opens the VIP page
 * or starts playback in an AudioLyricDialog and returns that showpiece as the activity result.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.floating.AudioFloatingViewController;
import app.ui.DensityUtil;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.DateUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.AnimSeekBar;
import com.base.library.widget.floating.FloatingListenerHelper;
import com.base.library.widget.floating.FloatingView;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumHallListSearchBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumHallListSearchBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.bean.MuseumHallBean;
import com.zalvarex.travel.bean.MuseumShowpieceBean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;
import com.zalvarex.travel.viewModel.MuseumHallListSearchVM;

import java.util.List;

/**
 * 搜索Activity
 */
@UnstableApi
public class MuseumHallListSearchActivity extends BaseTitleListActivity implements FloatingView.OnFloatingListener {

    /**
     * Binding of the activity layout, assigned in initView before any listener is set up; it holds
     * the search box, the list, the status bar spacer and the mini player.
     */
    private TravelActivityMuseumHallListSearchBinding contentBinding;
    /**
     * Holds the search results (showpieces), the hall lookup (hallMap), museumId and the access
     * and playback checks; it is created at the end of initView.
     */
    private MuseumHallListSearchVM viewModel;
    private AudioPlayerLyricVM lyricViewModel;
    /**
     * Last play state handled by onVoiceStateChanged. It stays null until the first event, so that
     * first event always triggers a full list refresh.
     */
    private Boolean lastPlayingState;
    /**
     * Slide animation of the mini player bar that is currently running, kept so that a later call
     * can cancel it.
     */
    private AnimatorSet barAnimatorSet;
    /**
     * Adapter position of the row that currently shows the progress bar, or -1 for none. bindItem
     * sets and clears it, and refreshPlayingPosition uses it to send progress-only updates.
     */
    private int playingPosition = -1;

    @Override
    public void onNetworkChange(boolean isNetConnect) {
        super.onNetworkChange(isNetConnect);
        if (isNetConnect) {
            // When the connection comes back and the museum is not yet unlocked, the VIP state is
            // reloaded so that rows can update their lock icons.
            if (!viewModel.isAllowedDisplay(viewModel.museumId)) {
                viewModel.loadVipState();
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebinds every row on return, so that play state and access match the current values.
        notifyDataChanged();
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty, so the adapter and the item decoration never index into
        // null.
        return viewModel.showpieces == null ? 0 : viewModel.showpieces.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return com.zalvarex.tarvel.R.layout.travel_item_activity_museum_hall_list_search;
    }

    @Override
    public void showLoadingView(String message) {
        // Uses a zero delay and a transparent background, so the loader overlays the search screen
        // without hiding it behind a solid colour.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, (context, view) -> {
            view.setBackgroundColor(0);
        });
    }

    @Override
    public void showNoDataView() {
        // Reuses the shared empty-result layout and only recolours its title and tip to match the
        // museum theme.
        LoadServiceUtils.showDelayedWithTransport(loadService, SearchNotDataCallback.class, 0, (context, view) -> {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvTip = view.findViewById(R.id.tvTip);

            tvTitle.setTextColor(getResources().getColor(com.zalvarex.tarvel.R.color.travel_museum_important_color));
            tvTip.setTextColor(getResources().getColor(com.zalvarex.tarvel.R.color.travel_museum_secondary_text_color));

        });
    }

    @Override
    public void bindItem(DefaultViewHolder viewHolder, int dataPos, ViewDataBinding itemViewDataBinding) {
        TravelItemActivityMuseumHallListSearchBinding binding = (TravelItemActivityMuseumHallListSearchBinding) itemViewDataBinding;
        MuseumShowpieceBean showpiece = viewModel.showpieces.get(dataPos);

        String photoPath = showpiece.getFirstPhoto();

        // The photo path is cached in the view tag, so rebinding a recycled row with the same
        // photo, such as on each full refresh during playback, does not reload the image.
        if (binding.ivImage.getTag() == null || !binding.ivImage.getTag().equals(photoPath)) {
            ImageViewAttrAdapter.loadImageCircle(binding.ivImage, photoPath, 0);
            binding.ivImage.setTag(photoPath);
        }

        // The clock-in badge shows for any nonzero mustVisit value.
        binding.ivClockIn.setVisibility(showpiece.mustVisit == 0 ? View.GONE : View.VISIBLE);
        binding.tvName.setText(showpiece.name);

        String timer = showpiece.getTimer();
        if (timer != null) {
            binding.tvTimer.setText(timer);
            binding.tvTimer.setVisibility(View.VISIBLE);
        } else {
            binding.tvTimer.setVisibility(View.GONE);
        }

        // 根据播放状态显示不同的UI
        if (TextUtils.isEmpty(showpiece.objectKey)) {
            // 无音频
            binding.ivAudioPlay.setVisibility(View.GONE);
            binding.ivPlayer.setVisibility(View.GONE);
            // A row without audio can never hold the progress bar, so if it was marked as playing,
            // the marker is dropped.
            if (playingPosition == dataPos) {
                playingPosition = -1;
            }
            binding.audioProgressBinding.getRoot().setVisibility(View.GONE);
            binding.tvTimer.setVisibility(View.GONE);
        } else {
            binding.ivPlayer.setVisibility(View.VISIBLE);
            // 如果不是vip用户显示vip图标
            binding.ivAudioPlay.setVisibility(!viewModel.isAllowedDisplay(viewModel.museumId) && showpiece.allowExperience == 0 ? View.VISIBLE : View.GONE);
            // A row counts as current when it matches the playing hall item or the playing
            // showpiece; only then does its state depend on playing, paused or ended.
            if (viewModel.isHallItemPlaying(showpiece.parent, showpiece.innerId) || viewModel.isShowpiecePlaying(showpiece.innerId)) {
                AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
                if (AudioControllerUtil.isPlay()) {
                    playingPosition = dataPos;
                    // 只在需要时初始化或恢复动画
                    if (!binding.ivPlayer.isAnimating() && audioItem.isAllowPlayer) {
                        binding.ivPlayer.setAnimation("travel_audio_item_player.json");
                        binding.ivPlayer.playAnimation();
                    }

                    binding.tvTimer.setVisibility(View.GONE);
                    binding.audioProgressBinding.getRoot().setVisibility(View.VISIBLE);
                    updateItemProgress(binding, showpiece);
                } else if (AudioControllerUtil.isPause() && !AudioControllerUtil.isEnd()) {
                    // 暂停状态
                    playingPosition = dataPos;
                    binding.ivPlayer.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_player_list_play);
                    binding.tvTimer.setVisibility(View.GONE);
                    binding.audioProgressBinding.getRoot().setVisibility(View.VISIBLE);
                    updateItemProgress(binding, showpiece);
                } else {
                    // 其他状态（如结束），恢复默认显示
                    binding.ivPlayer.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_player_list_play);
                    binding.tvTimer.setVisibility(View.VISIBLE);
                    binding.audioProgressBinding.getRoot().setVisibility(View.GONE);
                    // An ended or stopped item goes back to showing its duration and releases the
                    // tracked position.
                    if (playingPosition == dataPos) {
                        playingPosition = -1;
                    }
                }
            } else {
                // 默认状态，显示播放图标和时长
                binding.ivPlayer.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_player_list_play);
                binding.tvTimer.setVisibility(View.VISIBLE);
                binding.audioProgressBinding.getRoot().setVisibility(View.GONE);
                if (playingPosition == dataPos) {
                    playingPosition = -1;
                }
            }
        }

        // The neighbouring items decide grouping: a row starts a hall group when the previous item
        // has a different parent, and ends one when the next item does.
        MuseumShowpieceBean preShowpiece = dataPos == 0 ? null : viewModel.showpieces.get(dataPos - 1);
        MuseumShowpieceBean nextShowpiece = dataPos == viewModel.showpieces.size() - 1 ? null : viewModel.showpieces.get(dataPos + 1);

        // 显示展厅名字
        binding.tvHallName.setVisibility(View.GONE);
        binding.viewDiving.setVisibility(View.GONE);
        // Example: for items A and B in hall 1 and C in hall 2, A shows the hall name and rounded
        // top corners. B shows rounded bottom corners. C is both first and last, so it gets the
        // hall name and all four corners rounded.
        boolean isShowFirstRoundRect = preShowpiece == null || !preShowpiece.parent.equals(showpiece.parent);
        if (isShowFirstRoundRect) {
            binding.tvHallName.setVisibility(View.VISIBLE);
            MuseumHallBean parentItem = viewModel.hallMap.get(showpiece.parent);
            if (parentItem != null) {
                binding.tvHallName.setText(parentItem.getName());
            }
        }

        boolean isShowLastRoundRect = nextShowpiece == null || !nextShowpiece.parent.equals(showpiece.parent);
        // The divider appears only between rows of the same hall, so it never shows under the last
        // card of a group.
        if (!isShowLastRoundRect) {
            binding.viewDiving.setVisibility(View.VISIBLE);
        }

        GradientDrawable gradientDrawable = new GradientDrawable();

        float topLeft = isShowFirstRoundRect ? DensityUtil.dp2px(mContext, 10) : 0;
        float topRight = isShowFirstRoundRect ? DensityUtil.dp2px(mContext, 10) : 0;

        // 设置四个角的矩形的半径
        float bottomRight = isShowLastRoundRect ? DensityUtil.dp2px(mContext, 10) : 0;
        float bottomLeft = isShowLastRoundRect ? DensityUtil.dp2px(mContext, 10) : 0;
        // GradientDrawable takes eight values, as x and y radius pairs in the order top-left,
        // top-right, bottom-right, bottom-left, so each corner repeats its value.
        gradientDrawable.setCornerRadii(new float[]{
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft

        });

        // 设置矩形的填充颜色
        gradientDrawable.setColor(Color.parseColor("#fff8e8"));
        binding.layoutShowpiece.setBackground(gradientDrawable);

        // The listener is rebuilt on every bind, so it always captures the showpiece at the
        // current position.
        binding.layoutShowpiece.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (showpiece.allowDisplay == 1) {
                    boolean isNeedPlayer = true;
                    // An item without an audio key is converted directly and opened in the lyric
                    // dialog.
                    if (TextUtils.isEmpty(showpiece.objectKey)) {
                        AudioItem info = showpiece.toAudioItem();
                        playAudioItem(info);
                    } else {
                        // If this same showpiece is already playing in the current group, the
                        // dialog is not reopened, but the view model is still asked to play it.
                        if (viewModel.isCurrentGroupPlaying() && AudioControllerUtil.isPlay()) {
                            AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
                            if (audioItem != null && showpiece.innerId.equals(audioItem.id)) {
                                isNeedPlayer = false;
                            }
                        }

                        AudioItem audioItem = viewModel.playShowpiece(mContext, showpiece);
                        // The dialog opens and the activity result is set only when the view model
                        // returns an item.
                        if (audioItem != null && isNeedPlayer) {
                            playAudioItem(audioItem);
                            setSelectedShowpiece(showpiece);
                        }
                    }

                } else {
                    // Items that are not displayable (allowDisplay other than 1) send the user to
                    // the VIP page instead of playing.
                    openVipPage();
                }
            }
        });

        binding.executePendingBindings();
    }

    @Override
    public void bindItemWithPayloads(DefaultViewHolder viewHolder, int dataPos, ViewDataBinding itemViewDataBinding, List payloads) {
        // 有payload时只刷新进度
        if (!StringUtils.isEmptyList(payloads)) {
            TravelItemActivityMuseumHallListSearchBinding binding = (TravelItemActivityMuseumHallListSearchBinding) itemViewDataBinding;
            MuseumShowpieceBean showpiece = viewModel.showpieces.get(dataPos);
            updateItemProgress(binding, showpiece);
        } else {
            // 完整绑定
            bindItem(viewHolder, dataPos, itemViewDataBinding);
        }
    }

    @Override
    public DefaultViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        DefaultViewHolder defaultViewHolder = super.createItemViewHolder(parent, viewType);
        // The binding is looked up on the new item view so the seek bar listener is attached once
        // per view holder, not on every bind.
        TravelItemActivityMuseumHallListSearchBinding binding = DataBindingUtil.getBinding(defaultViewHolder.itemView);
        binding.audioProgressBinding.seekBar.setEnableTouchProtection(true);
        binding.audioProgressBinding.seekBar.setSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeking happens only when the drag ends. The bar's target progress is
                        // multiplied by 1000, the same factor refreshProgressBar applies to
                        // totalTime against the timer value.
                        AudioControllerUtil.seekTo(mContext, ((AnimSeekBar) seekBar).getTargetProgress() * 1000);
                    }
                }
        );
        return defaultViewHolder;
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.tarvel.R.layout.travel_activity_museum_hall_list_search;
    }

    private void setupBlurBar() {
        View decorView = getWindow().getDecorView();
        // The window background is used to clear each blur frame before drawing, so transparent
        // parts of the root layout don't blur into garbage.
        Drawable windowBackground = decorView.getBackground();

        // 设置模糊效果
        contentBinding.layoutPlayer.blurView.setupWith(contentBinding.rootLayout)
                .setOverlayColor(Color.parseColor("#B3ffffff"))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);

        // 设置圆角
        contentBinding.layoutPlayer.blurView.setClipToOutline(true);
        contentBinding.layoutPlayer.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int cornerRadius = DensityUtil.dp2px(mContext, 10);
                // The outline extends one corner radius below the view, so only the top corners
                // appear rounded and the bottom edge stays flush with the screen.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + cornerRadius, cornerRadius);
            }
        });

        // An empty listener still consumes taps on the bar, so they don't fall through to the list
        // rows underneath.
        contentBinding.layoutPlayer.blurView.setOnClickListener(v -> {
            // 仅消费点击事件
        });
    }

    private void showLyricDialog(View view) {
        // The lyric dialog opens only when the playing audio belongs to this museum's group;
        // otherwise the tap does nothing.
        if (viewModel.isCurrentGroupPlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            AudioItem item = AudioControllerUtil.getPlayAudioItem();

            AudioLyricDialog audioLyricDialog = new AudioLyricDialog();

            Bundle b = new Bundle();
            b.putString("audioGroupId", item == null ? null : item.groupId);
            b.putParcelable("audioItem", item);
            audioLyricDialog.setArguments(b);
            audioLyricDialog.show(getSupportFragmentManager(), null);
        }
    }

    public void refreshMiniPlayer() {
        AudioItem item;
        String name;
        if (viewModel.isCurrentGroupPlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            item = AudioControllerUtil.getPlayAudioItem();

            // The album path is cached in the tag, so each timer tick reloads the image only when
            // the album actually changes. A missing album falls back to the default image only
            // once, when a previous album was shown.
            Object tag = contentBinding.layoutPlayer.ivAlbum.getTag();
            if (tag == null || !tag.equals(item.album)) {
                if (!TextUtils.isEmpty(item.album)) {
                    ImageViewAttrAdapter.loadImageCircle(contentBinding.layoutPlayer.ivAlbum, item.album, -1);
                    contentBinding.layoutPlayer.ivAlbum.setTag(item.album);
                } else {
                    if (tag != null) {
                        ImageViewAttrAdapter.loadImageCircle(contentBinding.layoutPlayer.ivAlbum, getDrawable(R.drawable.default_image), -1);
                        contentBinding.layoutPlayer.ivAlbum.setTag(null);
                    }
                }
            }
            contentBinding.layoutPlayer.ivPlay.setImageResource(AudioControllerUtil.isPlay() ? com.zalvarex.tarvel.R.mipmap.travel_icon_audio_stop_v2 : com.zalvarex.tarvel.R.mipmap.travel_icon_audio_play_v2);
            // 有歌词
            if (lyricViewModel.hasLyrics(item.groupId, item.id) &&
                    (AudioControllerUtil.isPause() || AudioControllerUtil.isPlay())) {
                name = lyricViewModel.getLineText(item.groupId, item.id, item.voiceId, AudioControllerUtil.getPlayTimeMillisecond());
                if (TextUtils.isEmpty(name)) {
                    name = item.name;
                }
            } else {
                name = item.name;
            }
        } else {
            contentBinding.layoutPlayer.ivPlay.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_play_v2);
            ImageViewAttrAdapter.loadImageCircle(contentBinding.layoutPlayer.ivAlbum, getDrawable(R.drawable.default_image), -1);
            contentBinding.layoutPlayer.ivAlbum.setTag(null);
            // When another group or nothing is playing, the bar resets to the play icon, the
            // default image and a fixed label.
            name = "语音讲解";
        }

        // The text is set only when it differs, so the frequent timer-driven calls don't keep
        // resetting the text view.
        if (name != null && !contentBinding.layoutPlayer.tvAudioName.getText().toString().equals(name)) {
            contentBinding.layoutPlayer.tvAudioName.setText(name);
        }

        // The name scrolls as a marquee only while playing and is cut with an ellipsis otherwise.
        if (AudioControllerUtil.isPlay()) {
            contentBinding.layoutPlayer.tvAudioName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            contentBinding.layoutPlayer.tvAudioName.setEllipsize(TextUtils.TruncateAt.END);
        }
        refreshProgressBar();
    }

    public void animateBarVisibility(boolean visible) {
        // The previous animation is cancelled first. Its end listener then runs, so a cancelled
        // hide can set the bar to GONE; that happens before the VISIBLE call below, so showing
        // still wins.
        if (barAnimatorSet != null) {
            barAnimatorSet.cancel();
        }

        this.barAnimatorSet = new AnimatorSet();

        // Both directions start from the current translation, so reversing partway continues
        // smoothly. Hiding slides the bar 52dp down and showing slides it back to 0.
        ValueAnimator valueAnimator = visible ? ValueAnimator.ofFloat(contentBinding.layoutPlayer.blurView.getTranslationY(), 0f)
                : ValueAnimator.ofFloat(contentBinding.layoutPlayer.blurView.getTranslationY(), DensityUtil.dp2px(mContext, 52));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                contentBinding.layoutPlayer.blurView.setTranslationY(animatedValue);
                // The blur view is invalidated on each step so the blurred content is redrawn at
                // the new position.
                contentBinding.layoutPlayer.blurView.invalidate();
            }
        });

        barAnimatorSet = new AnimatorSet();
        barAnimatorSet.setDuration(300);
        barAnimatorSet.play(valueAnimator);
        if (visible) {
            // The bar must be visible before the slide-in starts; when hiding, it becomes GONE
            // only after the slide finishes.
            contentBinding.layoutPlayer.blurView.setVisibility(android.view.View.VISIBLE);
        }

        barAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!visible) {
                    contentBinding.layoutPlayer.blurView.setVisibility(android.view.View.GONE);
                } else {
                    contentBinding.layoutPlayer.blurView.invalidate();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        barAnimatorSet.start();
    }

    public void updateItemProgress(TravelItemActivityMuseumHallListSearchBinding binding, MuseumShowpieceBean showpiece) {
        // The seek bar max is the item's totalTime and its progress is the play time, so both
        // labels are formatted in the same minutes:seconds units.
        int playTime = AudioControllerUtil.getPlayTime();
        int totalTime = AudioControllerUtil.getPlayAudioItem().totalTime;
        binding.audioProgressBinding.seekBar.setMax(totalTime);
        binding.audioProgressBinding.seekBar.setProgressImmediately(playTime);
        binding.audioProgressBinding.tvCurrentTime.setText(DateUtils.formatMinutesSeconds(playTime));
        binding.audioProgressBinding.tvTotalTime.setText(DateUtils.formatMinutesSeconds(totalTime));
    }

    private void onUserChanged(Object objectResponse) {
        // Only a user who now passes isVip2 causes access and favourites to be recomputed and
        // every row to be rebound.
        if (ServiceHelper.isVip2()) {
            viewModel.updateAllowDisplay(viewModel.showpieces);
            viewModel.updateFavorite(viewModel.museumId, true);
            notifyDataChanged();
        }
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Depends on viewModel having already been created in initView.
        viewModel.museumId = intent.getStringExtra("museumId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Together these flags draw the layout under a transparent status bar with dark icons; the
        // viewStatusBar spacer sized in initView keeps the content below the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);

    }

    @Override
    public void initListener() {
        super.initListener();
        contentBinding.layoutSearch.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否为搜索操作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = contentBinding.layoutSearch.etSearch.getText().toString();
                    if (keyword.trim().length() > 0) {
                        // 执行搜索
                        searchKeyword(keyword.trim());
                        KeyboardUtils.hideKeyboard(contentBinding.layoutSearch.etSearch);
                    } else {
                        showToast("请输入搜索的内容");
                    }
                }
                return false;
            }
        });

        contentBinding.layoutSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = contentBinding.layoutSearch.etSearch.getText().toString();
                // Every change that leaves non-blank text starts a new search; clearing the box
                // keeps the previous results.
                if (keyword.trim().length() > 0) {
                    // 执行搜索
                    searchKeyword(keyword.trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Focus and the keyboard are requested after a short delay so the window is ready to
        // accept input when the screen opens.
        contentBinding.layoutSearch.etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentBinding.layoutSearch.etSearch.requestFocus();
                KeyboardUtils.showKeyboard(contentBinding.layoutSearch.etSearch);
            }
        }, 500);


        // Maps the view model's load status to the screen: success rebinds the list, while error
        // and no-data also bring the keyboard back for a new query.
        viewModel.loadState.observe(this, new Observer<BaseViewModel.LoadStatus>() {
            @Override
            public void onChanged(BaseViewModel.LoadStatus loadStatus) {
                if (loadStatus == BaseViewModel.LoadStatus.refreshSuccess) {
                    showSuccess();
                    notifyDataChanged();
                } else if (loadStatus == BaseViewModel.LoadStatus.refreshError) {
                    showErrorView();
                    KeyboardUtils.showKeyboard(contentBinding.layoutSearch.etSearch);
                } else if (loadStatus == BaseViewModel.LoadStatus.noData) {
                    showNoDataView();
                    KeyboardUtils.showKeyboard(contentBinding.layoutSearch.etSearch);

                } else if (loadStatus == BaseViewModel.LoadStatus.loading) {
                    showLoadingView();
                }
            }
        });

        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, objectResponse -> {
            // After a VIP purchase, access is recomputed only if the museum is now unlocked.
            if (viewModel.isAllowedDisplay(viewModel.museumId)) {
                viewModel.updateAllowDisplay(viewModel.showpieces);
                // 若用户开通会员，刷新展品权限
                viewModel.updateFavorite(viewModel.museumId, true);
                notifyDataChanged();
            }

        });

        // 订阅User变化的消息，处理会员状态
        ServiceRouter.getInstance().getUserService().observerUser(this, new Observer<Object>() {
            @Override
            public void onChanged(Object objectResponse) {
                onUserChanged(objectResponse);
            }
        });

        contentBinding.layoutPlayer.ivLyric.setOnClickListener(v -> {
            showLyricDialog(v);
        });

        contentBinding.layoutPlayer.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play button on the mini player delegates to the view model's play-all,
                // rather than toggling one item here.
                viewModel.playAll(mContext);
            }
        });

        // 音频播放事件监听
        AudioService.ldVoiceState.observe(this, state -> onVoiceStateChanged(state));
        AudioService.ldPlayAudio.observe(this, item -> onPlayAudioChanged(item));
        AudioService.ldTimer.observe(this, time -> onTimerChanged(time));

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        contentBinding = (TravelActivityMuseumHallListSearchBinding) getViewDataBinding();
        setupBlurBar();
        // The base title bar is hidden because the layout has its own search bar, and the spacer
        // takes the status bar height.
        titleBinding.rlTitle.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext));
        contentBinding.viewStatusBar.setLayoutParams(layoutParams);
        contentBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Footer or header positions outside the data range get no extra spacing.
                if (pos == RecyclerView.NO_POSITION || pos >= getDataCount()) {
                    return;
                }
                MuseumShowpieceBean showpiece = viewModel.showpieces.get(pos);
                MuseumShowpieceBean nextShowpiece = pos == viewModel.showpieces.size() - 1 ? null : viewModel.showpieces.get(pos + 1);
                // A 20dp gap is added after the last card of each hall group, separating groups
                // whose rounded cards bindItem draws.
                if (nextShowpiece == null || !nextShowpiece.parent.equals(showpiece.parent)) {
                    outRect.bottom = DensityUtil.dp2px(mContext, 20);
                }
            }
        });

        viewModel = getViewModel(MuseumHallListSearchVM.class);
        lyricViewModel = getViewModel(AudioPlayerLyricVM.class);
    }

    public void refreshPlayingPosition() {
        // The position is bounds-checked because the result list can shrink, for example when a
        // new search clears it, while the tracked position is still set.
        if (playingPosition >= 0 && playingPosition < getDataCount()) {
            notifyItemChangedWithPayload(playingPosition, true);
        }
    }

    public void refreshProgressBar() {
        AudioTime audioTimer = AudioService.ldTimer.getValue();
        AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
        boolean flag = viewModel.isCurrentGroupPlaying();
        boolean isPlay = AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();
        // The bar is reset to empty when there is no timer value or item, when another group is
        // playing, or when playback is neither playing nor paused.
        if (audioTimer == null || audioItem == null || !flag || !isPlay) {
            contentBinding.layoutPlayer.progressView.setProgress(100, 0);
            return;
        }

        // totalTime is multiplied by 1000 to match the timer value's units, giving the bar's
        // maximum.
        contentBinding.layoutPlayer.progressView.setProgress(audioItem.totalTime * 1000, (int) audioTimer.time);
    }

    private void onVoiceStateChanged(AudioState state) {
        // Full rebinds happen only on a real transition. Example: while playing this group with a
        // previous state of null or false, the state becomes true and the list refreshes once;
        // later play events with true do nothing.
        if (AudioControllerUtil.isPlay()) {
            if (viewModel.isCurrentGroupPlaying() && (lastPlayingState == null || !lastPlayingState)) {
                lastPlayingState = true;
                notifyDataChanged();
            }
        } else if (state == AudioState.STATE_PAUSE && (lastPlayingState == null || !lastPlayingState)) {
            lastPlayingState = true;
            notifyDataChanged();
        } else if (lastPlayingState == null || lastPlayingState) {
            lastPlayingState = false;
            notifyDataChanged();
        }

        // The floating audio window is hidden when another group's audio is not playing here,
        // leaving the mini player as the only control.
        if (!viewModel.isCurrentGroupPlaying()) {
            AudioFloatingViewController.getInstance().hideFloating(true);
        }

        refreshMiniPlayer();
    }


    private void onPlayAudioChanged(AudioItem audioItem) {
        // Item changes from other groups are ignored, so the bar and lyrics only ever show this
        // museum's audio.
        if (!viewModel.isCurrentGroupPlaying()) {
            return;
        }

        if (audioItem != null) {
            lyricViewModel.loadLyrics(AudioControllerUtil.getPlayGroupId(), audioItem);
        }
        refreshMiniPlayer();
        if (AudioControllerUtil.getPlayAudioItem() != null) {
            // The bar slides in only once an item is actually available.
            animateBarVisibility(true);
        }
    }

    private void onTimerChanged(AudioTime audioTime) {
        if (!viewModel.isCurrentGroupPlaying()) {
            return;
        }
        // On each tick only the playing row gets a payload update, and the mini player and
        // progress bar are refreshed.
        refreshPlayingPosition();
        refreshMiniPlayer();
        refreshProgressBar();
    }

    public void searchKeyword(String keyword) {
        // Old results are cleared and the list is rebound before the new search, so stale rows
        // don't show while the loading state runs.
        if (viewModel.showpieces != null) {
            viewModel.showpieces.clear();
        }

        if (viewModel.hallMap != null) {
            viewModel.hallMap.clear();
        }
        notifyDataChanged();
        viewModel.searchShowpieces(keyword.trim());
    }


    private void setSelectedShowpiece(MuseumShowpieceBean showpiece) {
        if (showpiece == null) {
            return;
        }
        // The chosen showpiece is stored in the view model and also set as the RESULT_OK extra
        // "showpiece", so the caller receives the last one played when this screen closes.
        viewModel.currentShowpiece = showpiece;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("showpiece", showpiece);
        setResult(Activity.RESULT_OK, resultIntent);
    }

    public void playAudioItem(AudioItem audioItem) {
        if (audioItem == null) {
            return;
        }

        // The lyric dialog, which handles playback, opens only for items allowed to play or for
        // VIP users; otherwise the tap does nothing here.
        if (audioItem.isAllowPlayer || ServiceHelper.isVip2()) { // 允许播放的条目或VIP用户才能播放语音讲解
            AudioLyricDialog audioLyricDialog = new AudioLyricDialog();
            Bundle b = new Bundle();
            b.putString("audioGroupId", audioItem.groupId);
            b.putParcelable("audioItem", audioItem);
            audioLyricDialog.setArguments(b);
            audioLyricDialog.show(getSupportFragmentManager(), null);
        }

    }


    public void openVipPage() {
        ServiceRouter.getInstance().getVipService().jumpVipDialog(viewModel.museumId, "museum", true);
    }

    @Override
    public void onFloatingAddListener(String m) {
        // Floating listener registration is passed to the shared helper with this activity as
        // host.
        FloatingListenerHelper.dispatchAddListener(this, m);
    }

    @Override
    public boolean onFloatingAttachShowing(String m) {
        // 仅处理音频悬浮窗的可见性
        if (!"floating_audio".equals(m)) {
            // This check controls only the audio floating window.
            return true; // 其他悬浮窗默认显示
        }
        if (!AudioFloatingViewController.getInstance().isAudioActive()) {
            return false;
        }
        // 当前分组正在播放时隐藏
        return !viewModel.isCurrentGroupPlaying();
    }
}
