/*
 * Adapter row for one day of a travel diary. bindHolder titles the row from the day's 1-based
 * position in the diary's day list. It then shows up to three photo slots in photoLayout, and each
 * slot is filled by loadPhoto through Glide.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.application.MainApplication;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemItineraryDiaryDayBinding;
import com.zalvarex.itinerary.https.bean.TravelDiaryResponse;
import app.ui.DensityUtil;
import transform.RoundedCornersTransform;

public class DiaryDayItem extends DefaultAdapter.AdapterItem {

    /**
     * The whole diary is held so the day can be numbered from its position in getDayDetails().
     */
    public TravelDiaryResponse diary;

    public DiaryDayItem(TravelDiaryResponse diary, TravelDiaryResponse.DayDetail dayDetail) {
        super(R.layout.item_itinerary_diary_day, dayDetail, 0);
        this.diary = diary;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        super.bindHolder(holder, viewDataBinding, position);

        ItemItineraryDiaryDayBinding binding = (ItemItineraryDiaryDayBinding) viewDataBinding;
        TravelDiaryResponse.DayDetail dayDetail = (TravelDiaryResponse.DayDetail) getData();

        // indexOf matches by equals. The fifth day becomes "第5天", and a day not found in the list
        // becomes "第0天".
        String title = String.format("第%d天", diary.getDayDetails().indexOf(dayDetail) + 1);
        if (!StringUtils.isEmpty(dayDetail.getTitle()))
            title += " " +dayDetail.getTitle();

        binding.titleText.setText(title);

        // A null or empty photo list hides the whole photo container.
        if (dayDetail.getPhotos() == null || dayDetail.getPhotos().size() == 0){
            binding.photoLayout.setVisibility(View.GONE);
        }else{
            binding.photoLayout.setVisibility(View.VISIBLE);
            // All three slots are reset on every bind, so a slot left visible by an earlier bind
            // of the same view does not stay shown. photoLayout must have at least three children,
            // and they must be ImageViews.
            for (int j = 0; j < 3; j++)
                binding.photoLayout.getChildAt(j).setVisibility(View.GONE);

            // The loop shows only as many slots as there are photos, capped at three. With 5
            // photos, slots 0 to 2 are shown. With 2 photos, slots 0 and 1 are shown and slot 2
            // stays gone.
            for (int j = 0; j < Math.min(dayDetail.getPhotos().size(), 3); j++) {
                ImageView imageView = (ImageView) binding.photoLayout.getChildAt(j);
                imageView.setVisibility(View.VISIBLE);
                loadPhoto(imageView, dayDetail.getPhotos().get(j));
            }
        }
    }



    /**
     * The URL first goes through imageCompressInAliUrl and is then wrapped as a GlideUrl key. The
     * image is center-cropped and then given 10dp rounded corners, in that order, and decoded at
     * 300x300. A failed load shows the default rounded image. Glide is bound to the application,
     * so the request does not follow an activity's lifecycle.
     */
    public final void loadPhoto(ImageView imageView, String url) {
        GlideUrl glideUrl = ImageViewAttrAdapter.getGlideUrlKeyFromUrl(ImageViewAttrAdapter.imageCompressInAliUrl(url));
        CenterCrop centerCrop = new CenterCrop();
       RoundedCornersTransform corners = new RoundedCornersTransform(DensityUtil.dp2px(imageView.getContext(), 10), 0);
       RequestOptions options = new RequestOptions();
       options.transform(centerCrop, corners);
        Glide.with(MainApplication.mainApplication).asBitmap().load(glideUrl).override(300, 300)
                .error(com.base.library.R.drawable.default_image_r10).apply(options).into(imageView);
    }
}
