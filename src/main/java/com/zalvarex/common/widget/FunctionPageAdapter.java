/*
 * Builds the pages of a FunctionViewPage. Each item in the owner's list becomes a center-cropped
 * ImageView, and a tap on it is handed to that item's own click listener, if it has one.
 * destroyItem does nothing.
 */
package com.zalvarex.common.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.bean.FunctionBean;

public class FunctionPageAdapter implements LoopViewPager.LoopPageAdapter {
    private final FunctionViewPage owner;

    public FunctionPageAdapter(FunctionViewPage owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.list == null ? 0 : owner.list.size();
    }

    @Override
    public View getView(int position) {
        // Elements must be FunctionBean; the raw list lets anything else through until this cast
        // fails.
        FunctionBean bean = (FunctionBean) owner.list.get(position);
        ImageView imageView = new ImageView(owner.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.onClickListener != null) {
                    bean.onClickListener.onClick(v);
                }
            }
        });
        // A non-empty imagePath wins; otherwise a nonzero image resource is used, and with neither
        // the page stays blank.
        if (TextUtils.isEmpty(bean.imagePath)) {
            if (bean.image != 0) {
                ImageViewAttrAdapter.loadImage(imageView, bean.image);
            }
        } else {
            ImageViewAttrAdapter.loadImage(imageView, bean.imagePath);
        }

        return imageView;
    }

    @Override
    public void destroyItem(View view) {
    }
}
