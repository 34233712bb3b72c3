/*
 * Shows a tab strip made of one overview tab plus one tab per day, with a child page underneath
 * it. The page is either an overview page or a day-list page, in a read-only or an edit variant
 * chosen by the view model's unsaved flag. When the user taps a tab, the tab only reports the
 * position to the view model through selectSpot. The view model's selectedDay LiveData then comes
 * back here to select the tab and switch the page. Outside edit mode the tab count follows
 * planDetails, and in edit mode it follows detailsLiveData. Child pages are kept by tag and hidden
 * rather than removed, so they are reused.
 */
package com.zalvarex.itinerary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.base.library.base.BaseFragmnet;
import com.base.library.util.TransitionUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItineraryFragmentPlanBinding;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

public class ItineraryPlanFragment extends BaseFragmnet {

    public ItineraryFragmentPlanBinding planBinding;
    public ItineraryPlaneDetailsViewModel viewModel;
    /**
     * Page most recently committed by showPage; selectPage compares the wanted page class against
     * it to skip a transaction that would change nothing.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.itinerary_fragment_plan;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initListener() {
        // Tab taps do not switch pages here; they go to the view model, and the page switch
        // arrives back through the selectedDay observer.
        planBinding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        planBinding.addButton.setOnClickListener(this::onAddDayClick);
        // Each change to the day count scrolls the tab strip to its far end, so a tab added by
        // onAddDayClick comes into view.
        viewModel.dayCount.observe(this, this:: 	scrollToBottom);
        // The planDetails and detailsLiveData observers each check the unsaved flag, so only one
        // of them resizes the tabs in a given mode.
        viewModel.planDetails.observe(getViewLifecycleOwner(), this::onPlanChanged);
        viewModel.detailsLiveData.observe(getViewLifecycleOwner(), this::onPlanDetailsUpdated);
        viewModel.selectedDay.observe(getViewLifecycleOwner(), this::onTabIndexChanged);
        viewModel.selectedDayIndex.observe(getViewLifecycleOwner(), this::onTabPositionChanged);
        // Entering or leaving edit mode swaps the current page for its other variant and shows or
        // hides the add button.
        viewModel.unsaved.observe(getViewLifecycleOwner(), this::onEditModeChanged);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        planBinding = (ItineraryFragmentPlanBinding) getBinding();
        viewModel = getActivityViewModel(ItineraryPlaneDetailsViewModel.class);
    }

    @Override
    public void initViewData(View view) {
    }

    /**
     * Static nested listener that reaches the view model through the fragment it was given.
     */
    public static class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ItineraryPlanFragment fragment;

        public TabSelectedListener(ItineraryPlanFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int currentPosition = tab.getPosition();
            // If the tapped position already equals selectedDay, nothing is sent. For example,
            // when onTabIndexChanged calls select() on tab 2 while selectedDay is 2, the callback
            // returns here instead of calling selectSpot again.
            Integer selected = fragment.viewModel.selectedDay.getValue();
            if (selected != null && selected == currentPosition) {
                return;
            }
            fragment.viewModel.selectSpot( currentPosition);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }


        // Tab callbacks the click-tracking aspect proceeds to (see PlanTabReselectedClosure and PlanTabSelectedClosure).
        public static final void handleTabSelection(ItineraryPlanFragment.TabSelectedListener listener, TabLayout.Tab tab, org.aspectj.lang.JoinPoint joinPoint) {
            listener.onTabSelected(tab);
        }

