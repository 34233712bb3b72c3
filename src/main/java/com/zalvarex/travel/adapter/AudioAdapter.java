/*
 * Shows the audio list from the view model's audioList as RecyclerView rows. The row whose item
 * matches AudioControllerUtil's current item is highlighted, animated and given a live seek bar. A
 * full bind sets the title, the clock-in icon and the click handler. A bind with a non-empty
 * payload, as sent by refreshPlayingItem for playingPosition, only refreshes the progress.
 * Registering the click listener goes through OnClickInterceptor's around advice, using a join
 * point built from the static part prepared in the static initializer. The tracking flag is shared
 * by the seek bar listener and updateProgress, so that progress ticks do not fight a drag.
 */
package com.zalvarex.travel.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DateUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemFragmentAudioPlayerListBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.viewModel.AudioPlayerListVM;
import com.zalvarex.travel.viewModel.AudioScenicVM;
import com.zalvarex.travel.viewModel.AudioStoryListVM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import span.SpanUtil;
import app.ui.DensityUtil;

import java.util.List;

@UnstableApi
public class AudioAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
    // Static part of the join point for the item click listener call
    public static JoinPoint.StaticPart onClickStaticPart;

    static {
        // The static part must exist before any bind calls Factory.makeJP with it.
        initJoinPointStaticParts();
    }

    public Context context;
    public AudioPlayerListVM viewModel;
    public boolean tracking = false;// 是否正在滑动
    /**
     * A value of -1 means no visible row is the playing one, and refreshPlayingItem then does
     * nothing.
     */
    public int playingPosition = -1;// 正在播放的音频位置
    /**
     * This may be null, so each callback is null-checked before use.
     */
    public AudioItemActionListener listener;

    public interface AudioItemActionListener {
        void onPlayRequested(AudioItem item);
        void onPlayRejected();
    }

    public void setListener(AudioItemActionListener listener) {
        this.listener = listener;
    }

    public AudioAdapter(Context context, AudioPlayerListVM vm) {
        this.context = context;
        viewModel = vm;
    }

    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("AudioAdapter.java", AudioAdapter.class);
        // The signature describes the public void View.setOnClickListener(View.OnClickListener l)
        // call that the interceptor advises.
        onClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 123);
    }

    public final List<AudioItem> getItems() {
        // This returns whatever the LiveData currently holds, which is null until a list is
        // posted.
        return viewModel.audioList.getValue();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never binds before data arrives.
        return getItems() == null ? 0 : getItems().size();
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position, List<Object> payloads) {
        // A payload such as the true sent by refreshPlayingItem only redraws the progress, leaving
        // title, icon and animation untouched. An empty payload falls back to RecyclerView's
        // default, which runs the full two-argument bind.
        if (!StringUtils.isEmptyList(payloads)) {
            TravelItemFragmentAudioPlayerListBinding binding = DataBindingUtil.getBinding(holder.itemView);
            AudioItem item = getItems().get(position);
            updateProgress(binding, item);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public final void updateProgress(TravelItemFragmentAudioPlayerListBinding binding, AudioItem audioItem) {
        // The seek bar works in the units returned here. Seeking multiplies them by 1000, so
        // progress 65 is sent as 65000.
        int currTime = AudioControllerUtil.getPlayTime();
        int totalTime = AudioControllerUtil.getPlayAudioItem().totalTime;
        if (!tracking) {// 手动滑动时不更新
            // The max is set before the progress because SeekBar clamps progress to the current
            // max. With an old max of 100, a progress of 250 would stick at 100.
            binding.sbTime.setMax(totalTime);
            binding.sbTime.setProgress(currTime);
        }
        // The time labels still update during a drag; only the thumb position is frozen.
        binding.tvPlayedTime.setText(DateUtils.formatMinutesSeconds(currTime));
        binding.tvTotalTime.setText(DateUtils.formatMinutesSeconds(totalTime));
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TravelItemFragmentAudioPlayerListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.travel_item_fragment_audio_player_list, parent, false);
        DefaultViewHolder viewHolder = new DefaultViewHolder(binding.getRoot());
        // There is one listener per created holder, but tracking is adapter-wide, so dragging any
        // row pauses thumb updates in all rows.
        binding.sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent only when the drag ends, and tracking is cleared afterwards so
                // the next progress tick can move the thumb again.
                AudioControllerUtil.seekTo(context, seekBar.getProgress() * 1000);
                tracking = false;
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        TravelItemFragmentAudioPlayerListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        AudioItem audioItem = getItems().get(position);
        if (viewModel instanceof AudioScenicVM && ((AudioScenicVM) viewModel).getScenicDetail(audioItem.id) != null) {
            ScenicDetailsBean bean = ((AudioScenicVM) viewModel).getScenicDetail(audioItem.id);
            // The clock-in icon is visible only when the scenic detail for this item has mustVisit
            // equal to 1.
            binding.ivClockIn.setVisibility(bean.mustVisit == 1 ? View.VISIBLE : View.GONE);
        }
        // A paused item still counts as current unless playback has reached its end.
        boolean isPaused = AudioControllerUtil.isPause() && !AudioControllerUtil.isEnd();
        boolean isPlayingGroup = viewModel.isPlayingThisGroup();
        // 如果是景点，还需判断是否在景点自动播放中
        if (!isPlayingGroup && viewModel instanceof AudioScenicVM) {
            isPlayingGroup = ((AudioScenicVM) viewModel).isAutomaticScenicPlaying();
        } else if (!isPlayingGroup && viewModel instanceof AudioStoryListVM) {
            isPlayingGroup = ((AudioStoryListVM) viewModel).isStoryGroupPlaying();
        }
        // A row is current only if its group is playing, a current item exists with the same id,
        // and playback is playing or paused but not ended.
        if (isPlayingGroup && AudioControllerUtil.getPlayAudioItem() != null && audioItem.id.equals(AudioControllerUtil.getPlayAudioItem().id) && (AudioControllerUtil.isPlay() || isPaused)) {
            // The position is recorded so refreshPlayingItem can send progress-only updates to
            // this row.
            playingPosition = position;
            binding.tvAudioName.setTextColor(context.getColor(com.base.library.R.color.mainColor));
            binding.viewProgress.setVisibility(View.VISIBLE);
            if (AudioControllerUtil.isPlay()) {
                // The animation starts only if it is not already running and the item allows
                // playback, so repeated binds do not restart it.
                if (!binding.lottiePlayer.isAnimating() && audioItem.isAllowPlayer) {
                    binding.lottiePlayer.setAnimation("travel_audio_item_player.json");
                    binding.lottiePlayer.playAnimation();
                }
            } else {
                binding.lottiePlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
            }
            updateProgress(binding, audioItem);
        } else {
            binding.viewProgress.setVisibility(View.GONE);
            binding.tvAudioName.setTextColor(context.getColor(com.base.library.R.color.text_color));
            binding.lottiePlayer.setImageResource(R.mipmap.travel_icon_audio_player_list_play);
            // The recorded position is cleared only when this row held it, so rebinding another
            // row leaves a valid playing position alone.
            if (playingPosition == position) {
                playingPosition = -1;
            }
        }
        binding.setAudioItem(audioItem);
        if (TextUtils.isEmpty(audioItem.describe)) {
            // For example, position 0 with name Gate shows "1.Gate".
            binding.tvAudioName.setText((position + 1) + "." + audioItem.name);
        } else {
            // 拼接说明
            SpannableString style = new SpannableString((position + 1) + "." + audioItem.name + "-" + audioItem.describe);
            SpanUtil.setForegroundColor(style, context.getColor(com.base.library.R.color.text_color_hint), "-" + audioItem.describe);// 设置说明文字颜色
            SpanUtil.setTextSize(style, DensityUtil.toPx(context, 12), "-" + audioItem.describe);// 设置说明文字大小
            binding.tvAudioName.setText(style);
        }
        View view = binding.getRoot();
        // A click on the already-playing item toggles play and pause. Any other allowed item is
        // connected and played, and the listener is told. An item that does not allow playback
        // only triggers onPlayRejected.
        OnPreventDoubleClickListener clickListener = new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (audioItem.isAllowPlayer) {
                    if (viewModel.isPlayingItem(audioItem.id)) {
                        viewModel.connectForToggle(context);
                    } else {
                        viewModel.connectAndPlayItem(context, audioItem);
                        if (listener != null) {
                            listener.onPlayRequested(audioItem);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onPlayRejected();
                    }
                }
            }
        };
        // The click interceptor aspect wraps the setOnClickListener call
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, view, clickListener);
        OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
        // The state order is adapter, view, listener, join point, mirroring the parameters of the
        // static setOnClickListener below.
        Object[] state = {this, view, clickListener, joinPoint};
        try {
            interceptor.aroundViewSetOnClickListener(new AudioItemClickClosure(state).linkClosureAndJoinPoint(4113), view, clickListener);
        } catch (Throwable thrown) {
            // Anything thrown by the advice, checked or not, propagates unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
        // This applies the audioItem binding now rather than on the next frame, so the recycled
        // row never shows stale data.
        binding.executePendingBindings();
    }

    /**
     * 刷新正在播放的音频状态
     */
    public void refreshPlayingItem() {
        // This guards against -1 and against a position left over from a list that has since
        // shrunk.
        if (playingPosition < 0 || playingPosition >= getItemCount()) return;
        // The non-null payload routes the rebind into the progress-only branch.
        notifyItemChanged(playingPosition, true);
    }

    // Target of the intercepted call, run by the click closure
    public static final void setOnClickListener(AudioAdapter adapter, View view, View.OnClickListener listener, JoinPoint aspectJoinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * The unchecked cast to T is erased, so the Throwable is thrown as-is. The RuntimeException
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
