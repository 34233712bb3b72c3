/*
 * Shows the narration text for the current track and keeps it in step with playback. Line data
 * comes from the `AudioPlayerLyricVM` observed in `initListener`. `updateLyricView` picks one of
 * three displays: the empty state, the timed `KrcView`, or plain text in a scroll view. It then
 * jumps straight to the current play position. Timer ticks for the current track advance progress
 * and call `updateHighlight`. That method colors the active line in plain-text mode and
 * auto-scrolls to it unless the user touched the text within the last 3000 ms. Idle and ended
 * states reset progress to 0.
 */
package com.zalvarex.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.util.UnstableApi;

import com.base.library.R;
import com.base.library.base.BaseFragmnet;
import com.base.library.callback.EmptyCallback;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.base.library.widget.lrc.KrcLineInfo;
import com.base.library.widget.lrc.KrcView;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.tarvel.databinding.TravelFragmentAudioPlayerLyricBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.AudioTime;
import com.zalvarex.travel.viewModel.AudioPlayerLyricVM;

import app.ui.DensityUtil;

import span.SpanUtil;

import java.util.List;

    /**
     * `initData` must set `lyricVM` before `initListener` observes it, and `initView` must set
     * `binding` before it is used.
     */
    @UnstableApi
    public class AudioPlayerLyricFragment extends BaseFragmnet {
        public TravelFragmentAudioPlayerLyricBinding binding;
        public AudioPlayerLyricVM lyricVM;
        @Override
        public int getLayoutId() {
            return com.zalvarex.tarvel.R.layout.travel_fragment_audio_player_lyric;
        }

        @Override
        public View getRootView() {
            return binding.rootView;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            lyricVM = getActivityViewModel(AudioPlayerLyricVM.class);
        }

        @Override
        public void initListener() {
            super.initListener();
            lyricVM.lyricLines.observe(this, this::updateLyricView);
            AudioService.ldTimer.observe(this, this::onTimerTick);
            AudioService.ldVoiceState.observe(this, this::onVoiceStateChanged);
            binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Records the touch time for `updateHighlight`'s 3000 ms scroll pause.
                    // Returning false leaves the touch to the scroll view, so manual scrolling
                    // still works.
                    lastTouchTime = System.currentTimeMillis();
                    return false;
                }
            });
        }

        @Override
        public void initView(View parent, Bundle savedInstanceState) {
            binding = (TravelFragmentAudioPlayerLyricBinding) getBinding();
            // Top padding is 45dp plus the status bar height, which keeps the text below the top
            // bar and system bar.
            binding.getRoot().setPadding(0, DensityUtil.dp2px(activity, 45) + DensityUtil.getStatusBarHeight(activity), 0, 0);
        }

        @Override
        public void initViewData(View parent) {
            try {
                // Replaces the empty-state tip text with the no-narration message; any exception
                // from this setup is caught and dropped.
                loadService.setCallBack(EmptyCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        ((TextView) view.findViewById(R.id.tvTips)).setText("暂无讲解词");
                    }
                });
            } catch (Exception e) {

            }
            // Each drag callback runs the interface's default behavior and then logs the event.
            binding.krcView.setOnDraggingListener(new KrcView.onDraggingListener() {
                @Override
                public void onDragging(KrcView krcView, boolean onTouch, KrcLineInfo lineInfo, int time) {
                    KrcView.onDraggingListener.super.onDragging(krcView, onTouch, lineInfo, time);
                    LogUtils.error("onDragging");
                }
                @Override
                public void onStartDragging(KrcView krcView, KrcLineInfo lineInfo, int time) {
                    KrcView.onDraggingListener.super.onStartDragging(krcView, lineInfo, time) ;
                    LogUtils.error("onStartDragging");
                }
                @Override
                public void onStopDragging(KrcView krcView, KrcLineInfo lineInfo, int time) {
                    KrcView.onDraggingListener.super.onStopDragging(krcView, lineInfo, time);
                    LogUtils.error("onStopDragging");
                }
            });
        }

        /**
         * 无讲解词: the empty state over both lyric views.
         */
        public final void showNoLyric() {
            // Both lyric views are hidden so that only the empty overlay shows.
            binding.krcView.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            LoadServiceUtils.showDelayed(loadService, EmptyCallback.class, 0L);
        }

        /**
         * New lyric data: shown, and moved to the playing position at once instead of the next
         * timer tick.
         */
        public final void refreshLyricAfterLoad() {
            LoadServiceUtils.showSuccessDelayed(loadService, 0L);
            // Syncs only when an item is playing; otherwise the view stays at its initial
            // position.
            if (AudioControllerUtil.getPlayAudioItem() != null) {
                binding.krcView.setProgress(AudioControllerUtil.getPlayTimeMillisecond());
                updateHighlight(AudioControllerUtil.getPlayTimeMillisecond());
            }
        }

        public long lastTouchTime = 0;


        private void updateLyricView(List lyricLines) {
            if(lyricVM.getCurrentItem() == null){
                binding.titleText.setText("");
                binding.describeText.setText("");
            }else{
                binding.titleText.setText(lyricVM.getCurrentItem().name);
                if(TextUtils.isEmpty(lyricVM.getCurrentItem().describe)){
                    binding.describeText.setText("");
                }else{
                    binding.describeText.setText("—" + lyricVM.getCurrentItem().describe + "—");
                }
            }
            // The empty state appears only when there are no timed lines and no plain text. If
            // either exists, one of the two displays below is used.
            if (StringUtils.isEmptyList(lyricLines) && StringUtils.isEmpty(lyricVM.plainLyricText)) {
                showNoLyric();
                return;
            }
            // The timed view is used only when lines exist and the view model flags parsed
            // sentences. Everything else falls through to plain text, even when timed lines exist.
            if (!StringUtils.isEmptyList(lyricLines) && lyricVM.usesParsedSentences) {
                binding.krcView.setVisibility(View.VISIBLE);
                binding.krcView.setKrcData(lyricLines);
                binding.scrollView.setVisibility(View.GONE);
                refreshLyricAfterLoad();
                return;
            }
            binding.krcView.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            SpannableString textSpan = new SpannableString(lyricVM.plainLyricText);
            binding.lyricText.setText(textSpan);
            refreshLyricAfterLoad();
        }

        private void onVoiceStateChanged(AudioState audioState) {
            if (audioState == AudioState.STATE_IDLE || audioState == AudioState.STATE_ENDED) {
                // Resets to the start only while an item is loaded. `updateHighlight(0)` rewrites
                // the text without any color span, which clears the old highlight.
                if (AudioControllerUtil.getPlayAudioItem() != null){
                    binding.krcView.setProgress(0);
                    updateHighlight(0);
                }
            }
        }

        public final void onTimerTick(AudioTime audioTime) {
            if (AudioControllerUtil.getPlayAudioItem() == null){
                return;
            }
            // Ticks from another group or item are dropped, so a different track cannot move this
            // view.
            if(!lyricVM.isCurrentTrack(audioTime.audioGroupId, audioTime.audioItemId)){
                return;
            }
            binding.krcView.setProgress(AudioControllerUtil.getPlayTimeMillisecond());
            updateHighlight(AudioControllerUtil.getPlayTimeMillisecond());
        }


        public void updateHighlight(long positionMs) {
            // 获取当前歌词对象
            List krcLineInfoList = lyricVM.lyricLines.getValue();
            // Highlighting works only in plain-text mode with timed lines, which give each line's
            // time and text offset. In the `KrcView` mode, or when either part is missing, the
            // method returns without changing the text.
            if (StringUtils.isEmptyList(krcLineInfoList) || TextUtils.isEmpty(lyricVM.plainLyricText)
                    || (!StringUtils.isEmptyList(krcLineInfoList) && lyricVM.usesParsedSentences)) {
                return;
            }
            SpannableString textSpan = new SpannableString(lyricVM.plainLyricText);
            if(positionMs > 0) {
                KrcLineInfo krcLineInfo = lyricVM.findLineAt(positionMs);
                // The bounds check keeps the color span inside the text when a line's offset and
                // length run past its end.
                if (krcLineInfo != null && textSpan.length() >= krcLineInfo.textStartPositon + krcLineInfo.text.length()){
                    SpanUtil.setColor(textSpan, getResources().getColor(R.color.mainColor), krcLineInfo.textStartPositon, krcLineInfo.textStartPositon + krcLineInfo.text.length());
                    // Auto-scroll needs a laid-out `TextView` and no touch in the last 3000 ms, so
                    // it does not fight a user who is reading elsewhere.
                    if(null != binding.lyricText.getLayout()
                            && System.currentTimeMillis() - lastTouchTime > 3000){
                        //滚动歌词
                        int offset = binding.lyricText.getLayout().getLineTop(binding.lyricText.getLayout().getLineForOffset(krcLineInfo.textStartPositon)) - DensityUtil.dp2px(activity, 50);
                        // The target is the top of the line holding the active text, minus 50dp of
                        // headroom. For example, with a line top of 120px and 50dp equal to 150px,
                        // the result is -30 and is clamped to 0.
                        if(offset < 0){
                            offset = 0;
                        }
                        binding.scrollView.smoothScrollTo(0, offset);
                    }
                }
            }
            // 设置回 TextView
            binding.lyricText.setText(textSpan);
        }
    }
