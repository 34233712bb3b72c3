/*
 * Lists suggested itineraries from a GuessLikeBean as cards showing the title, the length in days,
 * the destination and a city photo. Tapping a card opens the itinerary details screen for that
 * card's id. context must be set before binding, since both Glide and navigation use it.
 */
package com.zalvarex.itinerary.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.https.bean.GuessLikeBean;

public class RoutePlanningAdapter extends RecyclerView.Adapter<RoutePlanningAdapter.PlaneHolder> {
    public Context context;
    public GuessLikeBean guessLike;// 数据列表

    @Override
    public RoutePlanningAdapter.PlaneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_itinerary_plane, parent, false);
        return new PlaneHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaneHolder holder, int position) {
        // guessLike is read without a null check; binding only happens when getItemCount has found
        // its data list non-null.
        holder.titleView.setText(guessLike.getData().get(position).getTitle());
        // The day count gets the 天 suffix, so 3 shows as 3天.
        holder.timeView.setText(guessLike.getData().get(position).getRoute().getDays() + "天");
        holder.locationView.setText(guessLike.getData().get(position).getRoute().getEnd());

        // 使用Glide加载图片到ImageView中，并调整大小
        Glide.with(context.getApplicationContext())
                .load(guessLike.getData().get(position).getRoute().getCityPhoto())
                .override(holder.imageView.getWidth(), holder.imageView.getHeight())
                .into(holder.imageView);

        // The itinerary id is stored on the tag, and the click handler reads it back from the
        // tapped view.
        holder.itemLayout.setTag(guessLike.getData().get(position).getId());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty id does nothing. Otherwise the id must be a decimal string,
                // because it is parsed into the long itineraryId extra.
                if (!TextUtils.isEmpty((String) v.getTag())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("itineraryId", Long.parseLong((String) v.getTag()));
                    RouteHelper.startActivity(context, ItineraryPlaneDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while the bean or its data list is null, so the adapter can be
        // attached before data arrives.
        if (guessLike != null && guessLike.getData() != null) {
            return guessLike.getData().size();
        }
        return 0;
    }

    /**
     * Looks up the card's views once per holder, so binding doesn't repeat findViewById.
     */
    public static class PlaneHolder extends RecyclerView.ViewHolder {
        public final TextView locationView;
        public final TextView titleView;
        public final TextView timeView;
        public final TextView placeView;
        public ImageView imageView;
        public ConstraintLayout itemLayout;

        public PlaneHolder(View itemView) {
            super(itemView);
            locationView = itemView.findViewById(R.id.tv_location);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_total_time);
            placeView = itemView.findViewById(R.id.tv_total_place);
            imageView = itemView.findViewById(R.id.iv_bg_image);
            itemLayout = itemView.findViewById(R.id.clItem);

        }
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyOnClickListener(RoutePlanningAdapter host, androidx.constraintlayout.widget.ConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets the listener directly on the view; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }
}
