/*
 * Shows nearby hot scenic spots, each with a checkbox that reflects whether the spot's id is in
 * selectedLocations. A tap doesn't change that list or the checkbox. It builds a LocationBean from
 * the spot and hands it to the SelectionListener as a selection or a deselection. The caller then
 * updates selectedLocations and refreshes the adapter. setData must run before the list is shown,
 * since counting and binding read both lists.
 */
package com.zalvarex.itinerary.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemItineraryCustomerStep2HotBinding;
import com.zalvarex.itinerary.https.bean.LocationBean;
import com.zalvarex.itinerary.https.bean.QueryNearlyScenicBean;

import callback.SelectionListener;

import java.util.ArrayList;

public class Step2HotSpotAdapter extends BaseAdapter<ItemItineraryCustomerStep2HotBinding> {

    public ArrayList<QueryNearlyScenicBean> scenicList;
    public ArrayList<LocationBean> selectedLocations;
    public SelectionListener selectionListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_itinerary_customer_step2_hot;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemItineraryCustomerStep2HotBinding binding = (ItemItineraryCustomerStep2HotBinding) holder.binding;
        QueryNearlyScenicBean scenic = scenicList.get(position);
        binding.titleText.setText(scenic.getName());
        binding.descriptionText.setText(scenic.getScenicSummary());
        // 使用Glide加载图片
        Glide.with(binding.getRoot().getContext().getApplicationContext())
                .load(scenicList.get(position).getPicture())
                .override(binding.icon.getWidth(), binding.icon.getHeight())
                .into(binding.icon);

        // The checkbox is recomputed on every bind, so a recycled row doesn't keep the previous
        // spot's state.
        boolean selected = isSelected(scenic.getScenicId());
        // 设置初始的复选框状态
        binding.checkBox.setChecked(selected);

        // 点击条目时通知选中或取消选中
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is checked again at tap time, since the list may have changed after
                // the row was bound.
                boolean selected = isSelected(scenic.getScenicId());

                // With no listener set, a tap does nothing.
                if(selectionListener != null){
                    LocationBean locationBean = new LocationBean(scenic.getLatitude(), scenic.getLongitude(), scenic.getScenicId(), scenic.getName());
                    locationBean.setProvince(scenic.getPname());
                    locationBean.setCity(scenic.getCityname());
                    locationBean.setDistrict(scenic.getAdname());
                    if (!selected) {
                        selectionListener.onSelected(locationBean);
                    } else {
                        selectionListener.onDeselected(locationBean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // scenicList must be non-null here, and setData provides it.
        return scenicList.size();
    }

    /**
     * Both lists are kept by reference, so later changes the caller makes show up on the next
     * bind.
     */
    public void setData(ArrayList scenicList, ArrayList selectedLocations) {
        this.scenicList = scenicList;
        this.selectedLocations = selectedLocations;
        notifyDataSetChanged();
    }


    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public boolean isSelected(String scenicId) {
        // Scans the selection by scenic id; an empty selection returns false.
        for (LocationBean locationBean : selectedLocations) {
            if (locationBean.getScenicId().equals(scenicId)) {
                return true;
            }
        }
        return false;
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyOnClickListener(Step2HotSpotAdapter host, android.view.View view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets the listener directly on the view; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }
}
