/*
 * Shows one audio track as a bottom sheet with its lyrics or narration text, cover images, a seek
 * bar, a speed label and a play button, all kept in step with the shared audio service. Arguments
 * are read into a fragment-scoped AudioPlayerLyricVM, reusing lyrics already held by the
 * activity-scoped instance when it holds the same group and item, or otherwise asking the view
 * model to load them. Lyric results reach the view through the lyricLines LiveData, while
 * AudioService LiveData for timer ticks, player state and the playing item drive highlighting,
 * progress and the play icon. Every progress update first checks isPlayingCurrent, so another
 * track playing elsewhere leaves this dialog showing a reset, disabled seek bar.
 */
package com.zalvarex.travel.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.MediaController;

import com.base.library.R;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DateUtils;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.AnimSeekBar;
import com.base.library.widget.lrc.KrcLineInfo;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelDialogAudioLyricBinding;
import com.zalvarex.travel.audio.AudioControllerManage;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.audio.strategy.AudioPlayStrategyFactory;
import com.zalvarex.travel.audio.tools.AudioSpeedUtil;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;

import app.ui.DensityUtil;

import span.SpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment dialog whose views, observers and view model are all created in onCreateView; closing
 * always goes through the slide-out animation.
 */
@UnstableApi
public class AudioLyricDialog extends BaseDialogFragment {
    /**
     * Binding for the dialog layout; assigned in onCreateView before any helper that touches views
     * runs.
     */
    public TravelDialogAudioLyricBinding mBinding;
    /**
     * Fragment-scoped view model holding the group id, current item and the two lyric forms (timed
     * lines and plain text).
     */
    public AudioPlayerLyricVM viewModel;
    /**
     * Wraps the lyric container to switch between loading, empty and content states; created in
     * setupViews before setData or onLyricsChanged use it.
     */
    public LoadService loadService;

    // 手动滑动歌词后3秒内不自动滚动
    public long lastTouchTime = 0;


    /**
     * The call order matters: setupViews creates loadService, initViewModel fills viewModel, and
     * only then can bindViewEvent observe viewModel.lyricLines and setData read the track.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, com.zalvarex.tarvel.R.layout.travel_dialog_audio_lyric, container, false);
        setupViews();
        initViewModel();
        bindViewEvent();
        setData();
        return mBinding.getRoot();
    }

    private void setupViews() {
        mBinding.layoutContent.setClipToOutline(true);
        mBinding.layoutContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed on each outline request, so it follows the view's
                // current size.
                int radius = DensityUtil.dp2px(getActivity(), 20);
                // 顶部圆角是20,底部取一个很大的数即可,不如直接设置成view的高度
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        });
        // The reload listener is empty, so tapping a loading or empty page does nothing.
        loadService = LoadSir.getDefault().register(mBinding.viewLyricContainer, new Callback.OnReloadListener() {//注册重试
            @Override
            public void onReload(View v) {

            }
        });
        //修改空页面提示文字
        try {
            // Customises the empty page's tip text; any exception is swallowed, leaving the
            // default empty page.
            loadService.setCallBack(EmptyCallback.class, new Transport() {
                @Override
                public void order(Context context, View view) {
                    TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
                    tvTips.setText("暂无讲解词");
                }
            });
        } catch (Exception ex) {
        }
    }


    private void setData() {
        refreshSpeedLabel();

        // Entry animation: the content slides from the bottom of the screen up to 100dp from the
        // top while the dim background fades in, both over 250 ms.
        AnimatorSet animationSet = new AnimatorSet();
        //别的动画用换行添加
        animationSet.play(ObjectAnimator.ofFloat(mBinding.layoutContent, "y",
                        DensityUtil.getScreenHeight(getActivity()),
                        DensityUtil.dp2px(getActivity(), 100)))
                .with(ObjectAnimator.ofFloat(mBinding.viewBackground, "alpha", 0f, 1f));
        animationSet.setDuration(250);
        animationSet.start();

        // 设置localTitle和image
        if (viewModel.getCurrentItem() == null) {
            mBinding.tvTitle.setText("");
        } else {
            mBinding.tvTitle.setText(viewModel.getCurrentItem().name);
            ImageViewAttrAdapter.loadImageCircle(mBinding.ivImage, viewModel.getCurrentItem().album, -1);
        }

        // loading/empty
        if (viewModel.getGroupId() == null) {
            mBinding.layoutAudioControl.setVisibility(View.GONE);
            LoadServiceUtils.showDelayed(loadService, EmptyCallback.class, 0L);
        } else if (StringUtils.isEmptyList(viewModel.lyricLines.getValue()) && StringUtils.isEmpty(viewModel.plainLyricText)) {
            LoadServiceUtils.showDelayedWithTransport(loadService
                    , LoadingCallback.class
                    , 0
                    , new Transport() {
                        @Override
                        public void order(Context context, View view) {
                            //设置为透明背景
                            view.setBackgroundColor(0);
                        }
                    });
            viewModel.loadLyrics(viewModel.getGroupId(), viewModel.getCurrentItem());
        }

        bindImageList(viewModel.getCurrentItem());

        // When another track (or nothing) is playing, the seek bar and time labels are reset to
        // zero and show this item's own total time.
        if (!viewModel.isPlayingCurrent()) {
            updateProgressUi(0);
        }
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    /**
     * 根据歌词数据切换显示
     */
    private void onLyricsChanged(List<KrcLineInfo> lrcLines) {
        // Three outcomes: no lines and no plain text gives the empty page; lines with
        // usesParsedSentences go to the timed lrcView; every other case, including lines present
        // but usesParsedSentences false, shows the plain text in the scrollable text view.
        if (StringUtils.isEmptyList(lrcLines) && StringUtils.isEmpty(viewModel.plainLyricText)) {
            LoadServiceUtils.showDelayed(loadService, EmptyCallback.class, 0L);
        } else if (!StringUtils.isEmptyList(lrcLines) && viewModel.usesParsedSentences) {
            mBinding.lrcView.setVisibility(View.VISIBLE);
            mBinding.lrcView.setKrcData(lrcLines);
            mBinding.viewLyric.setVisibility(View.GONE);
            LoadServiceUtils.showSuccessDelayed(loadService, 0L);
        } else {
            mBinding.lrcView.setVisibility(View.GONE);
            mBinding.viewLyric.setVisibility(View.VISIBLE);
            SpannableString span = new SpannableString(viewModel.plainLyricText);
            mBinding.tvLyric.setText(span);
            LoadServiceUtils.showSuccessDelayed(loadService, 0L);
        }

        if (!viewModel.isPlayingCurrent()) {
            updateProgressUi(0);
        }
    }

