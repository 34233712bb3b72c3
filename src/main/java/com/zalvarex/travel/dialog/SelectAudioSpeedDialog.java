/*
 * Bottom dialog for choosing the audio playback speed from the list AudioSpeedUtil provides, laid
 * out five to a row. initViews builds one selectable item per speed and preselects the current
 * one. A tap stores the new speed and tells the audio controller to apply it. It then moves the
 * single selection to the tapped entry and finally notifies the optional listener.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseBottomDialog;
import com.base.library.util.TabletUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogSelectAudioSpeedBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.tools.AudioSpeedUtil;

import app.ui.DensityUtil;

import com.zalvarex.module.unimp.BR;

/**
 * Description：语速选择
 */
public class SelectAudioSpeedDialog extends BaseBottomDialog<TravelDialogSelectAudioSpeedBinding> {

    /**
     * Optional: when null, taps change the speed without reporting back.
     */
    public OnSpeedSelectedListener speedListener;

    public SelectAudioSpeedDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_select_audio_speed;
    }

    @Override
    public void initViews() {
        binding.ivClose.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                dismiss();
            }
        });
        // On tablets the grid is narrowed to 400dp and centred instead of spanning the full width.
        if (TabletUtils.isTablet(hostActivity)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(hostActivity, 400.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            binding.rvData.setLayoutParams(params);
        }

        binding.rvData.setLayoutManager(new GridLayoutManager(hostActivity, 5));
        // Adds 10dp on each side of every cell, so adjacent cells sit 20dp apart.
        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(hostActivity, 10.0F);
                outRect.right = DensityUtil.dp2px(hostActivity, 10.0F);
            }
        });
        CheckDefaultAdapter adapter = new CheckDefaultAdapter(hostActivity);
        for (AudioSpeedUtil.SpeedTextBean speedText : AudioSpeedUtil.getInstance().getSpeedTextList()) {
            adapter.addItemWithoutNotify(createSpeedItem(speedText));
        }
        // The current speed's position in the same list decides which item starts selected, found
        // through indexOf and so through the bean's equality.
        AudioSpeedUtil.SpeedTextBean speedTextBean = AudioSpeedUtil.getSelectSpeedTextBean();
        int index = AudioSpeedUtil.getInstance().getSpeedTextList().indexOf(speedTextBean);
        adapter.toggleItem(index);
        binding.rvData.setAdapter(adapter);
    }

    /**
     * Binds the bean to BR.model and the selection state to BR.selected in the item layout.
     */
    public final SelectableAdapterItem createSpeedItem(AudioSpeedUtil.SpeedTextBean speedText) {
        SelectableAdapterItem item = new SelectableAdapterItem(R.layout.travel_item_dialog_audio_speed, speedText, BR.model, BR.selected);
        item.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Stores the chosen speed in AudioSpeedUtil before calling the argument-less
                // controller change.
                AudioSpeedUtil.getInstance().changeSpeed(speedText.speed);
                AudioControllerUtil.changeSpeed();
                // The tapped entry is read back from the view's tag and then looked up in the
                // speed list to find its position.
                AudioSpeedUtil.SpeedTextBean textBean = (AudioSpeedUtil.SpeedTextBean) v.getTag();
                CheckDefaultAdapter checkDefaultAdapter = ((CheckDefaultAdapter) binding.rvData.getAdapter());
                // Clearing before toggling keeps exactly one entry marked. For example, tapping
                // the third entry while the first is selected leaves only the third marked.
                checkDefaultAdapter.clearSelection();
                checkDefaultAdapter.toggleItem(AudioSpeedUtil.getInstance().getSpeedTextList().indexOf(textBean));
                checkDefaultAdapter.notifyDataSetChanged();
                // The listener receives the bean taken from the tag, after the selection has been
                // redrawn.
                if (speedListener != null) {
                    speedListener.onSpeedSelected(textBean);
                }
            }
        });
        return item;
    }

    public void setOnSelectAudioSpeedListener(OnSpeedSelectedListener listener) {
        this.speedListener = listener;
    }

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(AudioSpeedUtil.SpeedTextBean speedText);
    }
}
