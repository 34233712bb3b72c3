/*
 * Edit-mode overview page that lists each day of the plan in the view model's detailsLiveData as a
 * row that can be dragged and deleted. Dragging swaps rows in the adapter's own list and marks the
 * view model as editing. When a row is dropped, saveDayOrder rebuilds the plan's day list in the
 * displayed order, renames the days by position and posts the plan back. That post re-enters
 * renderDays with needsRefresh set, so the existing rows are rebound instead of being rebuilt.
 * Delete asks for confirmation first and then calls removeDay on the view model.
 */
package com.zalvarex.itinerary.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ui.DensityUtil;
import app.ui.DialogUtils;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseFragmnet;
import com.base.library.util.StringUtils;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItineraryFragmentPlanSubBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.item.OverviewEditItem;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItineraryPlanOverviewEditFragment extends BaseFragmnet {
    public ItineraryFragmentPlanSubBinding planSubBinding;
    public ItineraryPlaneDetailsViewModel viewModel;
    // 拖动排序后置为 true，下次刷新只通知现有条目变化
    public boolean needsRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.itinerary_fragment_plan_sub;
    }

    @Override
    public void initData(Bundle bundle) {
        // Starts in the success state. renderDays switches to the empty page while there are no days.
        showSuccessCallback();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every emission re-renders the list, including the one posted by saveDayOrder after a
        // drag.
        this.viewModel.detailsLiveData.observe(this, this::onPlanUpdated);
    }

    private void onPlanUpdated(PlanningDetailsBean planningDetailsBean) {
        renderDays();
    }

    @Override
    public void initViewData(View view) {

    }

    @Override
    public void initView(View view, Bundle bundle) {
        this.planSubBinding = (ItineraryFragmentPlanSubBinding) getBinding();
        this.viewModel = getActivityViewModel(ItineraryPlaneDetailsViewModel.class);
        this.planSubBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        DefaultAdapter defaultAdapter = new DefaultAdapter(getActivity());
        this.planSubBinding.recyclerView.setAdapter(defaultAdapter);
        int navBarHeight = DensityUtil.getNavigationBarHeight(getActivity());
        // With clipToPadding off, rows scroll into the padding. The last row can rise above a
        // bottom gap of 105 dp plus the navigation bar height.
        int bottomPadding = DensityUtil.dp2px(getActivity(), 105.0f) + navBarHeight;
        int topPadding = DensityUtil.dp2px(this.activity, 10.0f);
        this.planSubBinding.recyclerView.setPadding(0, topPadding, 0, bottomPadding);
        this.planSubBinding.recyclerView.setClipToPadding(false);
        // Change animations are turned off, so the full-range rebind after a drop redraws the rows
        // without a crossfade.
        if (this.planSubBinding.recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) this.planSubBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        setupDragSort();
    }

    private void setupDragSort() {
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Only day rows get drag flags; any other row type returns 0 and cannot be picked
                // up.
                DefaultAdapter.AdapterItem adapterItem = ((DefaultAdapter) recyclerView.getAdapter()).getItems().get(viewHolder.getAdapterPosition());
                if (adapterItem instanceof OverviewEditItem) {
                    // UP | DOWN allows vertical drag with no swipe. Other row types cannot be
                    // dragged.
                    return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
                return 0;
            }

            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int adapterPosition = viewHolder.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();
                DefaultAdapter defaultAdapter = (DefaultAdapter) recyclerView.getAdapter();
                List<DefaultAdapter.AdapterItem> items = defaultAdapter.getItems();
                // A drag cannot move onto a non-day row, so day rows only swap with each other.
                if (!(items.get(targetPosition) instanceof OverviewEditItem)) {
                    return false;
                }
                // Each callback moves the row by one step. For example, dragging row 0 down to row
                // 2 swaps 0 with 1 and then 1 with 2.
                Collections.swap(items, adapterPosition, targetPosition);
                defaultAdapter.notifyItemMoved(adapterPosition, targetPosition);
                return true;
            }

            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
                // At the drop, the scale is reset and editing is cleared. needsRefresh is set
                // before saveDayOrder posts, so the resulting renderDays only rebinds the rows.
                ItineraryPlanOverviewEditFragment.this.viewModel.setEditing(false);
                ItineraryPlanOverviewEditFragment.this.needsRefresh = true;
                ItineraryPlanOverviewEditFragment.this.saveDayOrder();
            }

            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // The picked-up row grows by 5% until clearView resets it.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    ItineraryPlanOverviewEditFragment.this.viewModel.setEditing(true);
                    viewHolder.itemView.setScaleX(1.05f);
                    viewHolder.itemView.setScaleY(1.05f);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        }).attachToRecyclerView(this.planSubBinding.recyclerView);
    }

    public final void onDeleteClick(PlaningBean planingBean, View view) {

        // With no plan details loaded, the delete tap is ignored and no dialog opens.
        if (viewModel.getPlanDetails() == null){
            return;
        }

        confirmDelete(planingBean);
    }

    public void renderDays() {
        PlanningDetailsBean planningDetailsBean = this.viewModel.detailsLiveData.getValue();
        // Null details or an empty day list show the empty page instead of an empty list.
        if (planningDetailsBean == null || StringUtils.isEmptyList(planningDetailsBean.getMapInfo())) {
            showEmptyCallback();
            return;
        }
        showSuccessCallback();
        DefaultAdapter defaultAdapter = (DefaultAdapter) this.planSubBinding.recyclerView.getAdapter();
        // After a drag the rows are already in the new order. Notifying every position rebinds
        // them so they pick up the renamed day labels, and the flag is then cleared for the next
        // update.
        if (defaultAdapter.getItems() != null && !defaultAdapter.getItems().isEmpty() && this.needsRefresh) {
            defaultAdapter.notifyItemRangeChanged(0, defaultAdapter.getItemCount());
            this.needsRefresh = false;
            return;
        }

        ArrayList arrayList = new ArrayList();
        // Otherwise one row is built per day, and each row's delete listener captures its own day
        // bean.
        for (final PlaningBean next : planningDetailsBean.getMapInfo()) {
            OverviewEditItem overviewEditItem = new OverviewEditItem(getActivity(), planningDetailsBean, next);
            overviewEditItem.setOnDeleteClickListener(view -> ItineraryPlanOverviewEditFragment.this.onDeleteClick(next, view));
            arrayList.add(overviewEditItem);
        }
        defaultAdapter.setItems(arrayList);
        defaultAdapter.notifyDataSetChanged();
    }


    public final void confirmDelete(PlaningBean planingBean) {

        DialogUtils.showDialog(getContext(), "提示", "确定要删除该日期吗?", "删除", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Only the positive button removes the day; cancel does nothing.
                    case DialogInterface.BUTTON_POSITIVE:
                        viewModel.removeDay(planingBean);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        });
    }

    public final void saveDayOrder() {
        PlanningDetailsBean planningDetailsBean = this.viewModel.detailsLiveData.getValue();
        // Without details there is nothing to write into, so the new order stays only in the
        // adapter.
        if (planningDetailsBean == null) {
            return;
        }
        List<DefaultAdapter.AdapterItem> items = ((DefaultAdapter) this.planSubBinding.recyclerView.getAdapter()).getItems();
        ArrayList arrayList = new ArrayList();
        // Day beans are collected in the order they are displayed, skipping rows that are not day
        // rows.
        for (DefaultAdapter.AdapterItem next : items) {
            if (next instanceof OverviewEditItem) {
                arrayList.add((PlaningBean) next.getData());
            }
        }
        planningDetailsBean.setMapInfo(arrayList);
        // Names follow the new position. For example, the order B, A, C becomes B "第1天", A "第2天"
        // and C "第3天".
        for (int i = 0; i < arrayList.size(); i++) {
            ((PlaningBean) arrayList.get(i)).setGroupName("第" + (i + 1) + "天");
        }
        // postValue delivers the value later on the main thread, which triggers onPlanUpdated and
        // renderDays with needsRefresh already true.
        this.viewModel.detailsLiveData.postValue(planningDetailsBean);
    }
}
