/*
 * Shows a draggable bottom sheet that lists the exhibits of one scenic group and plays their
 * audio, with a mini player panel at the bottom. createContentView reads the arguments into
 * ScenicLevel2VM, builds the list and panel and subscribes to view-model and audio-service live
 * data, and onViewCreated then starts the detail load. Load results flow through resultData into
 * handleLoadState, which switches the LoadSir state shown over the list. Playback events from
 * AudioService (state, current item, timer ticks) refresh the rows, the panel's album, play icon,
 * lyric line and progress. These handlers only act while the view model reports that this scenic
 * type is playing.
 */
package com.zalvarex.travel.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.dialog.BaseBottomDragFragment;
import com.base.library.util.DateUtils;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.base.library.widget.TintImageView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.tarvel.databinding.TravelDialogScenicSubBinding;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicSubBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.bean.ScenicExhibitBean;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;
import com.zalvarex.travel.viewModel.ScenicLevel2VM;

import app.ui.DensityUtil;

import java.util.List;
import java.util.Map;

@UnstableApi
public class ScenicSubDialogFragment extends BaseBottomDragFragment {

    /**
     * Holds the exhibit list, group keys and playing checks that every handler here reads; it is
     * filled from the arguments in createContentView before any listener is bound.
     */
    public ScenicLevel2VM viewModel;
    public AudioPlayerLyricVM lyricViewModel;
    public TravelDialogScenicSubBinding binding;


    /**
     * Wraps binding.rvData, so its loading, empty and error layouts replace the list in place; its
     * reload callback reruns loadScenicData.
     */
    public LoadService loadService;

    /**
     * Only the latest panel animation is kept, so a new one can cancel the previous one and
     * onDestroyView can stop it.
     */
    public AnimatorSet animatorSet;

