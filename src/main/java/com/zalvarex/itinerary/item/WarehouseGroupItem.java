package com.zalvarex.itinerary.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemLuggagewarehouseBinding;

/**
 * Goods group row of the luggage warehouse: its name and whether the group is picked. A tap is
 * handed to the click listener, which picks or drops the whole group.
 */
public class WarehouseGroupItem extends DefaultAdapter.AdapterItem<String> {

    public boolean checked;

    public WarehouseGroupItem(String goodsName, boolean checked, View.OnClickListener clickListener) {
        super(R.layout.item_luggagewarehouse, goodsName, 0, clickListener);
        this.checked = checked;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        super.bindHolder(holder, viewDataBinding, position);
        ItemLuggagewarehouseBinding binding = (ItemLuggagewarehouseBinding) viewDataBinding;
        binding.titleText.setText(getData());
        binding.checkIcon.setImageResource(checked ? com.base.library.R.drawable.icon_check_true : com.base.library.R.drawable.icon_check_false);
        // An open group lists its goods below, so its arrow points up.
        binding.expandIcon.setRotation(checked ? 180 : 0);
    }
}
