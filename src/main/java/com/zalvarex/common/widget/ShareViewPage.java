/*
 * Image carousel for share previews on a plain FrameLayout: a LoopViewPager with a 20dp bottom
 * margin and a row of dots pinned to the bottom centre. The indicator has no margin of its own, so
 * it sits in that 20dp strip below the pages rather than over them. setList stores the sources,
 * refreshes the pager and rebuilds the dots. A page selection updates currentPosition and rebuilds
 * the dots again. No call here starts auto play.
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

import app.ui.DensityUtil;
import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.R;
import com.zalvarex.common.dialog.ShareImageDialog;

import java.util.List;

public class ShareViewPage extends FrameLayout {

    public LoopViewPager viewPager;
    public LinearLayout indicatorLayout;//底部指示器
    public int selectedDotRes = R.drawable.dot_white_select;
    public int unselectedDotRes = R.drawable.dot_white_no_select;
    public int currentPosition;//当前选中页位置
    /**
     * Raw list that SharePageAdapter casts to ShareImageSource.
     */
    public List list;
    public String event;

    public ShareViewPage(@NonNull Context context) {
        super(context);
        init();
    }

    public ShareViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public ShareViewPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Public, so callers can redraw after changing the dot drawables or currentPosition. A null
     * list or one source hides the row; with four sources there are four 6dp dots, each after the
     * first spaced 6dp from its neighbour.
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

    /**
     * Both children exist once any constructor returns, and updateDots and setList rely on that.
     */
    public void init() {
        initViewPager();
        initIndicator();
    }


    public void initIndicator() {
        indicatorLayout = new LinearLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicatorLayout.setLayoutParams(params);
        addView(indicatorLayout);
    }

    public void initViewPager() {
        viewPager = new LoopViewPager(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This bottom margin leaves room for the indicator below the pages.
        params.setMargins(0, 0, 0, DensityUtil.dpToPx(getContext(), 20.0F));
        viewPager.setLayoutParams(params);
        viewPager.setLoopPageAdapter(new SharePageAdapter(this));
        viewPager.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setList does not reset this, so a new list keeps the old index until the next
                // page change.
                currentPosition = position;
                updateDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addView(viewPager);
    }


    /**
     * Refreshes the pager first, then rebuilds the dots for the new size.
     */
    public void setList(List<ShareImageDialog.ShareImageSource> list) {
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
