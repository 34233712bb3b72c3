/*
 * Renders a diary as one flat list that mixes title rows and day-detail rows. The caller fills
 * viewTypes with a layout resource id per row and items with that row's data: a CharSequence for a
 * title or a TravelDiaryResponse.DayDetail for content. The caller also maps titleKey and
 * contentKey to those ids in layoutIds. getItemViewType returns the stored id, and
 * onCreateViewHolder inflates that id directly, so the view type is also the layout. The item
 * count comes only from viewTypes, so items needs at least as many entries.
 */
package com.zalvarex.itinerary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemItineraryDiaryAdapterBinding;
import com.zalvarex.itinerary.databinding.LayoutItineraryDirayTitleBinding;
import com.zalvarex.itinerary.https.bean.TravelDiaryResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class DiaryDetailsAdapter extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    public String titleKey;
    public String contentKey;
    /**
     * Both titleKey and contentKey must be present here, because onBindViewHolder unboxes each
     * lookup to an int.
     */
    public HashMap layoutIds;
    public ArrayList viewTypes;
    public ArrayList items;

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.BaseViewHolder holder, int position) {
        // A row whose type matches neither key is left unbound.
        if (getItemViewType(position) == (int) layoutIds.get(titleKey)) {
            LayoutItineraryDirayTitleBinding binding = (LayoutItineraryDirayTitleBinding) holder.binding;
            CharSequence data = (CharSequence) items.get(position);
            binding.titleText.setText(data);
        } else if (getItemViewType(position) == (int) layoutIds.get(contentKey)) {
            ItemItineraryDiaryAdapterBinding binding = (ItemItineraryDiaryAdapterBinding) holder.binding;
            TravelDiaryResponse.DayDetail dayDetail = (TravelDiaryResponse.DayDetail) items.get(position);
            binding.titleText.setText(dayDetail.getTitle());
            // A null or empty photo list hides the entire photo strip.
            if (dayDetail.getPhotos() == null || dayDetail.getPhotos().size() == 0) {
                binding.photoLayout.setVisibility(View.GONE);
            } else {
                binding.photoLayout.setVisibility(View.VISIBLE);
                // All three slots are hidden first, so a recycled holder does not show photos from
                // a previously bound day; photoLayout must have at least three children.
                for (int i = 0; i < 3; i++) {
                    binding.photoLayout.getChildAt(i).setVisibility(View.GONE);
                }
                // Up to three photos are shown: five photos fill slots 0 to 2, and one photo fills
                // only slot 0.
                for (int i = 0; i < Math.min(dayDetail.getPhotos().size(), 3); i++) {
                    ShapeableImageView iv = (ShapeableImageView) binding.photoLayout.getChildAt(i);
                    iv.setVisibility(View.VISIBLE);
                    Glide.with(binding.getRoot().getContext().getApplicationContext()).load(dayDetail.getPhotos().get(i)).override(iv.getWidth(), iv.getHeight()).into(iv);
                }
            }
        }
    }

    @NonNull
    @Override
    public BaseAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id taken from viewTypes, so it is inflated as is.
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BaseAdapter.BaseViewHolder(bind);
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (int) viewTypes.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A grid with one span gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
    }
}
