/*
 * Card-shaped carousel of function banners: a full-size LoopViewPager with a row of dots added
 * over its bottom centre. Construction builds the pager, which starts auto play and attaches
 * FunctionPageAdapter, and then the indicator. setList stores the items, refreshes the pager and
 * redraws the dots. A page selection updates currentPosition and redraws the dots again.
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
import com.zalvarex.common.bean.FunctionBean;

import java.util.List;

public class FunctionViewPage extends CardView {

    public LoopViewPager viewPager;
    public LinearLayout indicatorLayout;//底部指示器
    public int selectedDotRes = R.drawable.dot_white_select;
    public int unselectedDotRes = R.drawable.dot_white_no_select;
    public int currentPosition;//当前选中页位置
    /**
     * Raw list read by FunctionPageAdapter, which casts each element to FunctionBean.
     */
    public List list;
    public String event;

    public FunctionViewPage(@NonNull Context context) {
        super(context);
        init();
    }

    public FunctionViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FunctionViewPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Hides the row for a null list or a single item. Otherwise it recreates one 6dp dot per item,
     * 6dp apart, and marks the dot at currentPosition. For two items with currentPosition 0, the
     * first dot is selected and the second gets a 6dp left margin.
     */
    private void updateDots() {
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

    /**
     * The pager is added before the indicator, so the dots draw on top of the pages; updateDots
     * needs indicatorLayout, which exists once any constructor returns.
     */
    public void init() {
        initViewPager();
        initIndicator();
    }

    public void initViewPager() {
        viewPager = new LoopViewPager(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(params);
        // Auto play begins before any list is set; until then a null list gives the pager zero
        // pages.
        startAutoPlay();
        viewPager.setLoopPageAdapter(new FunctionPageAdapter(this));
        viewPager.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Not reset by setList, so the old index stays highlighted until the next page
                // change.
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
        // Keeps the dots 10dp above the card's bottom edge, inside the pager area.
        params.setMargins(0, 0, 0, DensityUtil.dpToPx(getContext(), 10.0F));
        indicatorLayout.setLayoutParams(params);
        addView(indicatorLayout);
    }

    public void startAutoPlay() {
        viewPager.startAutoChangePage();
    }


    /**
     * Takes effect at once: the pager is told to refresh and the dots are rebuilt for the new
     * size.
     */
    public void setList(List<FunctionBean> list) {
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


}
