/*
 * Shows a bottom panel with two tabs of scenic lines. Each page is a ScenicLinePageFragment that
 * the inner adapter creates for lineType "2" at position 0 and lineType "1" at position 1. Page
 * callbacks are forwarded to selectLineListener and changeLineListener. Each page's empty report
 * is stored in emptyFlags, so applyDefaultTab can pick the start tab once both pages have
 * reported. Closing always runs the one-shot exit animation before dismissAllowingStateLoss.
 */
package com.zalvarex.travel.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.DensityUtil;

import com.amap.api.maps.model.LatLng;
import com.base.library.dialog.BaseDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineListV2Binding;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.fragment.ScenicLineFragment;
import com.zalvarex.travel.fragment.ScenicLinePageFragment;

public class ScenicLineListDialogV2 extends BaseDialogFragment {
    public TravelDialogScenicLineListV2Binding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.travel_dialog_scenic_line_list_v2, container, false);

        initPager();
        return binding.getRoot();
    }

    /**
     * Set on the first exit, so later dismiss or close calls return early instead of starting
     * another animation.
     */
    public boolean dismissed = false;
    public String selectLineType,selectLineId;
    private void initPager() {
        // Either value may be null; a non-null value also stops applyDefaultTab from choosing a
        // tab.
        selectLineType = getArguments().getString("selectLineType");
        selectLineId = getArguments().getString("selectLineId");
        binding.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCloseClick(view);
            }
        });
        // Keeps the neighbouring page created as well, so both pages can report their empty state
        // to applyDefaultTab.
        binding.viewPager.setOffscreenPageLimit(2);
        // The adapter, tabs and initial page are set up in a later UI message; the enter animation
        // at the end of initPager starts right away without waiting for them.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                binding.viewPager.setAdapter(new ScenicLinePagerAdapter(ScenicLineListDialogV2.this));
                //禁止翻页
                binding.viewPager.setUserInputEnabled(false);
                // The mediator links tab taps to pages; with swiping off, tabs are the only way to
                // switch. Titles are given for positions 0 and 1, matching getItemCount.
                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                        new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(TabLayout.Tab tab, int position) {
                                if (position == 0) {
                                    tab.setText("我的路线");
                                } else if (position == 1) {
                                    tab.setText("推荐路线");
                                }
                            }
                        });
                tabLayoutMediator.attach();
                // Position 1 is the lineType "1" page, so a preselected line of that type opens
                // there.
                if("1".equals(selectLineType)){
                    binding.viewPager.setCurrentItem(1);
                }
            }
        });
        playEnterAnimation();
    }

    private void playEnterAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides frameLayout up from the screen height to 0 while fading the divider in, both over
        // 250 ms.
        animatorSet.play(ObjectAnimator.ofFloat(binding.frameLayout, "y", new float[]{DensityUtil.getScreenHeight(getActivity()), 0.0F})).with(ObjectAnimator.ofFloat(binding.divider, "alpha", new float[]{0.0F, 1.0F}));
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    public void playExitAnimation() {
        if(dismissed){
            return;
        }
        dismissed = true;
        AnimatorSet animatorSet = new AnimatorSet();
        // Plays the reverse from the current y, so an exit during the enter animation does not
        // jump.
        animatorSet.play(ObjectAnimator.ofFloat(binding.frameLayout, "y", new float[]{binding.frameLayout.getY(), DensityUtil.getScreenHeight(getActivity())})).with(ObjectAnimator.ofFloat(binding.divider, "alpha", new float[]{1.0F, 0.0F}));
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal happens when the animation ends or is cancelled;
                // dismissAllowingStateLoss does not call the overridden dismiss.
                ScenicLineListDialogV2.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ScenicLineListDialogV2.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        playExitAnimation();
    }

    private void onCloseClick(View view) {
        playExitAnimation();
    }

    /**
     * Read when a page event fires, not when the page is created, so setting it after the adapter
     * exists still takes effect. Events are dropped while it is null.
     */
    public ScenicLineFragment.OnSelectLineListener selectLineListener;

    public void setOnSelectLineListener(ScenicLineFragment.OnSelectLineListener onSelectLineListener) {
        selectLineListener = onSelectLineListener;
    }

    public ScenicLineFragment.OnChangeLineListener changeLineListener;

    public void setOnChangeLineListener(ScenicLineFragment.OnChangeLineListener onSelectLineListener) {
        changeLineListener = onSelectLineListener;
    }

    /**
     * Indexed by page position; null means that page has not reported yet, and true means it has
     * no lines.
     */
    public Boolean[] emptyFlags = new Boolean[2];
    public boolean selectionApplied = false;

    /**
     * 当两条线都加载完成后，根据初始参数决定默认Tab：
     * 若无 selectLineType/selectLineId 且线路1为空而线路2非空，则默认选中线路2；
     * 否则默认保持第一个Tab（线路1）。
     */
    public final void applyDefaultTab() {
        if (selectionApplied || selectLineType != null || selectLineId != null) {
            return;
        }
        if (emptyFlags[0] == null || emptyFlags[1] == null) {
            return;
        }
        // With emptyFlags [true, false], the first tab is empty and the second has lines, so the
        // second tab is shown. [true, true] or any case where the first tab has lines keeps the
        // first tab.
        if (emptyFlags[0] && !emptyFlags[1]) {
            binding.viewPager.setCurrentItem(1);
        }
        // Set once both pages have reported, so later empty changes never move the tab again.
        selectionApplied = true;
    }

    /**
     * Always holds two pages. getItemId and containsItem use positions 0 and 1 as ids, which
     * FragmentStateAdapter uses to match existing fragments to positions.
     */
    public class ScenicLinePagerAdapter extends FragmentStateAdapter {

        public ScenicLinePagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean containsItem(long itemId) {
            return itemId >= 0 && itemId <= 1;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 loads lineType "2" and position 1 loads lineType "1"; the tab titles in
            // initPager follow this order.
            String lineType = position == 0 ? "2" : "1";
            ScenicLinePageFragment fragment = new ScenicLinePageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", getArguments().getString("scenicId"));
            bundle.putString("lineType", lineType);
            // Only the page whose lineType equals selectLineType receives selectLineId.
            if (lineType.equals(selectLineType)){
                bundle.putString("selectLineId", selectLineId);
            }
            fragment.setArguments(bundle);
            fragment.setOnSelectLineListener(new ScenicLineFragment.OnSelectLineListener() {
                @Override
                public void onScenicClicked(@NonNull String data, String from, @NonNull LatLng latLng) {
                    if (selectLineListener != null) {
                        selectLineListener.onScenicClicked(data, from, latLng);
                    }
                }

                @Override
                public void onNavigateRequested(@NonNull ScenicLineData data, boolean simulation) {
                    if (selectLineListener != null) {
                        selectLineListener.onNavigateRequested(data, simulation);
                    }
                }
            });
            fragment.setOnChangeLineListener(new ScenicLineFragment.OnChangeLineListener() {
                @Override
                public void onLineChanged(String data) {
                    if (changeLineListener != null) {
                        changeLineListener.onLineChanged(data);
                    }
                }

                @Override
                public void onCustomizeRequested(String data) {
                    if (changeLineListener != null) {
                        changeLineListener.onCustomizeRequested(data);
                    }
                }
            });
            fragment.setOnDataEmptyListener(new ScenicLinePageFragment.OnDataEmptyListener() {
                @Override
                public void onEmptyChanged(boolean isEmpty) {
                    // position is the page this fragment was created for, so each page writes only
                    // its own flag before the default tab is rechecked.
                    emptyFlags[position] = isEmpty;
                    applyDefaultTab();
                }
            });
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