    /**
     * Syncs the mini player with the current AudioItem, or resets it to the default image, the
     * play icon and an empty lyric when this scenic type is not playing. It always ends with
     * updateProgress.
     */
    public void updatePlayerView() {
        String lyric = null;
        if (viewModel.isScenicTypePlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
            Object tag = binding.layoutAudioControl.ivAlbum.getTag();
            // The album URL is cached in the view tag, so a timer tick for the same item does not
            // reload the image.
            if (tag == null || !tag.equals(playAudioItem.album)) {  //避免重复加载图片
                if (!TextUtils.isEmpty(playAudioItem.album)) {
                    ImageViewAttrAdapter.loadImageCircle(binding.layoutAudioControl.ivAlbum, playAudioItem.album, -1);
                    binding.layoutAudioControl.ivAlbum.setTag(playAudioItem.album);
                } else {
                    // With no album URL, the default image is loaded only if a URL was shown
                    // before; a null tag already means the default is displayed.
                    if (tag != null) {
                        ImageViewAttrAdapter.loadImageCircle(binding.layoutAudioControl.ivAlbum, getActivity().getDrawable(R.drawable.default_image), -1);
                        binding.layoutAudioControl.ivAlbum.setTag(null);
                    }
                }

            }

            if (AudioControllerUtil.isPlay()) {
                binding.layoutAudioControl.ivPlay.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_stop_v2);
            } else {
                binding.layoutAudioControl.ivPlay.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_play_v2);
            }
            // A lyric line is looked up only while the player is paused or playing, because
            // getLineText needs a valid play time. An empty line falls back to the item name.
            if (lyricViewModel.hasLyrics(playAudioItem.groupId, playAudioItem.id) && (AudioControllerUtil.isPause() || AudioControllerUtil.isPlay())) {
                lyric = lyricViewModel.getLineText(playAudioItem.groupId, playAudioItem.id, playAudioItem.voiceId, AudioControllerUtil.getPlayTimeMillisecond());
                if (TextUtils.isEmpty(lyric)) {
                    lyric = playAudioItem.name;
                }
            } else {
                lyric = playAudioItem.name;
            }

        } else {
            binding.layoutAudioControl.ivPlay.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_play_v2);
            ImageViewAttrAdapter.loadImageCircle(binding.layoutAudioControl.ivAlbum, getActivity().getDrawable(R.drawable.default_image), -1);
            binding.layoutAudioControl.ivAlbum.setTag(null);
            lyric = "";

        }
        // A null lyric keeps the previous text. Comparing first avoids resetting the TextView, and
        // its marquee, on every tick.
        if (lyric != null) {
            if (!binding.layoutAudioControl.tvLyric.getText().toString().equals(lyric)) {
                binding.layoutAudioControl.tvLyric.setText(lyric);
            }
        }
        // The lyric scrolls as a marquee only while playing; when paused or stopped it is cut with
        // an ellipsis.
        if (AudioControllerUtil.isPlay()) {
            binding.layoutAudioControl.tvLyric.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            binding.layoutAudioControl.tvLyric.setEllipsize(TextUtils.TruncateAt.END);
        }
        updateProgress();
    }


    /**
     * Returns groupKey, which createContentView reads from the "scenicId" argument, not
     * viewModel.scenicId. Returns null before the view model exists.
     */
    public String getScenicId() {
        if (viewModel == null) return null;
        return viewModel.groupKey;
    }

    /**
     * Every subscription uses this fragment as the lifecycle owner, so callbacks stop when the
     * fragment is destroyed. It must run after binding and viewModel are set.
     */
    public void bindListeners() {
        viewModel.resultData.observe(this, loadStatus -> handleLoadState(loadStatus));
        binding.layoutAudioControl.ivLyric.setOnClickListener(view -> showLyricDialog(view));
        binding.layoutAudioControl.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The play button only asks the view model to connect to the audio service with
                // the activity; playback changes come back through the AudioService live data
                // observed below.
                viewModel.connectService(getActivity());

            }
        });
        // The bus map is keyed by the root scenic id. Only a true entry for this id marks VIP and
        // redraws the rows; a false or missing entry is ignored.
        LiveDataBus.getInstance().observe("BUS_SCEBIC_VIP_OPEN", this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> map) {
                if (map.get(viewModel.scenicId) != null) {
                    if (map.get(viewModel.scenicId)) {
                        viewModel.setVipFlag(viewModel.scenicId, true);
                        refreshList();
                    }
                }
            }
        });
        AudioService.ldVoiceState.observe(this, (Observer<AudioState>) audioState -> {
            onVoiceStateChanged(audioState);
        });
        AudioService.ldPlayAudio.observe(this, (Observer<AudioItem>) audioItem -> {
            onPlayAudioChanged(audioItem);
        });
        AudioService.ldTimer.observe(this, (Observer<AudioTime>) audioTime -> onTimerTick(audioTime));
    }


    /**
     * Tri-state record of the last list redraw: null before any state event, true after a playing
     * or first pause redraw, false after a stopped redraw. It lets the list be rebuilt only when
     * the state flips.
     */
    public Boolean lastPlayingState;

    /**
     * While audio plays, the list is redrawn only if a level-2 or automatic group is the source.
     * Playing from another source returns without touching the panel. A pause with the flag not
     * true sets it to true, redraws and returns. A pause with the flag already true falls through
     * to the second check, which sets it to false. Any other non-playing state redraws once when
     * the flag is not already false. Example: play, then pause, then pause gives the flag true,
     * false, true, with a redraw on the second and third events.
     */
    public final void onVoiceStateChanged(AudioState state) {
        if (AudioControllerUtil.isPlay()) {
            if (viewModel.isLevel2GroupPlaying() || viewModel.isAutomaticGroupPlaying()) {
                if (lastPlayingState != null && lastPlayingState) {

                } else {
                    lastPlayingState = true;
                    refreshList();
                }
            } else {
                return;
            }
        } else {
            if (state == AudioState.STATE_PAUSE) {
                if (lastPlayingState != null && lastPlayingState) {

                } else {
                    lastPlayingState = true;
                    refreshList();
                    updatePlayerView();
                    return;
                }
            }
            if (lastPlayingState != null && !lastPlayingState) {

            } else {
                lastPlayingState = false;
                refreshList();
            }
        }
        updatePlayerView();

    }


    /**
     * Rebinds every row, which also recomputes playingPosition and the play icons. It does nothing
     * before the adapter is attached.
     */
    public void refreshList() {
        if (binding.rvData.getAdapter() != null) {
            binding.rvData.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Passes a non-null payload, so the payload overload of onBindViewHolder refreshes only the
     * progress views and the row's other views and animation are not rebound. The bounds check
     * covers the -1 sentinel and a list that has shrunk.
     */
    public void refreshPlayingItem() {
        if (binding.rvData.getAdapter() != null) {
            AudioAdapter audioAdapter = (AudioAdapter) binding.rvData.getAdapter();
            if (audioAdapter.playingPosition >= 0 && audioAdapter.playingPosition < audioAdapter.getItemCount()) {
                audioAdapter.notifyItemChanged(audioAdapter.playingPosition, true);
            }

        }
    }


    /**
     * Rows come from viewModel.exhibitList by position. Each row is bound by the full
     * onBindViewHolder, or only through bindProgress when a payload is present.
     */
    public class AudioAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

        /**
         * Index of the row last bound as playing or paused, or -1. It is reset when that same row
         * is rebound as idle or has no voice.
         */
        public int playingPosition = -1;

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TravelItemDialogScenicSubBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), com.zalvarex.tarvel.R.layout.travel_item_dialog_scenic_sub, parent, false);
            DefaultViewHolder defaultViewHolder = new DefaultViewHolder(viewBinding.getRoot());
            // The seek bar works in seconds, as bindProgress sets it from getPlayTime and
            // totalTime. Only the drag release seeks, scaled to milliseconds; a target of 75 seeks
            // to 75000.
            viewBinding.layoutAudioProgress.seekBar.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int value = viewBinding.layoutAudioProgress.seekBar.getTargetProgress();
                    AudioControllerUtil.seekTo(getActivity(), value * 1000);
                }
            });
            return defaultViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            TravelItemDialogScenicSubBinding viewBinding = DataBindingUtil.getBinding(holder.itemView);
            // The exhibit is set on the data binding and several views are also set by hand;
            // executePendingBindings applies the binding at once so the row is current before the
            // next frame.
            ScenicExhibitBean exhibitBean = viewModel.exhibitList.get(position);
            viewBinding.setScenicExhibit(exhibitBean);
            viewBinding.tvTitle.setText(String.format("", position + 1, exhibitBean.name));
            String timeString = exhibitBean.getTimer();
            if (timeString != null) {
                viewBinding.tvTimer.setText(timeString);
                viewBinding.tvTimer.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvTimer.setVisibility(View.GONE);
            }
            // An exhibit without a voice key has no player, progress or timer, and it cannot stay
            // the playing row.
            if (TextUtils.isEmpty(exhibitBean.voiceObjectKey)) {
                viewBinding.ivAudioPlay.setVisibility(View.GONE);
                viewBinding.ivPlayer.setVisibility(View.GONE);
                if (playingPosition == position) {
                    playingPosition = -1;
                }
                viewBinding.layoutAudioProgress.getRoot().setVisibility(View.GONE);
                viewBinding.tvTimer.setVisibility(View.GONE);
            } else {
                viewBinding.ivPlayer.setVisibility(View.VISIBLE);
                // The extra play badge shows only when the view model cannot experience all and
                // this exhibit's allowExperience is 0.
                viewBinding.ivAudioPlay.setVisibility(!viewModel.canExperienceAll() && exhibitBean.allowExperience == 0 ? View.VISIBLE : View.GONE);
                // Paused counts only if playback has not ended, so a finished track shows as idle
                // rather than paused.
                boolean isPause = AudioControllerUtil.isPause() && !AudioControllerUtil.isEnd();
                if (viewModel.isLevel2ItemPlaying(exhibitBean.innerId) && (AudioControllerUtil.isPlay() || isPause)) {
                    AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
                    if (AudioControllerUtil.isPlay()) {
                        playingPosition = position;
                        // The item animation starts only when it is not already running, so
                        // repeated rebinds do not restart it. It also needs the current item to
                        // have isAllowPlayer set.
                        if (!viewBinding.ivPlayer.isAnimating() && audioItem != null && audioItem.isAllowPlayer) {
                            viewBinding.ivPlayer.setAnimation("travel_audio_item_player.json");
                            viewBinding.ivPlayer.playAnimation();
                        }
                        viewBinding.tvTimer.setVisibility(View.GONE);
                        viewBinding.layoutAudioProgress.getRoot().setVisibility(View.VISIBLE);
                        bindProgress(viewBinding);
                    } else {
                        if (isPause) {
                            playingPosition = position;
                            viewBinding.ivPlayer.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_player_list_play);
                            viewBinding.tvTimer.setVisibility(View.GONE);
                            viewBinding.layoutAudioProgress.getRoot().setVisibility(View.VISIBLE);
                            bindProgress(viewBinding);
                        } else {
                            viewBinding.ivPlayer.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_player_list_play);
                            viewBinding.tvTimer.setVisibility(View.VISIBLE);
                            viewBinding.layoutAudioProgress.getRoot().setVisibility(View.GONE);
                            if (playingPosition == position) {
                                playingPosition = -1;
                            }
                        }

                    }

                } else {
                    viewBinding.ivPlayer.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_player_list_play);
                    viewBinding.tvTimer.setVisibility(View.VISIBLE);
                    viewBinding.layoutAudioProgress.getRoot().setVisibility(View.GONE);
                    if (playingPosition == position) {
                        playingPosition = -1;
                    }
                }
                viewBinding.executePendingBindings();
            }

            // A row tap opens the lyric dialog only when playSpot reports true for that exhibit.
            // The double-click guard keeps quick taps from starting playback twice.
            holder.itemView.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View view) {
                    if (viewModel.playSpot(getActivity(), exhibitBean)) {
                        viewModel.showLyricDialog(getChildFragmentManager(), exhibitBean);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is still null, before the first load.
            return viewModel.exhibitList == null ? 0 : viewModel.exhibitList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Payloads come from refreshPlayingItem; an empty list falls back to the default
            // implementation, which calls the two-argument onBindViewHolder.
            if (!StringUtils.isEmptyList(payloads)) {
                TravelItemDialogScenicSubBinding viewBinding = DataBindingUtil.getBinding(holder.itemView);
                bindProgress(viewBinding);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        /**
         * Expects a current play item, since it reads totalTime directly. The seek bar max and
         * both labels use seconds; for example 95 is formatted by DateUtils as minutes and
         * seconds.
         */
        public void bindProgress(TravelItemDialogScenicSubBinding itemBinding) {
            int timeValue = AudioControllerUtil.getPlayTime();
            int maxTotalTime = AudioControllerUtil.getPlayAudioItem().totalTime;
            itemBinding.layoutAudioProgress.seekBar.setMax(maxTotalTime);
            itemBinding.layoutAudioProgress.seekBar.setProgressImmediately(timeValue);
            itemBinding.layoutAudioProgress.tvCurrentTime.setText(DateUtils.formatMinutesSeconds(timeValue));
            itemBinding.layoutAudioProgress.tvTotalTime.setText(DateUtils.formatMinutesSeconds(maxTotalTime));
        }
    }

    /**
     * The panel bar's max is totalTime scaled by 1000, and audioTime.time is read on that scale.
     * Example: totalTime 180 gives a max of 180000, and a time of 45000 fills a quarter. Without a
     * tick, an item, this scenic type or an active player, it shows 0 of 100.
     */
    public void updateProgress() {
        AudioTime audioTime = AudioService.ldTimer.getValue();
        AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
        boolean isTTSGroup = viewModel.isScenicTypePlaying();
        boolean isActive = AudioControllerUtil.isPlay() || AudioControllerUtil.isPause();
        if (audioTime != null && audioItem != null && isTTSGroup && isActive) {
            binding.layoutAudioControl.progressView.setProgress(audioItem.totalTime * 1000, (int) audioTime.time);
        } else {
            binding.layoutAudioControl.progressView.setProgress(100, 0);
        }

    }

    /**
     * On a new play item from this scenic type, the panel is synced and slid in, lyrics are
     * fetched for the effective group, and all rows are redrawn so the playing marker moves.
     */
    private void onPlayAudioChanged(AudioItem audioItem) {
        if (viewModel.isScenicTypePlaying()) {
            updatePlayerView();
        } else {
            return;
        }
        if (viewModel.isScenicTypePlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            animatePanel(true);
        }
        if (audioItem != null) {
            lyricViewModel.loadLyrics(viewModel.getEffectiveGroupId(), audioItem);
        }
        refreshList();
    }

    /**
     * Runs on every timer tick but only for this scenic type. It updates the playing row's
     * progress, then the panel.
     */
    private void onTimerTick(AudioTime audioTime) {
        if (viewModel.isScenicTypePlaying()) {
            refreshPlayingItem();
            updatePlayerView();
            updateProgress();
        } else {
            return;
        }
    }

    private void loadScenicData() {
        viewModel.loadScenicDetail(viewModel.groupKey);
    }

    /**
     * The animation starts from the panel's current translationY, so cutting off a running slide
     * continues from where it stopped. It ends at 0 to show the panel or at 52dp to hide it.
     */
    private void animatePanel(boolean show) {
        // Cancelling notifies the old set's end listener, so a cancelled hide can set the panel
        // GONE. The show branch below sets it VISIBLE again, after this cancel.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofFloat(binding.layoutAudioControl.blurView.getTranslationY(),
                show ? 0f : DensityUtil.dpToPx(getActivity(), 52));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                binding.layoutAudioControl.blurView.setTranslationY((Float) animation.getAnimatedValue());
                binding.layoutAudioControl.blurView.invalidate();
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(animator);
        if (show) {
            binding.layoutAudioControl.blurView.setVisibility(View.VISIBLE);
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is hidden only after the slide-out finishes, so it stays visible while
                // it moves.
                if (!show) {
                    binding.layoutAudioControl.blurView.setVisibility(View.GONE);
                } else {
                    binding.layoutAudioControl.blurView.invalidate();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * The panel blurs binding.blurTarget behind it with a translucent white overlay.
     */
    private void setupBlurPanel() {
        binding.layoutAudioControl.blurView.setupWith(binding.blurTarget)
                .setOverlayColor(Color.parseColor("#B3ffffff")) // 设置模糊颜色
                .setBlurRadius(20);
        //圆角
        binding.layoutAudioControl.blurView.setClipToOutline(true);
        binding.layoutAudioControl.blurView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is extended by one corner radius below the view, so only the top
                // corners appear rounded; the bottom ones fall outside and are clipped.
                int cornerRadius = DensityUtil.dpToPx(getActivity(), 10);
                outline.setRoundRect(0, 0,
                        view.getWidth(),
                        view.getHeight() + cornerRadius,
                        cornerRadius);
            }
        });
        // An empty click listener makes the panel consume taps, so they do not reach the list
        // beneath it.
        binding.layoutAudioControl.blurView.setOnClickListener(v -> {
        });
    }

    /**
     * Looks up the exhibit with a matching innerId in scenicDetail's spot list and scrolls it to
     * the top of the list, with a zero offset. It returns at the first match, and does nothing for
     * a null id or an empty list.
     */
    public void scrollToPlayingSpot(String innerId) {
        if (viewModel.scenicDetail != null && !StringUtils.isEmptyList(viewModel.scenicDetail.scenicInnerSpotsResList)) {
            if (innerId == null) return;
            List<ScenicExhibitBean> exhibitList = viewModel.scenicDetail.scenicInnerSpotsResList;
            for (ScenicExhibitBean exhibitBean : exhibitList) {
                if (exhibitBean.innerId.equals(innerId)) {
                    int position = exhibitList.indexOf(exhibitBean);
                    if (position != -1) {
                        // 根据需要使用 LayoutManager 的方法滚动到特定位置
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvData.getLayoutManager();
                        if (layoutManager != null) {
                            // 将元素定位在 RecyclerView 的顶部
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        } else {
                            binding.rvData.scrollToPosition(position);
                        }
                    }
                    return; // 找到匹配项后退出循环
                }
            }
        }
    }

    /**
     * Each state view is shown at once (delay 0), with 50dp top padding so it sits below the
     * sheet's top edge.
     */
    public void showLoading() {
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setPadding(0, DensityUtil.dpToPx(getActivity(), 50), 0, 0);
            }
        });

    }

    public void showEmpty() {
        LoadServiceUtils.showDelayedWithTransport(loadService, EmptyCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setPadding(0, DensityUtil.dpToPx(getActivity(), 50), 0, 0);
            }
        });
    }

    public void showError() {
        LoadServiceUtils.showDelayedWithTransport(loadService, NetworkCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setPadding(0, DensityUtil.dpToPx(getActivity(), 50), 0, 0);
            }
        });
    }

    public void showContent() {
        LoadServiceUtils.showSuccessDelayed(loadService, 0);
    }

    /**
     * On either success state the content comes back and the rows are redrawn. The title is
     * replaced only by a non-empty loaded name, so the name from the arguments stays otherwise. If
     * the parent is playing, the list jumps to the current item's id.
     */
    private void handleLoadState(BaseViewModel.LoadStatus loadStatus) {
        switch (loadStatus) {
            case loading -> {
                showLoading();
            }
            case refreshSuccess, loadMoreSuccess -> {
                showContent();
                refreshList();
                if (viewModel.scenicDetail != null && !TextUtils.isEmpty(viewModel.scenicDetail.scenicName)) {
                    binding.tvTitle.setText(viewModel.scenicDetail.scenicName);
                }
                if (viewModel.isPlayingParent() && AudioControllerUtil.isPlay()) {
                    String id = AudioControllerUtil.getPlayAudioItem().id;
                    scrollToPlayingSpot(id);
                }
            }
            case noData -> {
                showEmpty();
            }
            case error -> {
                showError();
            }

        }
    }

    /**
     * The collapsed sheet shows half the screen; on a 2400px-tall screen the offset is 1200.
     */
    @Override
    public int computeCollapsedOffset() {
        return DensityUtil.getScreenHeight(getActivity()) / 2;
    }

    /**
     * Static entry used by the LoadSir reload callback; it starts the detail load again.
     */
    public static void reload(ScenicSubDialogFragment fragment) {
        fragment.loadScenicData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts here, after createContentView has bound resultData, so the first loading
        // status is observed.
        loadScenicData();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // groupKey must be set before onViewCreated calls loadScenicData, which loads by it. The
        // "isAutoPage" argument, defaulting to false, is stored as hasLoaded.
        viewModel = getViewModel(ScenicLevel2VM.class);
        lyricViewModel = getViewModel(AudioPlayerLyricVM.class);
        viewModel.scenicId = getArguments().getString("rootParentId");
        viewModel.groupKey = getArguments().getString("scenicId");
        viewModel.hasLoaded  = getArguments().getBoolean("isAutoPage",false);
        String scenicName = getArguments().getString("scenicName");
        binding = DataBindingUtil.inflate(
                inflater, com.zalvarex.tarvel.R.layout.travel_dialog_scenic_sub, container, false);
        if (!TextUtils.isEmpty(scenicName)) {
            binding.tvTitle.setText(scenicName);
        }
        loadService = LoadSir.getDefault().register(binding.rvData, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reload(ScenicSubDialogFragment.this);
            }
        });
        // Starts on the content state, so the list is visible until the first status arrives.
        loadService.showSuccess();
        TintImageView closeButton = binding.btnClose;
        closeButton.setOnClickListener(view -> onCloseClick(view));
        binding.rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvData.addItemDecoration(new DivisionItemDecoration(getResources().getColor(com.base.library.R.color.transparent),
                DensityUtil.dpToPx(getActivity(), 10), (int) getResources().getDimension(com.base.library.R.dimen.default_margin), (int) getResources().getDimension(com.base.library.R.dimen.default_margin)));
        AudioAdapter audioAdapter = new AudioAdapter();
        binding.rvData.setAdapter(audioAdapter);
        setupBlurPanel();
        bindListeners();
        // Only the title area starts a drag of the sheet, so vertical scrolling in the list stays
        // with the RecyclerView.
        setupDragTouch(binding.layoutTitle);
        return binding.getRoot();
    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Reports the "isAutoPage" argument stored in hasLoaded, or false before the view model
     * exists.
     */
    public boolean isAutoPage() {
        if (viewModel == null) return false;

        return viewModel.hasLoaded;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before cancelling so the end callback does not change blurView
        // after the view is destroyed.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }

    }

    /**
     * Opens the lyric dialog for the current item, passing its group id and the item itself. It
     * does nothing unless this scenic type is playing.
     */
    private void showLyricDialog(View view) {
        if (viewModel.isScenicTypePlaying() && AudioControllerUtil.getPlayAudioItem() != null) {
            AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
            AudioLyricDialog audioPlayerDialog = new AudioLyricDialog();
            Bundle bundle = new Bundle();
            bundle.putString("audioGroupId", audioItem == null ? null : audioItem.groupId);
            bundle.putParcelable("audioItem", audioItem);
            audioPlayerDialog.setArguments(bundle);
            audioPlayerDialog.show(getChildFragmentManager(), null);
        }
    }
}
