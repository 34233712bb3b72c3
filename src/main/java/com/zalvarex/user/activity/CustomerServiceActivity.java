/*
 * Shows customer service as two swipeable pages, a usage guide and a feedback form, under a tab
 * bar. initView takes the binding, initListener sets the ViewPager2 adapter, and initViewData
 * links the tab bar to the pager.
 */
package com.zalvarex.user.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.base.library.base.BaseTitleActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserActivityCustomerServiceBinding;
import com.zalvarex.user.fragment.FeedbackFragment;
import com.zalvarex.user.fragment.UsageGuideFragment;

public class CustomerServiceActivity extends BaseTitleActivity {
    @Override
    public void initData() {


    }

    public UserActivityCustomerServiceBinding binding;

    @Override
    public void initListener() {
        super.initListener();
        // The adapter must be set before initViewData attaches the TabLayoutMediator, which throws
        // IllegalStateException when the pager has no adapter.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the guide; any other position, here only 1, is feedback.
                if (position == 0) {
                    return new UsageGuideFragment();
                } else {
                    return new FeedbackFragment();
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        setTitle("联系客服");
        binding = (UserActivityCustomerServiceBinding) getViewDataBinding();
    }

    @Override
    public void initViewData() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("使用指南"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("问题反馈"));
        // attach() clears the tab bar and rebuilds it from the adapter's two items, so the labels
        // shown come from onConfigureTab, not from the two addTab calls above.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                if (position == 0) {
                    tab.setText("使用指南");
                } else {
                    tab.setText("问题反馈");
                }
            }
        }).attach();

    }

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_customer_service;
    }
}
