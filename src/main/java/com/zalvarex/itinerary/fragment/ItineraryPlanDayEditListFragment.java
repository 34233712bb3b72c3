/*
 * Shows a plan's days as one editable vertical list: each day adds a title row followed by its
 * spot rows, and a single add row ends the list. All state lives in an activity-scoped
 * ItineraryPlaneDetailsViewModel, and every change to its details LiveData rebuilds the list. Its
 * selected-day values drive scrolling both ways: a settled scroll reports the day in view, and
 * selecting a day scrolls to that day's title. Spot rows can be dragged across days, and when a
 * drag ends the row order is written back into each day's spot list and the details are posted
 * again. New spots come back from a launched activity and are added to the chosen day; deleting a
 * spot needs confirmation in a dialog before the view model removes it.
 */
package com.zalvarex.itinerary.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseFragmnet;
import com.base.library.util.StringUtils;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.ItineraryPlanAddSpotActivity;
import com.zalvarex.itinerary.databinding.ItineraryFragmentPlanSubBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.item.PlanresultScheduleChildEditContentItem;
import com.zalvarex.itinerary.item.ScheduleChildAddItem;
import com.zalvarex.itinerary.item.ScheduleChildTitleItem;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItineraryPlanDayEditListFragment extends BaseFragmnet {

    private ItineraryFragmentPlanSubBinding binding;
    private ItineraryPlaneDetailsViewModel viewModel;
    private ActivityResultLauncher addSpotLauncher;
    /**
     * Maps a 1-based day number to the adapter position of that day's title row. rebuildList fills
     * it and scrollToPosition reads it. Example: if day 1 has two spots, the map holds 1→0 and
     * 2→3.
     */
    private Map dayIndexMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.itinerary_fragment_plan_sub;
    }

    @Override
    public void initData(Bundle bundle) {
        // Starts in the empty state; rebuildList later switches to loading or success once details
        // arrive.
        showEmptyCallback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A selected day of 0 is skipped here, as in the scroll listener and
        // onSelectedIndexChanged. Posting delays the scroll until the list has been laid out again
        // after the fragment becomes visible.
        if (!hidden && viewModel.selectedDay.getValue() != null && viewModel.selectedDay.getValue()!=0) {
            binding.recyclerView.post(this::scrollToSelectedDay);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Details are observed with the fragment as owner and the spot index with the view
        // lifecycle owner; both observers rely on viewModel and binding from initView.
        viewModel.detailsLiveData.observe(this, this::onPlanDetailsChanged);
        viewModel.selectedSpotIndex.observe(getViewLifecycleOwner(), this::onSelectedIndexChanged);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动结束
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isHidden() && isResumed()) {
                    // Only a settled scroll, while the fragment is shown and resumed, reports a
                    // day. While day 0 is selected the scroll position is never turned into a day
                    // selection.
                    if (viewModel.selectedDay.getValue() != null && viewModel.selectedDay.getValue() == 0) {
                        return;
                    }
                    int firstVisibleIndex = findFirstVisibleDayIndex();
                    // Skips reporting the day that is already selected, so the view model is not
                    // told the same value again.
                    if (viewModel.selectedDay.getValue() != null && viewModel.selectedDay.getValue() == firstVisibleIndex) {
                        return;
                    }
                    viewModel.selectDay(firstVisibleIndex);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // binding and viewModel are assigned here, and every listener and callback below uses
        // them, so they must exist before initListener or initViewData run.
        binding = (ItineraryFragmentPlanSubBinding) getBinding();
        viewModel = getActivityViewModel(ItineraryPlaneDetailsViewModel.class);
        DefaultAdapter adapter = new DefaultAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        int h = DensityUtil.getNavigationBarHeight(getActivity());
        int dp = DensityUtil.dp2px(getActivity(), 105.0F);
        // The first bottom padding reserves the navigation bar height plus 105dp; with
        // clipToPadding off, rows still draw inside the padded area.
        binding.recyclerView.setPadding(0, DensityUtil.dp2px(activity, 10.0F), 0, h + dp);
        binding.recyclerView.setClipToPadding(false);
        // After layout the bottom padding becomes the list height minus 100dp, leaving room below
        // the last row so the final day's title can still scroll near the top. Example: a 2000px
        // list at 3x density gets 2000 - 300 = 1700px.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int dp = binding.recyclerView.getHeight() - DensityUtil.dp2px(activity, 100.0F);
                binding.recyclerView.setPadding(0, DensityUtil.dp2px(activity, 10.0F), 0, dp);
            }
        });
        // Enables drag-to-reorder for spot rows.
        attachDragHelper();
    }

    @Override
    public void initViewData(View view) {

        // On RESULT_OK the returned infoList is appended to the day at daysIndex, which is 0-based
        // and defaults to 0. A missing spot list is created first. Posting the details again
        // triggers rebuildList through the observer.
        addSpotLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    List<PlaningBean.Info> time = (List<PlaningBean.Info>) result.getData().getSerializableExtra("infoList");
                    int daysIndex = result.getData().getIntExtra("daysIndex", 0);
                    PlaningBean planningBean = viewModel.getPlanDetails().getMapInfo().get(daysIndex);
                    if (planningBean.getScenicInfos() == null) {
                        planningBean.setScenicInfos(new ArrayList<>());
                    }
                    planningBean.getScenicInfos().addAll(time);
                    viewModel.detailsLiveData.postValue(viewModel.getPlanDetails());
                }
            }
        });
    }

    private void onPlanDetailsChanged(PlanningDetailsBean planningDetailsBean) {
        // The posted value is ignored; the list is always rebuilt from viewModel.getPlanDetails().
        rebuildList();
    }

    private void onSelectedIndexChanged(Integer index) {
        // Null and 0 do nothing. A scroll is queued only when the index matches the current
        // selected day, and posting waits for pending layout.
        if (index == null || index == 0) {
            return;
        }
        if (index != viewModel.selectedDay.getValue()) {
            return;
        }
        binding.recyclerView.post(() -> {
            onDayIndexChanged(index);
        });
    }

    private void onDayIndexChanged(Integer index) {
        scrollToDay(index);
    }

    private void scrollToSelectedDay() {
        // Both callers check first that selectedDay is set.
        scrollToDay(viewModel.selectedDay.getValue());
    }

    private boolean needsFullRebind = false;

    /**
     * Rebuilds the flat row list: for each day a title row and then one row per spot, and finally
     * one add row tied to the last day. Without details or days it shows the loading state and
     * leaves the adapter untouched.
     */
    public void rebuildList() {
        PlanningDetailsBean details = viewModel.getPlanDetails();
        if (details == null || StringUtils.isEmptyList(details.getMapInfo())) {
            showLoadingCallback();
            return;
        }
        showSuccessCallback();
        DefaultAdapter adapter = (DefaultAdapter) binding.recyclerView.getAdapter();

        // When needsFullRebind is set and rows already exist, the existing rows are only rebound,
        // not rebuilt, and the flag is cleared.
        if (adapter.getItems() != null && !adapter.getItems().isEmpty() && needsFullRebind) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            needsFullRebind = false;
            return;
        }
        List allItems = new ArrayList();
        dayIndexMap.clear();
        for (PlaningBean day : details.getMapInfo()) {
            ScheduleChildTitleItem item = new ScheduleChildTitleItem(details, day);
            item.setOnAddClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The day's position is looked up at click time, and the bean at that position
                    // is passed to startAddSpot.
                    int index = details.getMapInfo().indexOf(day);
                    PlaningBean bean = details.getMapInfo().get(index);
                    startAddSpot(bean);
                }
            });
            allItems.add(item);
            // Records the title's adapter position under the 1-based day number before this day's
            // spots are appended.
            dayIndexMap.put(details.getMapInfo().indexOf(day) + 1, (allItems.size() - 1));

            if (StringUtils.isEmptyList(day.getScenicInfos())) {
                continue;
            }
            for (int i = 0; i < day.getScenicInfos().size(); i++) {
                PlaningBean.Info spot = day.getScenicInfos().get(i);
                PlanresultScheduleChildEditContentItem spotItem = new PlanresultScheduleChildEditContentItem(getActivity(), details, day, spot);
                PlaningBean.Info finalSpot = spot;
                // Each delete listener captures its own day and spot, so the dialog acts on the
                // exact row that was tapped.
                spotItem.setOnDeleteClickListener(view -> confirmDeleteScenic(day, finalSpot, view));
                allItems.add(spotItem);
            }
        }
        // mapInfo is non-empty here, so a last day exists for the add row.
        PlaningBean dayBean = details.getMapInfo().get(details.getMapInfo().size() - 1);

        ScheduleChildAddItem addItem = new ScheduleChildAddItem(dayBean, view -> onAddSpotClick(dayBean, view));
        allItems.add(addItem);
        adapter.setItems(allItems);
        // A full refresh is used because row count and positions can change between rebuilds.
        adapter.notifyDataSetChanged();
    }

    public void confirmDeleteScenic(PlaningBean day, PlaningBean.Info spot, View view) {
        showDeleteDialog(day, spot);
    }

    private void showDeleteDialog(PlaningBean day, PlaningBean.Info spot) {
        // Only the positive button calls removeSpot; any other button does nothing here.
        DialogUtils.showDialog(getContext(), "", "", "", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.removeSpot(day, spot);
                }
            }
        });
    }

    private void onAddSpotClick(PlaningBean day, View view) {
        startAddSpot(day);
    }

    /**
     * Only the plan's owner may add spots. When the logged-in user id differs from the plan's
     * userId, a toast prompt is shown and nothing is launched.
     */
    private void startAddSpot(PlaningBean dayBean) {
        PlanningDetailsBean value = viewModel.getPlanDetails();
        if (!ServiceHelper.getUserId2().equals(value.getUserId())) {
            toast("请点击“加入我的行程”后操作");
            return;
        }
        String recommendCity = viewModel.findCity(viewModel.getPlanDetails(), dayBean);
        // daysIndex is the day's 0-based position, and the result callback reads it back to choose
        // the day that receives the new spots. recommendCity is passed only when it is non-empty.
        int daysIndex = value.getMapInfo().indexOf(dayBean);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(recommendCity)) {
            bundle.putString("recommendCity", recommendCity);
        }
        bundle.putInt("daysIndex", daysIndex);
        RouteHelper.launchActivity(activity, addSpotLauncher, ItineraryPlanAddSpotActivity.class, bundle);
    }

    /**
     * dayIndex is the 1-based day number used as the key in dayIndexMap; this path always
     * animates.
     */
    private void scrollToDay(int dayIndex) {
        scrollToPosition(dayIndex, true);
    }

    /**
     * Returns the 1-based number of the day that owns the first visible row, or 0 when no row is
     * visible. Title and add rows resolve through their data and spot rows through their owning
     * day; a row that matches no day makes indexOf return -1, so the result is 0. Example: the
     * first visible row is a spot of the third day, so indexOf gives 2 and the method returns 3.
     */
    private int findFirstVisibleDayIndex() {
        LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstPos = lm.findFirstVisibleItemPosition();
        if (firstPos == RecyclerView.NO_POSITION) {
            return 0;
        }
        DefaultAdapter adapter = (DefaultAdapter) binding.recyclerView.getAdapter();
        DefaultAdapter.AdapterItem item = adapter.getItems().get(firstPos);
        int index = 0;
        if (item instanceof ScheduleChildTitleItem) {
            index = viewModel.getPlanDetails().getMapInfo().indexOf(item.getData());
        } else if (item instanceof ScheduleChildAddItem) {
            index = viewModel.getPlanDetails().getMapInfo().indexOf(item.getData());
        } else if (item instanceof PlanresultScheduleChildEditContentItem) {
            PlaningBean day = ((PlanresultScheduleChildEditContentItem) item).getPlanning();
            index = viewModel.getPlanDetails().getMapInfo().indexOf(day);
        }
        index = index + 1;
        return index;
    }

    private void scrollToPosition(int position, boolean showAnim) {
        // Day numbers that have no entry yet are ignored.
        Integer targetPosition = (Integer) dayIndexMap.get(position);
        if(targetPosition==null){
            return ;
        }
        LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int offset = 0;
        // Days after the first get a 90dp offset from top alignment; day 1 uses none.
        if (position > 1) {
            offset = DensityUtil.dp2px(activity, 90.0F);
        }
        if (showAnim) {
            // If the title row is already the first visible row, no animation starts.
            if (lm.findFirstVisibleItemPosition() == targetPosition.intValue()) {
                return;
            }
            int finalOffset = offset;
            RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(getActivity()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The scroll takes 30 / densityDpi ms per pixel, which is 30 ms per inch; at
                    // 480 dpi that is 0.0625 ms per pixel.
                    float speedPerInch = 30.0f;
                    return speedPerInch / displayMetrics.densityDpi;
                }

                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    // Ignores the snap preference. The distance is the one that brings the row's
                    // start to the top of the box, with finalOffset subtracted for days after the
                    // first.
                    int size = boxStart - viewStart;
                    if (position > 1) {
                        size = size - finalOffset;
                    }
                    return size;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // -1 equals SNAP_TO_START, which calculateDtToFit above ignores anyway.
                    return -1;
                }
            };
            scroller.setTargetPosition(targetPosition.intValue());
            binding.recyclerView.getLayoutManager().startSmoothScroll(scroller);
        } else {
            // Jumps without animation and places the title row offset pixels from the top.
            if (lm != null) {
                lm.scrollToPositionWithOffset(targetPosition.intValue(), offset);
            }
        }

    }

    private void attachDragHelper() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Only spot rows can be picked up, and only up or down. Title and add rows return
                // 0, and no row allows swiping.
                int position = viewHolder.getAdapterPosition();
                DefaultAdapter da = (DefaultAdapter) recyclerView.getAdapter();
                DefaultAdapter.AdapterItem item = da.getItems().get(position);
                if (item instanceof PlanresultScheduleChildEditContentItem) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
                return 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // 1. 校验位置是否合法
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Nothing may move to position 0, the first day's title, so every spot stays below
                // some day's title.
                if (to == 0) {
                    return false;
                }
                DefaultAdapter da = (DefaultAdapter) recyclerView.getAdapter();
                List<DefaultAdapter.AdapterItem> items = da.getItems();
                // 移动拖拽项
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(items, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(items, i, i - 1);
                    }
                }

                // Only the adapter list changes during the drag; the plan data is updated in
                // clearView.
                da.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // 不处理
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // viewHolder is null when the state returns to idle, so it is used only in the
                // drag branch. Starting a drag enlarges the row by 5% and puts every spot row into
                // edit mode.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewModel.setEditing(true);
                    viewHolder.itemView.setScaleX(1.05f);
                    viewHolder.itemView.setScaleY(1.05f);
                    showEditMode();

                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Ending a drag restores the scale, leaves edit mode and writes the new row order
                // back into the plan data.
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
                hideEditMode();
                viewModel.setEditing(false);
                syncDayOrder();
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * 隐藏编辑态
     */
    private void hideEditMode() {
        int childCount = binding.recyclerView.getChildCount();
        List<DefaultAdapter.AdapterItem> items = ((DefaultAdapter) binding.recyclerView.getAdapter()).getItems();
        // Loops over the adapter data rather than the on-screen views, so off-screen spot rows are
        // cleared too.
        for (DefaultAdapter.AdapterItem item : items) {
            if (item instanceof PlanresultScheduleChildEditContentItem) {
                ((PlanresultScheduleChildEditContentItem) item).setLast(false);
            }
        }
    }

    /**
     * 显示编辑态
     */
    private void showEditMode() {
        // The flag is set on every spot row object, but the distance block is hidden directly only
        // on views currently attached to the list.
        int childCount = binding.recyclerView.getChildCount();
        List<DefaultAdapter.AdapterItem> items = ((DefaultAdapter) binding.recyclerView.getAdapter()).getItems();
        for (DefaultAdapter.AdapterItem item : items) {
            if (item instanceof PlanresultScheduleChildEditContentItem) {
                ((PlanresultScheduleChildEditContentItem) item).setLast(true);
            }
        }

        for (int i = 0; i < childCount; i++) {
            View view = binding.recyclerView.getChildAt(i);
            int adapterPosition = binding.recyclerView.getChildAdapterPosition(view);
            DefaultAdapter.AdapterItem data = items.get(adapterPosition);
            if (data instanceof PlanresultScheduleChildEditContentItem) {
                View ll_distance = view.findViewById(R.id.llDistance);
                // INVISIBLE keeps the block's space, so row heights stay the same during the drag.
                if (ll_distance.getVisibility() == View.VISIBLE) {
                    view.findViewById(R.id.llDistance).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Rewrites every day's spot list from the adapter order. All lists are emptied first, and
     * missing ones are created; then each spot row is appended to the day of the nearest title row
     * above it. Example: rows [Day1, A, Day2, B, C] give Day1=[A] and Day2=[B, C]. Spot rows
     * before any title are skipped.
     */
    private void syncDayOrder() {
        List<DefaultAdapter.AdapterItem> items = ((DefaultAdapter) binding.recyclerView.getAdapter()).getItems();
        PlaningBean currentDay = null;

        PlanningDetailsBean detailsValue = viewModel.getPlanDetails();
        for (PlaningBean planningBean : detailsValue.getMapInfo()) {
            if (planningBean.getScenicInfos() == null) {
                planningBean.setScenicInfos(new ArrayList<>());
            }
            planningBean.getScenicInfos().clear();
        }
        for (DefaultAdapter.AdapterItem item : items) {
            if (item instanceof ScheduleChildTitleItem) {
                //设置当前Day
                currentDay = (PlaningBean) item.getData();
            } else if (item instanceof PlanresultScheduleChildEditContentItem) {
                if (currentDay == null) {
                    continue;
                }
                currentDay.getScenicInfos().add((PlaningBean.Info) item.getData());
            }
        }
        // Posting the details triggers rebuildList, which rebuilds the rows and dayIndexMap from
        // the new order.
        viewModel.detailsLiveData.postValue(detailsValue);
    }
}
