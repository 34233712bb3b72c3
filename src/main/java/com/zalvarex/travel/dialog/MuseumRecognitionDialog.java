/*
 * Bottom sheet listing recognition results as a horizontal row of square images. Each row item,
 * the feedback button, the retake area and the close button report through an optional
 * OnSelectListener and then dismiss the dialog. Choosing a result passes its bean, while retake
 * and close both pass null and feedback calls onExtraAction. The list is wired inside the
 * constructor, and the listener field is read at click time, so setOnSelectListener may be called
 * after construction.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseBottomDialog;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogMuseumRecognitionBinding;
import com.zalvarex.tarvel.databinding.TravelItemDialogMuseumRecognitionBinding;
import com.zalvarex.travel.bean.MuseumRecognitionBean;

import app.ui.DensityUtil;

import com.zalvarex.module.unimp.BR;

import java.util.List;

public class MuseumRecognitionDialog extends BaseBottomDialog<TravelDialogMuseumRecognitionBinding> {

    /**
     * Raw list expected to hold MuseumRecognitionBean; setupViews casts it and fails on any other
     * element type.
     */
    public List results;
    public MuseumRecognitionDialog.OnSelectListener selectListener;

    public interface OnSelectListener{
        void onItemSelected(MuseumRecognitionBean item);
        void onExtraAction();
    }

    public MuseumRecognitionDialog(Context context, List results) {
        super(context);
        this.results = results;
        // Runs in the constructor, so binding and hostActivity must already be set up by the base
        // constructor.
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_museum_recognition;
    }

    @Override
    public void initViews() {}

    public final void setupViews() {
        binding.closeButton.setOnClickListener(this::onCancelClick);

        DefaultAdapter adapter = new DefaultAdapter(hostActivity);
        binding.showpieceList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.showpieceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 10dp on each side puts 20dp between neighbouring items and 10dp at each end of
                // the row.
                outRect.left = DensityUtil.dp2px(hostActivity, 10);
                outRect.right = DensityUtil.dp2px(hostActivity, 10);
            }
        });
        for(MuseumRecognitionBean bean : (List<MuseumRecognitionBean>)results) {
            DefaultAdapter.AdapterItem item = new RecognitionItem(bean);
            // Each item gets its own listener that captures its bean, so a tap reports exactly
            // that result.
            item.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // With no listener set, a tap only dismisses the dialog.
                    if(selectListener != null) {
                        selectListener.onItemSelected(bean);
                    }
                    dismiss();
                }
            });
            adapter.addItemWithoutNotify(item);
        }
        // The adapter is attached after all items are added, so no change notification is needed.
        binding.showpieceList.setAdapter(adapter);

        binding.feedbackButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if(selectListener != null) {
                    selectListener.onExtraAction();
                }
                dismiss();
            }
        });

        binding.reTakeContainer.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if(selectListener != null) {
                    // Retake reports null, the same signal as closing, so the caller cannot tell
                    // these two apart.
                    selectListener.onItemSelected(null);
                }
                dismiss();
            }
        });
    }

    public final void onCancelClick(View v) {
        if(selectListener != null) {
            selectListener.onItemSelected(null);
        }
        dismiss();
    }

    /**
     * Binds a MuseumRecognitionBean to the item layout and resizes its image on every bind.
     */
    public class RecognitionItem extends DefaultAdapter.AdapterItem {

        public RecognitionItem(MuseumRecognitionBean data) {
            super(R.layout.travel_item_dialog_museum_recognition, data, BR.model);
        }

        @Override
        public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
            super.bindHolder(holder, binding, position);
            // Square image: a third of the usable screen width, capped at 150dp
            int w = Math.min(
                    (DensityUtil.getScreenWidth(hostActivity) - DensityUtil.dp2px(hostActivity, 60)) / 3,
                    DensityUtil.dp2px(hostActivity, 150)
            );
            TravelItemDialogMuseumRecognitionBinding dataBinding = (TravelItemDialogMuseumRecognitionBinding) binding;
            // Before the first layout pass getWidth() is 0, so the first bind always sets new
            // params; later binds skip this when the width already matches.
            if (dataBinding.image.getWidth() != w) {
                // The new params replace the image's params entirely, leaving it with no alignment
                // rules or margins from the layout file.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
                dataBinding.image.setLayoutParams(params);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        // Replaces any earlier listener; passing null makes every action just dismiss.
        selectListener = listener;
    }
}
