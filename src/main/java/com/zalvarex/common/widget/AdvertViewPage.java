/*
 * Card-shaped advert carousel: a LoopViewPager that fills the card, with a row of dot indicators
 * over its bottom centre. The constructors build both children, and the pager comes first, so the
 * indicator is added later and draws on top of it. setList stores the adverts, tells the pager to
 * refresh and rebuilds the dots. AdvertPageAdapter reads the list and scaleType back from this
 * view to build each page. Each page change stores the new position and rebuilds the dots, so the
 * selected dot follows the pager.
 */
package com.zalvarex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.ui.DensityUtil;
import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.R;
import com.zalvarex.common.bean.AdvertInfo;

import java.util.List;

public class AdvertViewPage extends CardView {

    public LoopViewPager viewPager;
    public LinearLayout indicatorLayout;//底部指示器
    public int selectedDotRes = R.drawable.dot_white_select;
    public int unselectedDotRes = R.drawable.dot_white_no_select;
    public int currentPosition;//当前选中页位置
    /**
     * Raw list that AdvertPageAdapter casts to AdvertInfo; null or a single item hides the
     * indicator.
     */
    public List list;
    public String event;
    //ImageView ScaleType
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    public AdvertViewPage(@NonNull Context context) {
        super(context);
        init();
    }

    public AdvertViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvertViewPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Relies on initIndicator having given the indicator FrameLayout.LayoutParams; the left, top
     * and right margins are reset to zero.
     */
    public void setIndicatorBottomMargin(int bottomMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        params.setMargins(0, 0, 0, bottomMargin);
        indicatorLayout.setLayoutParams(params);
    }


    /**
     * Clears and rebuilds every dot rather than moving the highlight. With three items and
     * currentPosition 1, it adds three 6dp dots, selects the second one and gives the second and
     * third a 6dp left gap.
     */
    public final void updateDots() {
        if (list == null || list.size() <= 1) {
            indicatorLayout.setVisibility(GONE);
            return;
        }
        indicatorLayout.setVisibility(VISIBLE);
        indicatorLayout.removeAllViews();
        int size = DensityUtil.dpToPx(getContext(), 6.0F);
        for (int i = 0; i < list.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i != 0) params.leftMargin = size;
            dot.setLayoutParams(params);
            if (i == currentPosition) {
                dot.setImageResource(selectedDotRes);
            } else {
                dot.setImageResource(unselectedDotRes);
            }
            indicatorLayout.addView(dot);
        }
    }

    public void init() {
        initViewPager();
        initIndicator();
    }

    public void initViewPager() {
        viewPager = new LoopViewPager(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        // Auto play is started here, before the adapter and the page listener are attached.
        startAutoPlay();
        viewPager.setLoopPageAdapter(new AdvertPageAdapter(this));
        viewPager.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setList does not reset this, so after a new list the previous index stays
                // highlighted until the next page change.
                currentPosition = position;
                updateDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addView(viewPager);
    }


    public void initIndicator() {
        indicatorLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Lifts the dots 10dp from the card's bottom edge; setIndicatorBottomMargin can replace
        // this value.
        params.setMargins(0, 0, 0, DensityUtil.dpToPx(getContext(), 10.0F));
        indicatorLayout.setLayoutParams(params);
        addView(indicatorLayout);
    }

    public void startAutoPlay() {
        viewPager.startAutoChangePage();
    }

    public void stopAutoPlay() {
        viewPager.stopAutoChangePage();
    }


    public List<AdvertInfo> getList() {
        return list;
    }

    public void setList(List<AdvertInfo> list) {
        this.list = list;
        viewPager.notifyDataSetChanged();
        updateDots();
    }

    public LoopViewPager getLoopViewPager() {
        return viewPager;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * Read by getView when a page view is created, so it affects only pages built after this call.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

}