    /**
     * Uses two scopes: this fragment's own view model, and the activity's instance, which may
     * already hold lyrics for the same track.
     */
    private void initViewModel() {
        ViewModelProvider defaultFactory = new ViewModelProvider(this);
        viewModel = defaultFactory.get(AudioPlayerLyricVM.class);
        AudioItem audioItem = getArguments().getParcelable("audioItem");
        String audioGroupId = getArguments().getString("audioGroupId");
        AudioGroup audioGroup = getArguments().getParcelable("audioGroup");
        // A missing item closes the dialog at once; onCreateView still goes on to bind events and
        // set data afterwards.
        if (audioItem == null) {
            animateOutAndDismiss();
            return;
        }
        ViewModelProvider activityParentFactory = new ViewModelProvider(getActivity());
        AudioPlayerLyricVM sharedViewModel = activityParentFactory.get(AudioPlayerLyricVM.class);
        // Lyrics are copied only when group id and item id both match the shared view model; any
        // mismatch or null id falls to updateTrack instead.
        if (audioGroupId != null
                && audioGroupId.equals(sharedViewModel.getGroupId())
                && sharedViewModel.getCurrentItem() != null
                && audioItem.id != null
                && audioItem.id.equals(sharedViewModel.getCurrentItem().id)) {
            viewModel.plainLyricText = sharedViewModel.plainLyricText;
            viewModel.usesParsedSentences = sharedViewModel.usesParsedSentences;
            viewModel.setTrackWithLyrics(audioGroupId, audioItem, audioGroup, sharedViewModel.lyricLines.getValue());
        } else {
            viewModel.updateTrack(audioGroupId, audioGroup, audioItem);
        }

    }

