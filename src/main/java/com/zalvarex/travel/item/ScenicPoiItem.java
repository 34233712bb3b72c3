/*
 * Binds one selectable POI-type item whose icon changes with selection state;
 * SelectableAdapterItem binds the bean to BR.model and the selection flag to BR.selected, and
 * bindHolder then picks the image source.
 */
package com.zalvarex.travel.item;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicPoiBinding;
import com.zalvarex.travel.bean.ScenicInfraTypeBean;

//poi点类型
public class ScenicPoiItem extends SelectableAdapterItem {
    public ScenicPoiItem(ScenicInfraTypeBean data) {
        super(R.layout.travel_item_activity_scenic_poi, data, BR.model, BR.selected);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        TravelItemActivityScenicPoiBinding viewBinding = (TravelItemActivityScenicPoiBinding) binding;
        ScenicInfraTypeBean bean = (ScenicInfraTypeBean) getData();
        // Both states use the same order: a non-empty URL wins, then a non-zero resource id, then
        // a transparent shape, so a recycled view never keeps the previous row's icon.
        if (isSelected()) {
            if (!TextUtils.isEmpty(bean.selectIconUrl)) {
                // ColorDrawable(0) is fully transparent; one instance serves as both the
                // placeholder and the error image while the URL loads.
                ColorDrawable drawable = new ColorDrawable(0);
                ImageViewAttrAdapter.loadImage(viewBinding.image, bean.selectIconUrl,
                        drawable, drawable);
            } else {
                // Zero means no resource id was set, since valid Android resource ids are
                // non-zero.
                if (bean.selectIcon != 0) {
                    viewBinding.image.setImageResource(bean.selectIcon);
                } else {
                    viewBinding.image.setImageResource(com.base.library.R.drawable.shape_transparent);
                }
            }
        } else {
            if (!TextUtils.isEmpty(bean.iconUrl)) {
                ColorDrawable drawable = new ColorDrawable(0);
                ImageViewAttrAdapter.loadImage(viewBinding.image, bean.iconUrl,
                        drawable, drawable);
            } else {
                if (bean.icon != 0) {
                    viewBinding.image.setImageResource(bean.icon);
                } else {
                    viewBinding.image.setImageResource(com.base.library.R.drawable.shape_transparent);
                }
            }
        }
    }

}
