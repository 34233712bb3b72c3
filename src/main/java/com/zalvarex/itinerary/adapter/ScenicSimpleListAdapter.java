/*
 * Shows search results from a SearchBean as rows, colouring the first match of the keyword in each
 * name. Rows whose scenic type is "1" also show the province and city and use the scenic-area
 * icon; other rows use the city icon. context must be set before binding, because the highlight
 * colour, Glide and the layout manager all read it.
 */
package com.zalvarex.itinerary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemScenicsimplelistBinding;
import com.zalvarex.itinerary.https.bean.SearchBean;

import span.SpanUtil;

public class ScenicSimpleListAdapter extends BaseAdapter<ItemScenicsimplelistBinding> {
    public Context context;
    public SearchBean searchData;
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.item_scenicsimplelist;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemScenicsimplelistBinding binding = (ItemScenicsimplelistBinding) holder.binding;
        SearchBean.SearchInfo searchInfo = searchData.getData().get(position);
        // A null or empty keyword shows the name with no colour.
        if (TextUtils.isEmpty(keyword)) {
            binding.titleText.setText(searchInfo.getName());
        } else {
            SpannableString spannableString = new SpannableString(searchInfo.getName());
            // Only the first occurrence is coloured: name "West Lake" with keyword "Lake" gives
            // start 5 and end 9, while no match gives -1 and adds no span.
            int startIndex = searchInfo.getName().indexOf(keyword);
            int endIndex = startIndex + keyword.length();
            if (startIndex >= 0) {
                SpanUtil.setColorSpan(spannableString, context.getResources().getColor(com.base.library.R.color.mainColor), startIndex, endIndex);
            }
            binding.titleText.setText(spannableString);
        }


        // The icon defaults to city and the description starts hidden, so a recycled row from a
        // scenic result is reset.
        int mipmapId = R.mipmap.icon_search_type_city;
        binding.descText.setVisibility(View.GONE);

        if (searchInfo.getScenicType().equals("1")) {
            binding.descText.setVisibility(View.VISIBLE);
            // The description reads province+city, joined by a literal plus sign.
            binding.descText.setText(searchInfo.getPname() + "+" + searchInfo.getCityname());
            mipmapId = R.mipmap.icon_search_jingqu;
        }

        Glide.with(context.getApplicationContext())
                .load(mipmapId)
                .override(binding.typeIcon.getWidth(), binding.typeIcon.getHeight())
                .into(binding.typeIcon);

        // The last row hides its divider, so the list ends without a trailing line.
        if (position + 1 == searchData.getData().size()) {
            binding.bottomLine.setVisibility(View.GONE);
        } else {
            binding.bottomLine.setVisibility(View.VISIBLE);
        }

        // The tag carries the row position for the click handler.
        binding.getRoot().setTag(position);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until search data with a non-null list is set.
        if (searchData != null && searchData.getData() != null) {
            return searchData.getData().size();
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A one-span grid gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
    }

    // Item clicks have no action.
    private static void onItemClick(View view) {
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyOnClickListener(ScenicSimpleListAdapter host, android.view.View view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets the listener directly on the view; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }
}