    public void updateLyricHighlight(final long time) {
        List<KrcLineInfo> lrcLines = viewModel.lyricLines.getValue();
        // Highlights a line inside the plain text view, so it returns unless both timed lines and
        // plain text exist and the timed lrcView is not in use.
        if (StringUtils.isEmptyList(lrcLines) || TextUtils.isEmpty(viewModel.plainLyricText)) {
            return;
        }
        if (!StringUtils.isEmptyList(lrcLines) && viewModel.usesParsedSentences) {
            return;
        }
        SpannableString span = new SpannableString(viewModel.plainLyricText);
        LogUtils.errorWithTag("moveTextLyricProgress", "time=" + time);
        // A time of 0 skips colouring, so setting the span below clears any previous highlight;
        // this is how the state and item observers reset it.
        if (time > 0) {
            KrcLineInfo current = viewModel.findLineAt(time);
            // The line's text range must fit inside the plain text, otherwise the span call would
            // be out of bounds and the line is simply not coloured.
            if (current != null && span.length() >= current.textStartPositon + current.text.length()) {
                //改变颜色
                SpanUtil.setForegroundColor(span, getResources().getColor(R.color.mainColor), current.textStartPositon, current.textStartPositon + current.text.length());
                if (mBinding.tvLyric.getLayout() != null && System.currentTimeMillis() - lastTouchTime > 3000) {
                    int currentPos = mBinding.tvLyric.getLayout().getLineTop(mBinding.tvLyric.getLayout().getLineForOffset(current.textStartPositon));
                    int offset = currentPos - DensityUtil.dp2px(getActivity(), 50);
                    if (offset < 0) {
                        offset = 0;
                    }
                    mBinding.viewLyric.smoothScrollTo(0, offset);
                }
            }
        }
        mBinding.tvLyric.setText(span);
    }

    /**
     * Three paths: if the service holds another group (or none), it connects, loads this dialog's
     * group and plays this item's index; if the same group holds a different or no item, it plays
     * this item's index there; if this item is already loaded, it toggles pause and play.
     */
    public void togglePlayback() {
        String currentGroupId = AudioControllerUtil.getAudioGroupId();
        if (currentGroupId == null || !currentGroupId.equals(viewModel.getGroupId())) {
            if (viewModel.getAudioGroup() != null && viewModel.getCurrentItem() != null) {
                AudioControllerUtil.connectService(getActivity(), new AudioControllerManage.OnConnectListener() {
                    @Override
                    public void onConnect(MediaController controller, boolean success, String message) {
                        int position = -1;
                        for (int i = 0; i < viewModel.getAudioGroup().getListAudio().size(); i++) {
                            if (viewModel.getCurrentItem().id.equals(viewModel.getAudioGroup().getListAudio().get(i).id)) {
                                position = i;
                                break;
                            }
                        }
                        // An item not found in its group leaves playback unchanged.
                        if (position >= 0) {
                            AudioControllerUtil.setAudioGroup(getActivity(), viewModel.getAudioGroup(), AudioPlayStrategyFactory.getInstance().getDefaultStrategyType(), null);
                            AudioControllerUtil.play(getActivity(), position);
                        }
                    }
                });
            }
        } else {
            AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
            if (playAudioItem == null || !playAudioItem.id.equals(viewModel.getCurrentItem().id)) {
                //2如果播放为空或者当前播放的不是要播放的音频
                AudioGroup group = AudioControllerUtil.getAudioGroup();
                int mediaIndex = -1;
                for (int i = 0; i < group.getListAudio().size(); i++) {
                    if (group.getListAudio().get(i).id.equals(viewModel.getCurrentItem().id)) {
                        mediaIndex = i;
                        break;
                    }
                }
                if (mediaIndex >= 0) {
                    AudioControllerUtil.play(getActivity(), mediaIndex);
                }
            } else {
                if (AudioControllerUtil.isPlay()) {
                    AudioControllerUtil.pause(getActivity());
                } else {
                    AudioControllerUtil.play(getActivity());
                }
            }
        }
    }

    /**
     * Routes every dismiss through the slide-out animation, which ends in
     * dismissAllowingStateLoss.
     */
    @Override
    public void dismiss() {
        animateOutAndDismiss();
    }

    public final void onGroupChanged(AudioGroup group) {
        updatePlayButtonIcon();
        updateProgressUi(AudioControllerUtil.getPlayTimeMillisecond());
    }

    private void onVoiceStateChanged(AudioState audioState) {
        AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
        // Idle or ended playback of this track rewinds the timed lyrics to 0 and clears the text
        // highlight.
        if (viewModel.isPlayingCurrent() && (audioState == AudioState.STATE_IDLE || audioState == AudioState.STATE_ENDED) && playAudioItem != null) {
            mBinding.lrcView.setProgress(0);
            updateLyricHighlight(0);
        }
        updatePlayButtonIcon();
    }

