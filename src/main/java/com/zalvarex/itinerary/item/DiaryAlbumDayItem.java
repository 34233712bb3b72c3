/*
 * Adapter row that heads one day of a travel album. bindHolder numbers the day from the bound
 * item's position in the album's day list, builds the title from that number, the day title and
 * the group theme, and draws the expand label and arrow from the expanded field.
 */
package com.zalvarex.itinerary.item;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemItineraryAlbumDayBinding;
import com.zalvarex.itinerary.https.bean.TravelAlbumBean;

public class DiaryAlbumDayItem extends DefaultAdapter.AdapterItem {

    /**
     * Starts true. bindHolder only reads it, so after setExpanded the row has to be bound again
     * before the label and arrow change.
     */
    public boolean expanded = true;
    /**
     * The whole album is kept because the row data holds only one day, and the day number comes
     * from that day's position in the album's list.
     */
    public TravelAlbumBean album;
    public OnAlbumActionListener listener;

    public DiaryAlbumDayItem(TravelAlbumBean album, TravelAlbumBean.TravelAlbumItem albumItem) {
        super(R.layout.item_itinerary_album_day, albumItem, 0);
        this.album = album;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        super.bindHolder(holder, viewDataBinding, position);

        ItemItineraryAlbumDayBinding binding = (ItemItineraryAlbumDayBinding) viewDataBinding;
        TravelAlbumBean.TravelAlbumItem albumItem = (TravelAlbumBean.TravelAlbumItem) getData();
        // indexOf matches by equals and the result is made 1-based. For example, the third day
        // gives 2 + 1 = 3 and the label "第3天". A day missing from the list gives -1 + 1 = 0.
        int index = album.getTravelAlbumPojo().indexOf(albumItem) + 1;
        String dayName = "第" + index + "天";
        // For example, day 2 with title "Old Town" and theme "Food" becomes "第2天  Old Town-Food".
        // With an empty title the theme still follows: "第2天-Food".
        String title = dayName + (TextUtils.isEmpty(albumItem.getTitle()) ? "" : "  " + albumItem.getTitle());
        if (!StringUtils.isEmpty(albumItem.getGroupTheme()))
            title += "-" + albumItem.getGroupTheme();

        // Only the first day hides its divider, so the divider separates each later day from the
        // one above it.
        binding.divider.setVisibility(index == 1 ? View.GONE : View.VISIBLE);
        binding.titleText.setText(title);
        binding.explainText.setText(expanded ? "收起" : "展开");
        binding.expandIcon.setRotation(expanded ? 0 : 180);

    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setOnAlbumActionListener(OnAlbumActionListener listener) {
        this.listener = listener;
    }

    public interface OnAlbumActionListener {

    }
}
