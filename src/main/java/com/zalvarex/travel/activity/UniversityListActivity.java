/*
 * Screen with a collapsing header image over a ViewPager2 of UniversityListFragment pages, linked
 * to a TabLayout. The view model's tabFlag decides the page count: "1" gives two pages, anything
 * else, null included, gives one. initViewData installs the adapter and mediator and then asks the
 * view model to load; a tabFlag change reaches refreshTabs, which makes the pager re-read its
 * count. Scrolling the app bar fades a white title out, and onCreate lets content draw under a
 * transparent status bar.
 */
package com.zalvarex.travel.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tour.TourEvent;
import app.ui.DensityUtil;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.ColorUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityUniversityBinding;
import com.zalvarex.travel.fragment.UniversityListFragment;
import com.zalvarex.travel.viewModel.UniversityVM;

import span.SpanUtil;

/**
 * description： 名校导览
 */
@PageTracking(event = TourEvent.EVENT_PAGE_SCENIC_UNIVERSITY_LIST)
public class UniversityListActivity extends BaseTitleActivity {
    /**
     * Set in initView; initListener, initViewData and refreshTabs all dereference it, so initView
     * must run first.
     */
    public TravelActivityUniversityBinding binding;
    /**
     * Obtained in initData; initListener and the adapter read tabFlag from it.
     */
    public UniversityVM viewModel;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_university;
    }

    @Override
    public void initData() {
        viewModel = getViewModel(UniversityVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative, so abs gives how far the header has
                // scrolled; fading starts only past half the image height.
                int distance = Math.abs(verticalOffset) - binding.ivBg.getHeight() / 2;
                float alpha = 0f;
                if (distance > 0) {
                    // Fades over 100dp, for example ivBg 600px and 100dp as 300px: offset -450
                    // gives distance 150 and alpha 0.5.
                    alpha = (float) distance / DensityUtil.dp(mContext, 100.0F);
                }
                // Past 100dp beyond the midpoint alpha exceeds 1; the clamp keeps the title alpha
                // from going negative.
                if (alpha > 1) {
                    alpha = 1;
                }
                setTitleColor(ColorUtil.withAlpha(Color.WHITE, 1 - alpha));
            }
        });

        // refreshTabs reads tabFlag itself, so the emitted value is not used for the decision.
        viewModel.tabFlag.observe(this, s -> refreshTabs(s));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding = (TravelActivityUniversityBinding) getViewDataBinding();
        // The content container fills the screen in both directions.
        titleBinding.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The cast covers only the product, so with width 1080, 70dp as 210 and status bar 72: 892
        // - 210 - 72 = 610.
        int height = (int) (DensityUtil.getScreenWidth(mContext)
                * 0.826)
                - DensityUtil.dp(mContext, 70.0F)
                - DensityUtil.getStatusBarHeight(mContext);
        binding.ivBg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        binding.viewTitleDisplay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp(mContext, 45.0F)
                + DensityUtil.getStatusBarHeight(mContext)));

        // The window draws under the status bar (see onCreate), so the title row is padded by the
        // bar height instead.
        titleBinding.rlTitle.setFitsSystemWindows(false);
        titleBinding.rlTitle.setPadding(0, DensityUtil.getStatusBarHeight(mContext), 0, 0);
        setTitle("名校导览");
        setTitleColor(Color.TRANSPARENT);
    }

    @Override
    public void initViewData() {
        binding.vpUniversity.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                Fragment listFragment = new UniversityListFragment();
                // Position 0 gets tabType 0; every other position gets 1.
                if (position == 0) {
                    bundle.putInt("tabType", 0);
                    listFragment.setArguments(bundle);
                } else {
                    bundle.putInt("tabType", 1);
                    listFragment.setArguments(bundle);
                }
                return listFragment;
            }

            @Override
            public int getItemCount() {
                // Returns 2 only when tabFlag is exactly "1"; before loading, a null value yields
                // one page.
                return "1".equals(viewModel.tabFlag.getValue()) ? 2 : 1;
            }
        });

        // The mediator rebuilds tabs when the adapter reports a change, so refreshTabs' notify
        // also refreshes the tab labels.
        new TabLayoutMediator(binding.tabLayout, binding.vpUniversity, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0) {
                    SpannableString spannable = new SpannableString("国内名校");
                    // Both labels get the same size and a bold span over the whole text; only the
                    // string differs by position.
                    SpanUtil.setTextSize(spannable, DensityUtil.sp(mContext, 18.0F), 0, spannable.length());
                    SpanUtil.setSpan(spannable, spannable.toString(), new StyleSpan(Typeface.BOLD));
                    tab.setText(spannable);
                } else {
                    SpannableString spannable = new SpannableString("国外名校");
                    SpanUtil.setTextSize(spannable, DensityUtil.sp(mContext, 18.0F), 0, spannable.length());
                    SpanUtil.setSpan(spannable, spannable.toString(), new StyleSpan(Typeface.BOLD));
                    tab.setText(spannable);
                }
            }
        }).attach();

        // Runs last so the adapter exists when a tabFlag change reaches refreshTabs, which calls
        // getAdapter() without a null check.
        viewModel.loadData();
    }

    public final void refreshTabs(String s) {
        // Forces ViewPager2 to call getItemCount again so the page count follows tabFlag.
        binding.vpUniversity.getAdapter().notifyDataSetChanged();
        if ("1".equals(viewModel.tabFlag.getValue())) {
            // Two tabs share the width in fixed mode; the single tab otherwise uses scrollable
            // mode.
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Transparent status bar drawn over the content, with dark status bar icons
        Window window = getWindow();
        // Clearing the translucent flag and drawing the bar background lets setStatusBarColor take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
