/*
 * Shows trip-type options as check boxes laid out three per row. The selected list holds one
 * boolean per option at the same index, and onBindViewHolder copies that flag into each check box.
 * A click makes the tapped index the only true entry and redraws every row. Both lists must be
 * filled to the same length before binding, because every bound position also reads selected.
 */
package com.zalvarex.itinerary.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemItinearayOptionBinding;

import java.util.ArrayList;
import java.util.List;

public class CustomizedItinearayOptionAdapter extends BaseAdapter<ItemItinearayOptionBinding> {
    public List<String> options = new ArrayList<>();

    public ArrayList<Boolean> selected = new ArrayList<>();// 记录当前行程类型选项是否被选定的，每一个选项对应1个boolean值，选中状态为true

    @Override
    public int getLayoutId() {
        return R.layout.item_itinearay_option;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.BaseViewHolder holder, int position) {
        ItemItinearayOptionBinding binding = (ItemItinearayOptionBinding) holder.binding;
        binding.checkBox.setText(options.get(position));
        binding.checkBox.setSelected(selected.get(position));
        // The position is stored on the view so that onOptionClick can recover which option was
        // tapped.
        binding.checkBox.setTag(position);
        binding.checkBox.setOnClickListener(this::onOptionClick);
    }

    private void onOptionClick(View view) {
        int option = (int) view.getTag();
        // 更新选中状态之前，先将所有的选项都取消
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, i == option);
        }
        // The whole list is redrawn because the row that was previously selected changes as well.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // pos is the item's layout position, which the row and column arithmetic below
                // depends on.
                int pos = parent.getChildLayoutPosition(view);
                int ml = DensityUtil.dp2px(parent.getContext().getApplicationContext(), 10);
                int mr = DensityUtil.dp2px(parent.getContext().getApplicationContext(), 20);
                // Three options per row
                int row = (pos+1) / 3 + (((pos+1) % 3) == 0 ? 0 : 1);
                // Only the third item of each row (pos 2, 5, 8 and so on) gets a right offset of
                // dp2px 20; every row after the first gets a top offset of dp2px 10.
                outRect.right = (pos+1) % 3 == 0 ? mr : 0;
                if (row == 1) {
                    outRect.top = 0;
                } else {
                    outRect.top = ml;
                }
            }
        });
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyOnClickListener(CustomizedItinearayOptionAdapter host, android.widget.CheckedTextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
