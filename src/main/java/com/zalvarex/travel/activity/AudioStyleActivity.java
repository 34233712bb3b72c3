/*
 * Shows a grid of audio voice styles for the scenic spot named by the "scenicId" extra, where a
 * tap selects a style and plays a preview, and a save button stores the choice. The view model
 * owns the shared state: the style list, selectedStyle, voiceId, needBgMusic and bgMusicVolume. It
 * publishes loadState, playingStyle, playProgress and saveResult, which initListener observes to
 * redraw the list or react to a save. The base list activity drives the adapter through
 * getDataCount, bindItem and bindItemWithPayloads. Progress ticks redraw only the item that is
 * playing, through a payload.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.TabletUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.tarvel.databinding.TravelActivityAudioStyleBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityAudioStyleBinding;
import com.zalvarex.travel.bean.AudioStyleBean;
import com.zalvarex.travel.viewModel.AudioStyleVM;

import app.ui.DensityUtil;

import java.util.List;

public class AudioStyleActivity extends BaseTitleListActivity {

    /**
     * Holds the list and selection state that every binding method here reads and writes, so item
     * views keep no state of their own.
     */
    public AudioStyleVM viewModel;

    public TravelActivityAudioStyleBinding binding;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initIntent(Intent bundle) {
        super.initIntent(bundle);
        viewModel.scenicId = bundle.getStringExtra("scenicId");
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.loadState.observe(this, this::onLoadStatusChanged);
        binding.btnSave.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                viewModel.stopPlayback();
                submitSelection();
            }
        });
        viewModel.saveResult.observe(this, this::onSaveResult);
        viewModel.playingStyle.observe(this, this::onSelectedStyleChanged);
        viewModel.playProgress.observe(this, this::onProgressTick);
        binding.bgMusic.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar progress is divided by 1000 to give the stored volume, and
                // bindPlaybackControls multiplies it back, so progress 500 stores 0.5.
                viewModel.bgMusicVolume = (float) progress / 1000;
                binding.bgMusic.ivVolumeIcon.setImageResource(progress == 0 ?
                    com.zalvarex.tarvel.R.mipmap.travel_icon_volume_close : com.zalvarex.tarvel.R.mipmap.travel_icon_volume_open);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // no-op
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // no-op
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = (TravelActivityAudioStyleBinding) getViewDataBinding();
        // The 15dp bottom padding with clipping turned off lets the last row scroll clear of the
        // bottom edge and still draw inside the padding.
        recyclerView.setPadding(0, 0, 0, DensityUtil.dp2px(mContext, 15));
        recyclerView.setClipToPadding(false);
        setTitle("声音偏好");
        viewModel = getViewModel(AudioStyleVM.class);
        // Tablets get three columns and other devices two; createItemViewHolder repeats the same
        // choice when it sizes each cell.
        binding.rvData.setLayoutManager(
            new GridLayoutManager(
                mContext,
                TabletUtils.isTablet(this) ? 3 : 2
            )
        );
        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 10dp on its left, right and top and nothing below, so the gap
                // between rows comes from the next row's top offset.
                outRect.left = DensityUtil.dp2px(mContext, 10);
                outRect.right = DensityUtil.dp2px(mContext, 10);
                outRect.top = DensityUtil.dp2px(mContext, 10);
            }
        });
    }

    @Override
    public void initViewData() {
        super.initViewData();
        viewModel.loadSavedStyle(viewModel.scenicId);
        // Copies needBgMusic and bgMusicVolume from the view model into the checkbox and seek bar
        // before the style list is requested.
        bindPlaybackControls();
        reloadData(true);
        binding.switchApplyAll.setChecked(viewModel.isSaveInAllEnabled());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any preview once the screen leaves the foreground, so audio does not keep playing
        // behind other screens.
        viewModel.stopPlayback();
    }

    @Override
    public int getDataCount() {
        return viewModel.styleList == null ? 0 : viewModel.styleList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return com.zalvarex.tarvel.R.layout.travel_item_activity_audio_style;
    }

    @Override
    public void reloadData(boolean showLoading) {
        super.reloadData(showLoading);
        viewModel.fetchStyles();
    }

    @Override
    public void bindItem(@NonNull DefaultViewHolder holder,
                         int position,
                         @NonNull ViewDataBinding binding) {
        bindStyleItem(holder, position, (TravelItemActivityAudioStyleBinding) binding);
    }

    @Override
    public void bindItemWithPayloads(@NonNull DefaultViewHolder holder,
                                     int position,
                                     @NonNull ViewDataBinding binding,
                                     List payloads) {
        // An empty payload list means a full rebind. Any payload, such as a progress tick,
        // refreshes only the playing indicator and countdown of that item.
        if (StringUtils.isEmptyList(payloads)) {
            super.bindItemWithPayloads(holder, position, binding, payloads);
        } else {
            AudioStyleBean style = viewModel.styleList.get(position);
            updateItemState(style, (TravelItemActivityAudioStyleBinding) binding);
        }
    }

    @NonNull
    @Override
    public DefaultViewHolder createItemViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
        DefaultViewHolder holder = super.createItemViewHolder(parent, viewType);
        View layoutStyle = holder.getView(com.zalvarex.tarvel.R.id.layoutStyle);
        int spanCount = TabletUtils.isTablet(this) ? 3 : 2;
        int width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 32) / spanCount)
            / spanCount - DensityUtil.dp2px(mContext, 32);
        // Shrink the item on narrow screens, keeping its 158:193 aspect ratio
        if (width < DensityUtil.dp2px(mContext, 158)) {
            // The height keeps the 193:158 ratio. At 3 px per dp, 158dp is 474 px and 193dp is 579
            // px, so a width of 316 px gives 579 * 316 / 474 = 386 px.
            int height = DensityUtil.dp2px(mContext, 193) * width / DensityUtil.dp2px(mContext, 158);
            layoutStyle.setLayoutParams(
                new LinearLayout.LayoutParams(width, height)
            );
        }
        return holder;
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.tarvel.R.layout.travel_activity_audio_style;
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus status) {
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        notifyDataChanged();
        // The bottom bar is shown as soon as the list has items and is never hidden again here.
        if (!StringUtils.isEmptyList(viewModel.styleList)) {
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    public final void onSaveResult(IResultData data) {
        hideDialog();
        // On failure the screen stays open and shows the message from the result. On success it
        // closes.
        if (data.isSuccess()) {
            showToast("保存成功");
            finish();
        } else {
            showToast(data.getMessage());
        }
    }

    public final void onSelectedStyleChanged(AudioStyleBean style) {
        notifyDataChanged();
    }

    public final void onProgressTick(Long progress) {
        // indexOf returns -1 when nothing is playing or the playing style is not in the list, and
        // no item is redrawn in that case.
        int position = viewModel.styleList.indexOf(viewModel.playingStyle.getValue());
        if (position >= 0) {
            notifyItemChangedWithPayload(position, progress);
        }
    }

    public void submitSelection() {
        // Without a selected style the user is asked to pick one, and nothing is sent.
        if (viewModel.selectedStyle == null) {
            showToast("请选择一个音频风格");
            return;
        }
        showLoadingDialog();
        // The switch decides between applyToScenic and saveStyleForScenic. The loading dialog
        // stays up until onSaveResult hides it.
        if (binding.switchApplyAll.isChecked()) {
            viewModel.applyToScenic();
        } else {
            viewModel.saveStyleForScenic();
        }
    }

    public void bindPlaybackControls() {
        // The listener is removed before setChecked, so syncing the checkbox from the view model
        // does not fire the callback and write needBgMusic back.
        binding.bgMusic.cbBgMusic.setOnCheckedChangeListener(null);
        binding.bgMusic.cbBgMusic.setChecked(viewModel.needBgMusic == 1);
        binding.bgMusic.cbBgMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                viewModel.needBgMusic = isChecked ? 1 : 0;
            }
        });
        binding.bgMusic.sbVolume.setProgress((int) (viewModel.bgMusicVolume * 1000));
    }

    public void bindStyleItem(DefaultViewHolder holder,
                              int position,
                              TravelItemActivityAudioStyleBinding view) {
        AudioStyleBean style = viewModel.styleList.get(position);
        updateItemState(style, view);
        // An item shows as checked when its voiceId matches the view model's voiceId, not by
        // comparing object identity.
        view.checkedTextName.setChecked(style.voiceId.equals(viewModel.voiceId));
        view.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                AudioStyleBean currentStyle = viewModel.playingStyle.getValue();
                // Tapping an unselected style makes it the selection, redraws both the old and the
                // new item, and starts its preview. Tapping the selected style stops its preview
                // if it is playing, and otherwise plays it.
                if (!style.voiceId.equals(viewModel.voiceId)) {
                    int oldPosition = -1;
                    if (viewModel.selectedStyle != null) {
                        oldPosition = viewModel.styleList.indexOf(viewModel.selectedStyle) + 1;
                    }
                    viewModel.selectedStyle = style;
                    viewModel.voiceId = viewModel.selectedStyle.voiceId;
                    recyclerView.getAdapter().notifyItemChanged(oldPosition);
                    recyclerView.getAdapter().notifyItemChanged(position + 1);
                    viewModel.playTemporary(mContext, style);
                } else if (currentStyle != null && currentStyle.voiceId != null) {
                    if (currentStyle.voiceId.equals(style.voiceId)) {
                        viewModel.stopPlayback();
                    } else {
                        viewModel.playTemporary(mContext, style);
                    }
                } else {
                    viewModel.playTemporary(mContext, style);
                }
            }
        });
        view.setAudioStyle(style);
    }

    public void updateItemState(AudioStyleBean style, TravelItemActivityAudioStyleBinding view) {
        AudioStyleBean playingStyle = viewModel.playingStyle.getValue();
        // A style counts as playing when its voiceId equals the voiceId of playingStyle. The
        // Lottie animation is started only if it is not already running, so repeated progress
        // ticks do not restart it.
        if (playingStyle != null && playingStyle.voiceId != null && playingStyle.voiceId.equals(style.voiceId)) {
            if (!view.lottieView.isAnimating()) {
                view.lottieView.setAnimation("travel_audio_item_player.json");
                view.lottieView.playAnimation();
            }
            view.titleText.setTextColor(getColor(com.base.library.R.color.mainColor));
            long progress = viewModel.playProgress.getValue();
            // Shows the seconds left: the progress value is divided by 1000 and subtracted from
            // demoDuration, so a 30 s demo at progress 12000 shows 18''.
            view.titleText.setText(String.format("%d’’", style.demoDuration - progress / 1000));
        } else {
            view.lottieView.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_icon_audio_lottie_start);
            view.titleText.setTextColor(getColor(com.base.library.R.color.text_color));
            view.titleText.setText(String.format("%d’’", style.demoDuration));
        }
    }

    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindViewClick(AudioStyleActivity o, View v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindButtonClick(AudioStyleActivity o, android.widget.Button v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
