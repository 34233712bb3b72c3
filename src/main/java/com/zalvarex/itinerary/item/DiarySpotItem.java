/*
 * Adapter row for one stop within a diary day. The stop's position in the day's detail list gives
 * its ordinal label. The name and introduction fill the text, and the connecting left line is
 * hidden on the day's last stop.
 */
package com.zalvarex.itinerary.item;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemDiarySpotBinding;
import com.zalvarex.itinerary.https.bean.TravelDiaryResponse;
import app.ui.DensityUtil;

public class DiarySpotItem extends DefaultAdapter.AdapterItem {


    /**
     * The parent day is held because both the stop number and the last-stop check need the full
     * details list.
     */
    public TravelDiaryResponse.DayDetail dayDetail;

    public DiarySpotItem(TravelDiaryResponse.DayDetail dayDetail, TravelDiaryResponse.DayDetail.Detail detail) {
        super(R.layout.item_diary_spot, detail, 0);

        this.dayDetail = dayDetail;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        super.bindHolder(holder, viewDataBinding, position);
        TravelDiaryResponse.DayDetail.Detail detail = (TravelDiaryResponse.DayDetail.Detail) getData();
        // This is a 0-based indexOf by equals. With 4 stops, the third one gets index 2 and the
        // label "第3站".
        int index = dayDetail.getDetails().indexOf(detail);
        ItemDiarySpotBinding binding = (ItemDiarySpotBinding) viewDataBinding;

        binding.tvSpots.setText(String.format("第%d站", index + 1));
        binding.tvTitle.setText(detail.getName());

        // With 4 stops, only index 3 counts as last, so only that row drops the line leading on to
        // a next stop.
        boolean isLast = index == dayDetail.getDetails().size() - 1;

        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(detail.getIntroduction());
            // With an introduction, the text gets 10dp of top padding and 20dp of bottom padding.
            // Without one, the text is cleared and the padding zeroed, so a reused view keeps no
            // earlier introduction or spacing.
            binding.tvContent.setPadding(0,DensityUtil.dp2px(binding.getRoot().getContext(), 10),0,DensityUtil.dp2px(binding.getRoot().getContext(), 20));
        } else {
            binding.tvContent.setText("");
            binding.tvContent.setPadding(0,0,0,0);
            binding.tvContent.setVisibility(View.VISIBLE);
        }

        if (isLast){
            binding.leftLine.setVisibility(View.GONE);
        }else {
            binding.leftLine.setVisibility(View.VISIBLE);
        }
    }
}
