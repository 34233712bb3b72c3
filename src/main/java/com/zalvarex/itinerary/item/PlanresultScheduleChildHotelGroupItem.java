/*
 * Adapter item for one day's hotel row. On every bind it sets up the inner horizontal list the
 * first time, then rebuilds one PlanresultScheduleChildHotelItem per hotel info and replaces the
 * inner adapter's items. Because the cards are recreated on each bind, the add listener only
 * reaches them if it is set before that bind.
 */
package com.zalvarex.itinerary.item;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildHotelGroupBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotel row of one plan day: a horizontal strip of hotel cards. The add listener is handed to
 * every card, which puts its hotel on the add icon's tag.
 */
public class PlanresultScheduleChildHotelGroupItem extends DefaultAdapter.AdapterItem {

    public long groupKey;
    public List<PlaningBean.Info> items;
    public PlaningBean planning;
    public Context context;
    public View.OnClickListener addClickListener;

    public PlanresultScheduleChildHotelGroupItem(Context context, long key, PlaningBean planning, List<PlaningBean.Info> items) {
        super(R.layout.item_planresult_schedule_child_hotel_group, items, 0);
        this.context = context;
        this.groupKey = key;
        this.planning = planning;
        this.items = items;
    }

    /**
     * Stored here and copied into each card during bindHolder, so a listener set after binding
     * reaches the cards only on the next bind.
     */
    public void setOnAddClickListener(View.OnClickListener listener) {
        this.addClickListener = listener;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        ItemPlanresultScheduleChildHotelGroupBinding groupBinding = (ItemPlanresultScheduleChildHotelGroupBinding) binding;
        // The adapter and spacing are added once; a recycled row keeps them.
        if (groupBinding.rvHotel.getAdapter() == null) {
            groupBinding.rvHotel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            groupBinding.rvHotel.setAdapter(new DefaultAdapter(context));
            groupBinding.rvHotel.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every card gets the same 10 dp right gap, including the last one in the
                    // strip.
                    outRect.right = DensityUtil.dp(context, 10);
                }
            });
        }
        List<DefaultAdapter.AdapterItem> list = new ArrayList<>();
        // With null or empty items, the list stays empty and the strip is cleared instead of
        // keeping the cards of a recycled row.
        if (items != null) {
            for (PlaningBean.Info info : items) {
                PlanresultScheduleChildHotelItem hotelItem = new PlanresultScheduleChildHotelItem(context, info);
                hotelItem.setOnAddClickListener(addClickListener);
                list.add(hotelItem);
            }
        }
        DefaultAdapter adapter = (DefaultAdapter) groupBinding.rvHotel.getAdapter();
        adapter.setItems(list);
        // Redraws the whole strip, since every card object is new on each bind.
        adapter.notifyDataSetChanged();
    }

    public PlaningBean getPlanning() {
        return planning;
    }
}
