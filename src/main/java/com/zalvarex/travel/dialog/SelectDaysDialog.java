/*
 * Bottom dialog with a fixed, non-scrolling four-column grid of day counts from 1 to 10 and an OK
 * button. The chosen count lives in selectedDays, which every DayItem shares. A tap stores the
 * item's day and redraws the whole grid, so only the matching cell shows as selected. Confirming
 * with nothing chosen shows a toast and keeps the dialog open.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseBottomDialog;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogSelectDaysBinding;
import com.zalvarex.tarvel.databinding.TravelItemDialogSelectDaysBinding;

import app.ui.DensityUtil;

import app.ui.ToastUtils;

import com.zalvarex.module.unimp.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择行程天数
 */
public class SelectDaysDialog extends BaseBottomDialog<TravelDialogSelectDaysBinding> {

    /**
     * 0 means no day has been chosen, and valid choices run from 1 to 10.
     */
    public int selectedDays;

    protected SelectDaysDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_select_days;
    }

    @Override
    public void initViews() {
        // Scrolling is disabled, so the ten cells lay out as three rows of 4, 4 and 2.
        binding.rvDays.setLayoutManager(new GridLayoutManager(hostActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.rvDays.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only right and bottom gaps of 10dp are added, so the first column has no left
                // inset.
                outRect.right = DensityUtil.dp2px(hostActivity, 10.0F);
                outRect.bottom = DensityUtil.dp2px(hostActivity, 10.0F);
            }
        });
        DefaultAdapter adapter = new DefaultAdapter(hostActivity);
        List dayItems = new ArrayList();
        // Loop index i gives day i + 1, so the items hold 1 to 10.
        for (int i = 0; i < 10; i++) {
            dayItems.add(new DayItem(i + 1));
        }
        adapter.setItems(dayItems);
        binding.rvDays.setAdapter(adapter);

        binding.btnOK.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        // Stops a confirm made before any day is tapped.
        if (selectedDays == 0) {
            ToastUtils.showToastIfNotEmpty(hostActivity, "请选择行程天数");
            return;
        }
        dismiss();
    }

    public void setOnSelectDaysListener(OnSelectDaysListener daysListener) {
    }

    public class DayItem extends DefaultAdapter.AdapterItem {

        public DayItem(int day) {
            // The day is boxed as an Integer and bound to BR.data, and both bindHolder and the
            // click handler cast it back.
            super(R.layout.travel_item_dialog_select_days, Integer.valueOf(day), BR.data);
        }

        @Override
        public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
            super.bindHolder(holder, binding, position);
            TravelItemDialogSelectDaysBinding daysBinding = (TravelItemDialogSelectDaysBinding) binding;
            // Selection is recomputed on each bind from the shared field, so a refresh is enough
            // to move the highlight.
            daysBinding.setSelected(selectedDays == ((Integer) data).intValue());
            daysBinding.getRoot().setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            selectedDays = (Integer) data;
            // Refreshing the full grid clears the previous cell's highlight. For example, tapping
            // 3 after 5 sets selectedDays to 3 and redraws both cells.
            SelectDaysDialog.this.binding.rvDays.getAdapter().notifyDataSetChanged();
        }
    }

    public interface OnSelectDaysListener {
    }
}