    private void onPlayAudioChanged(AudioItem playAudioItem) {
        // When the service switches to another track or to none, this dialog's lyric position is
        // reset because its track is no longer playing.
        if (playAudioItem == null || !viewModel.isCurrentTrack(playAudioItem.groupId, playAudioItem.id)) {
            mBinding.lrcView.setProgress(0);
            updateLyricHighlight(0);
        }
        updatePlayButtonIcon();
        updateProgressUi(AudioControllerUtil.getPlayTimeMillisecond());
    }

    /**
     * Shows the stop icon only when this dialog's track is loaded and playing; every other case
     * shows the play icon.
     */
    public void updatePlayButtonIcon() {
        if (viewModel.isPlayingCurrent() && AudioControllerUtil.isPlay()) {
            mBinding.ivPlay.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_stop_v2);
        } else {
            mBinding.ivPlay.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_play_v2);
        }
    }

    /**
     * True while the user drags the seek bar, so updateProgressUi does not move the thumb under
     * the user's finger.
     */
    public boolean seeking = false;

    public void bindViewEvent() {
        mBinding.ivPlay.setOnClickListener(this::onPlayClick);
        mBinding.tvAudioSpeed.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                SelectAudioSpeedDialog selectAudioSpeedDialog = new SelectAudioSpeedDialog(getActivity());
                selectAudioSpeedDialog.setOnSelectAudioSpeedListener(new SelectAudioSpeedDialog.OnSpeedSelectedListener() {
                    @Override
                    public void onSpeedSelected(AudioSpeedUtil.SpeedTextBean speedTextBean) {
                        refreshSpeedLabel();
                    }
                });
                selectAudioSpeedDialog.show();
            }
        });

        mBinding.ivClose.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                animateOutAndDismiss();
            }
        });

        // Lyric and AudioService observers below are tied to this fragment's lifecycle, so they
        // stop once it is destroyed.
        viewModel.lyricLines.observe(this, this::onLyricsChanged);

        mBinding.sbTime.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the AnimSeekBar's target progress, the value it is animating towards,
                // rather than the possibly mid-animation position.
                AudioControllerUtil.seekTo(getActivity(), ((AnimSeekBar) seekBar).getTargetProgress());
                seeking = false;
            }
        });

        AudioControllerUtil.observeGroup(this, new Observer<AudioGroup>() {
            @Override
            public void onChanged(AudioGroup audioGroup) {
                onGroupChanged(audioGroup);
            }
        });
        AudioService.ldTimer.observe(this, new Observer<AudioTime>() {
            @Override
            public void onChanged(AudioTime audioTime) {
                onTimerTick(audioTime);
            }
        });

        AudioService.ldVoiceState.observe(this, new Observer<AudioState>() {
            @Override
            public void onChanged(AudioState audioState) {
                onVoiceStateChanged(audioState);
            }
        });
        AudioService.ldPlayAudio.observe(this, new Observer<AudioItem>() {
            @Override
            public void onChanged(AudioItem playAudioItem) {
                onPlayAudioChanged(playAudioItem);
            }
        });

        mBinding.viewLyric.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Records each touch for the 3-second auto-scroll pause in updateLyricHighlight;
                // returning false lets the scroll view still handle the gesture.
                lastTouchTime = System.currentTimeMillis();
                return false;
            }
        });
    }

    public final void onTimerTick(AudioTime audioTime) {
        AudioControllerUtil.getPlayAudioItem();
        // Ticks for other tracks are ignored, so the timer only moves this dialog's lyrics and
        // seek bar while its own track is loaded.
        if (viewModel.isPlayingCurrent()) {
            mBinding.lrcView.setProgress(AudioControllerUtil.getPlayTimeMillisecond());
            updateLyricHighlight(AudioControllerUtil.getPlayTimeMillisecond());
            updateProgressUi(AudioControllerUtil.getPlayTimeMillisecond());
        }
    }

    /**
     * Animates from the current position and alpha, so closing during the entry animation
     * continues smoothly from wherever it is. Dismissal happens on end or cancel, so the dialog
     * still closes if the animation is cancelled.
     */
    public void animateOutAndDismiss() {
        AnimatorSet animationSet = new AnimatorSet();
        //别的动画用换行添加
        animationSet.play(ObjectAnimator.ofFloat(mBinding.layoutContent,
                        "y",
                        mBinding.layoutContent.getY(), DensityUtil.getScreenHeight(getActivity())))
                .with(ObjectAnimator.ofFloat(mBinding.viewBackground, "alpha", mBinding.viewBackground.getAlpha(), 0f));
        animationSet.setDuration(250);
        animationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationSet.start();
    }

    /**
     * 处理单个itemList
     */
    public void bindImageList(final AudioItem item) {
        // Items without an id show no images; the pager visibility is left as it was.
        if (item == null || item.id == null) {
            return;
        }
        List<FunctionBean> mList = new ArrayList<>();

        // Multiple album images each open the image page at their own index; a single album image
        // is shown without a click handler; no image hides the pager.
        if (item.albums != null) {
            for (int i = 0; i < item.albums.length; i++) {
                // The loop index is copied into a final local so each click listener keeps its own
                // position.
                final int finalPosition = i;
                FunctionBean bean = new FunctionBean(0, "");
                bean.imagePath = item.albums[i];
                bean.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteHelper.navigate(getActivity(), "/app/ImagePageActivity"
                                , "select", finalPosition
                                , "images", item.albums);
                    }
                };

                mList.add(bean);
            }
        } else if (item.album != null) {
            FunctionBean bean = new FunctionBean(0, "");
            bean.imagePath = item.album;
            mList.add(bean);
        }
        if (StringUtils.isEmptyList(mList)) {
            mBinding.vpImage.setVisibility(View.GONE);
        } else {
            mBinding.vpImage.setVisibility(View.VISIBLE);
            mBinding.vpImage.setList(mList);
            // setList redraws the pages and the dots.
        }
    }

    /**
     * 更新播放时间
     */
    public void updateProgressUi(long time) {
        // The seek bar range is totalTime times 1000, matching the time passed in, which is also
        // divided by 1000 for the played-time label.
        if (viewModel.isPlayingCurrent()) {
            AudioItem playAudioItem = AudioControllerUtil.getPlayAudioItem();
            mBinding.sbTime.setEnabled(true);
            if (!seeking && playAudioItem != null) {
                mBinding.sbTime.setMax(playAudioItem.totalTime * 1000);
                // Large jumps snap instead of animating: with the bar heading to 10000 and time
                // 15000 the gap is 5000 > 3000, so it jumps on API N and above; smaller gaps, or
                // older APIs, animate over 1100 ms.
                long offsetTime = Math.abs(time - mBinding.sbTime.getTargetProgress());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && offsetTime > 3000) {
                    mBinding.sbTime.setProgressImmediately((int) (time));
                } else {
                    mBinding.sbTime.setProgressAnimated((int) time, 1100);
                }
                mBinding.tvAudioPlayedTime.setText(DateUtils.formatMinutesSeconds((int)time / 1000));
                mBinding.tvAudioTotalTime.setText(playAudioItem.getTotalTimeText());
            } else if (playAudioItem == null) {
                mBinding.sbTime.setProgressImmediately(0);
                mBinding.tvAudioPlayedTime.setText(DateUtils.formatMinutesSeconds(0));
                mBinding.sbTime.setEnabled(false);
            }
            mBinding.lrcView.setProgress(AudioControllerUtil.getPlayTime() * 1000);
        } else {
            mBinding.sbTime.setProgressImmediately(0);
            mBinding.tvAudioPlayedTime.setText(DateUtils.formatMinutesSeconds(0));
            mBinding.sbTime.setEnabled(false);
            mBinding.lrcView.setProgress(0);
            if (viewModel.getCurrentItem() != null) {
                mBinding.tvAudioTotalTime.setText(viewModel.getCurrentItem().getTotalTimeText());
            }
        }

    }

    /**
     * Normal speed shows the speed label text; other speeds show one decimal, e.g. 1.5 as "1.5"
     * and 1.25 as "1.3" since String.format rounds half up.
     */
    public final void refreshSpeedLabel() {
        float speed = AudioSpeedUtil.getInstance().getSelectSpeedTextBean().speed;
        if (speed == 1) {
            mBinding.tvAudioSpeed.setText("倍速");
        } else {
            mBinding.tvAudioSpeed.setText(String.format("%.1f", speed));
        }
    }
}
