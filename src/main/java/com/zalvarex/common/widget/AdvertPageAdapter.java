/*
 * Supplies the pages of an AdvertViewPage to its LoopViewPager. getCount and getView read the
 * owner's list, and each page is a new ImageView that shows the advert image, or its fallback
 * resource, with the owner's scale type. A tap routes to the advert's Android target through the
 * app service, unless the login check stops it first. destroyItem does nothing.
 */
package com.zalvarex.common.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;

public class AdvertPageAdapter implements LoopViewPager.LoopPageAdapter {
    private final AdvertViewPage owner;

    public AdvertPageAdapter(AdvertViewPage owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Counts through getList, so a null list gives zero pages.
        return owner.getList() == null ? 0 : owner.getList().size();
    }

    @Override
    public View getView(int position) {
        // The owner's list is raw, so any element that is not an AdvertInfo throws
        // ClassCastException at this cast.
        AdvertInfo info = (AdvertInfo) owner.list.get(position);
        ImageView imageView = new ImageView(owner.getContext());
        imageView.setScaleType(owner.scaleType);
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(info.toUrlAndroid) || info == null) {
                    return;
                }
                // When the login check returns true, the tap ends here and no routing happens.
                if (ServiceHelper.showLoginDialog2(owner.getContext())) {
                    return;
                }
                IAppService service = ServiceRouter.getInstance().getAppService();
                if (service != null)
                    service.routeing(owner.getContext(), info.toUrlAndroid, null);
            }
        });
        // An empty or null url falls back to defaultImage; a zero resource id leaves the page
        // blank.
        if (TextUtils.isEmpty(info.url)) {
            if (info.defaultImage != 0) {
                ImageViewAttrAdapter.loadImage(imageView, info.defaultImage);
            }
        } else {
            ImageViewAttrAdapter.loadImage(imageView, info.url);
        }

        return imageView;
    }

    @Override
    public void destroyItem(View view) {
    }
}