        public static final void onTabReselectAdvice(ItineraryPlanFragment.TabSelectedListener listener, TabLayout.Tab tab, org.aspectj.lang.JoinPoint joinPoint) {
            listener.onTabReselected(tab);
        }
    }

    /**
     * Refuses to add a day once 30 days exist, checked against both planDetails and the details
     * value. For example, 30 days shows the toast and addDay is not called, while 29 days adds the
     * 30th.
     */
    private void onAddDayClick(View view) {
        if (viewModel.getPlanDetails() == null){
            return;
        }

        if (viewModel.getPlanDetails().getMapInfo() != null){
            if (viewModel.getPlanDetails().getMapInfo().size() >= 30){
                toast("行程新增最多30天");
                return;
            }
        }
        if (viewModel.getDetailsValue().getMapInfo() != null){
            if (viewModel.getDetailsValue().getMapInfo().size() >= 30){
                toast("行程新增最多30天");
                return;
            }
        }

        viewModel.addDay();
    }

    private void 	scrollToBottom(Integer 	o) {
        // Called with the new day count, which is not used; only the scroll to the right edge
        // matters.
        planBinding.tabLayout.fullScroll(View.FOCUS_RIGHT); // 相当于 scrollX 到最大
    }


    /**
     * 非编辑状态下根据天数刷新标签
     */
    private void onPlanChanged(PlanningDetailsBean plan) {
        if (plan == null || plan.getMapInfo() == null) return;
        if (viewModel.unsaved.getValue()) {
            // 编辑中，不刷新
            return;
        }
        // The tab count becomes the day count plus one, because tab 0 is the overview.
        updateTabCount(plan.getMapInfo().size());
    }


    private void onEditModeChanged(Boolean editing) {
        Integer idx = viewModel.selectedDay.getValue();
        // A missing selected day falls back to page 0. Because selectPage reads unsaved again, the
        // same kind of page reappears in the variant for the new mode.
        selectPage(idx != null ? idx : 0);
        setEditBarVisible(editing);

        // While editing, onPlanChanged skipped its updates, so leaving edit mode resyncs the tabs
        // with planDetails.
        if (!editing && viewModel.getPlanDetails() != null && viewModel.getPlanDetails().getMapInfo() != null) {
            updateTabCount(viewModel.getPlanDetails().getMapInfo().size());
        }
    }

    public void setEditBarVisible(boolean visible) {
        // A 300 ms slide-right transition is set up for the add button before its visibility
        // changes, so showing and hiding it is animated.
        TransitionUtils.newBuilder(planBinding.tabContainer)
                .setDuration(300L)
                .addTransition(planBinding.addButton, TransitionUtils.TransitionType.SLIDE_RIGHT)
                .begin();
        planBinding.addButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    /**
     * 编辑状态下根据天数刷新标签
     */
    public final void onPlanDetailsUpdated(PlanningDetailsBean plan) {
        if (plan == null || plan.getMapInfo() == null) return;
        Boolean editing = viewModel.unsaved.getValue();
        if (editing) {
            updateTabCount(plan.getMapInfo().size());
        }
    }

    public final void onTabIndexChanged(Integer index) {
        // The tab is selected only if it is not already selected, which keeps onTabSelected from
        // firing again. selectPage then swaps the page only if its kind changes.
        if (index == null) return;
        TabLayout.Tab tab = planBinding.tabLayout.getTabAt(index);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        selectPage(index);
    }


    /**
     * Only moves the tab highlight; no page is switched for this value.
     */
    public final void onTabPositionChanged(Integer position) {
        if (position == null) return;
        TabLayout.Tab tabLayout = planBinding.tabLayout.getTabAt(position);
        if (tabLayout != null && !tabLayout.isSelected()) {
            tabLayout.select();
        }
    }

    public final void showPage(int index, boolean unsaved, int targetIndex) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // The tag encodes mode and page kind. For example, unsaved true with targetIndex 1 gives
        // "edit_1", and unsaved false with targetIndex 0 gives "normal_0".
        String tag = (unsaved ? "edit_" : "normal_") + targetIndex;
        Fragment next = getChildFragmentManager().findFragmentByTag(tag);
        // The first request for a tag creates and adds the page. Later requests show the existing
        // instance, so its state is kept between switches.
        if (next == null) {
            if (targetIndex == 0) {
                next = unsaved
                        ? new ItineraryPlanOverviewEditFragment()
                        : new ItineraryPlanOverviewFragment();
            } else {
                next = unsaved
                        ? new ItineraryPlanDayEditListFragment()
                        : new ItineraryPlanDayListFragment();
            }
            ft.add(R.id.layoutFragment, next, tag);
        } else {
            ft.show(next);
        }

        // The other pages, also ones restored after a recreate, are hidden and capped at STARTED,
        // so only the visible page is RESUMED.
        for (String other : new String[]{"edit_0", "edit_1", "normal_0", "normal_1"}) {
            Fragment page = getChildFragmentManager().findFragmentByTag(other);
            if (page != null && page != next) {
                ft.hide(page);
                ft.setMaxLifecycle(page, Lifecycle.State.STARTED);
            }
        }

        // Only the page being shown may reach RESUMED.
        ft.setMaxLifecycle(next, Lifecycle.State.RESUMED);
        currentFragment = next;
        // Commits even after the fragment's state has been saved, accepting that such a commit can
        // be lost.
        ft.commitAllowingStateLoss();
    }
    public final void selectPage(int index) {

        // A null flag counts as not editing.
        boolean unsaved = Boolean.TRUE.equals(viewModel.unsaved.getValue());

        // Every day tab shares the day-list page, so indexes 1, 2 and 5 all map to 1 and only
        // index 0 maps to the overview.
        int targetIndex = index == 0 ? 0 : 1;

        Class<?> targetClass;
        if (targetIndex == 0) {
            targetClass = unsaved
                    ? ItineraryPlanOverviewEditFragment.class
                    : ItineraryPlanOverviewFragment.class;
        } else {
            targetClass = unsaved
                    ? ItineraryPlanDayEditListFragment.class
                    : ItineraryPlanDayListFragment.class;
        }


        // Moving from tab 1 to tab 2 finds the day-list page already showing and does no
        // transaction.
        if (currentFragment != null && targetClass.isInstance(currentFragment)) {
            return; // 同类型页面已显示，直接跳过
        }

        showPage(index, unsaved, targetIndex);
    }

    public final void updateTabCount(int dayCount) {
        // For example, dayCount 3 gives four tabs: 总览, 第1天, 第2天 and 第3天. The day number is the tab
        // index itself.
        int targetTabCount = dayCount + 1; // 总览 + n天
        int currentTabCount = planBinding.tabLayout.getTabCount();
        if (currentTabCount == targetTabCount) {
            return; // 已经是对的
        }

        if (targetTabCount > currentTabCount) {
            // 需要新增
            for (int i = currentTabCount; i < targetTabCount; i++) {
                String title = (i == 0) ? "总览" : "第" + i + "天";
                TabLayout.Tab tab = planBinding.tabLayout.newTab().setText(title);
                planBinding.tabLayout.addTab(tab);
            }
        } else {
            // 需要删除
            for (int i = currentTabCount - 1; i >= targetTabCount; i--) {
                planBinding.tabLayout.removeTabAt(i);
            }
        }

        // 删除/新增后，校正选中页
        Integer selectedDay = viewModel.selectedDay.getValue();
        // A selection that no longer exists falls back to the overview. For example, selectedDay 4
        // after shrinking to 3 tabs selects tab 0.
        int selectedIndex = (selectedDay != null && selectedDay < planBinding.tabLayout.getTabCount())
                ? selectedDay : 0;

        TabLayout.Tab selectedTab = planBinding.tabLayout.getTabAt(selectedIndex);
        if (selectedTab != null && !selectedTab.isSelected()) {
            selectedTab.select();
        }
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setClickListenerAdvised(ItineraryPlanFragment host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
