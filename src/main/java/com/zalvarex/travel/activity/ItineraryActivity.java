/*
 * Shows the user's route plans as a paged, pull-to-refresh list backed by ItineraryVM, whose plans
 * list is both the adapter's data source and the state every action edits. Each plan is drawn with
 * one of two layouts: a placeholder card with a GIF when its finish flag is not true, and
 * otherwise a full card with delete, share, finish and detail actions. The view model's loadState
 * drives the refresh and load-more indicators, while bus events on two keys start an automatic
 * refresh. Delete, finish and clear-all each confirm through a dialog, call the view model, and on
 * success edit plans locally and redraw instead of reloading.
 */
package com.zalvarex.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.databinding.TravelItemActivityItineraryBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityItineraryCreateBinding;
import com.zalvarex.travel.bean.RoutePlanningBean;
import com.zalvarex.travel.viewModel.ItineraryVM;

import app.tour.TourEvent;

import app.ui.DialogUtils;

import java.util.Map;

@PageTracking(event = TourEvent.EVENT_PAGE_PLANNING_LIST)
@Route(path = "/tarvel/ItineraryActivity")
public class ItineraryActivity extends BaseTitleListActivity {


    /**
     * Assigned in initData; the listeners, paging and adapter callbacks below all read it, so it
     * must be set before they run.
     */
    public ItineraryVM viewModel;

    @Override
    public void initData() {
        viewModel = getViewModel(ItineraryVM.class);
        super.initData();
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each load status is passed to the refresh layout and followed by a redraw, so newly
        // loaded pages appear.
        viewModel.loadState.observe(this,this::handleLoadStatus);
        LiveDataBus.getInstance().post("BUS_KEY_ROUTE_PLANNING_CHANGE",true);
        // A plan-change event or a title-change event starts the refresh layout's automatic
        // refresh; the title event's Map payload is ignored, and both observers are bound to this
        // activity's lifecycle.
        LiveDataBus.getInstance().observe("BUS_KEY_ROUTE_PLANNING_CHANGE", this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshLayout.autoRefresh();
            }
        });
        LiveDataBus.getInstance().observe("BUS_KEY_ROUTE_PLANNING_CHANGE_TITLE", this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void handleLoadStatus(BaseViewModel.LoadStatus status) {
        BaseViewModel.loadStatusChange(status,this,refreshLayout);
        this.notifyDataChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("");

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every card gets the default margin on its left, right and bottom, and only the
                // first card also gets an equal top margin; with a 16 px margin, for example, the
                // list starts 16 px down and neighbouring cards sit 16 px apart rather than 32.
                int margin = (int)getResources().getDimension(R.dimen.default_margin);
                outRect.bottom = margin;
                outRect.left = margin;
                outRect.right = margin;

                // 如果是第一个item添加top
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });

        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
    }

    @Override
    public void initViewData() {
        super.initViewData();

        setTitle("");

        // Forces a first load from page zero once the view data is set up.
        reloadData(true);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Asks for confirmation first; on the positive button it shows a loading dialog and calls
        // fetchRouteDetail, then on success empties plans and shows the no-data view, or else
        // toasts the returned message. The observer is bound to mContext cast to a LifecycleOwner.
        DialogUtils.showDialog(mContext, "", "", "", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE){
                    showLoadingDialog();
                    viewModel.fetchRouteDetail("")
                            .observe((LifecycleOwner) mContext,
                                    data -> {
                                        hideDialog();
                                        if (data.isSuccess()){
                                            viewModel.plans.clear();
                                            ItineraryActivity.this.notifyDataChanged();
                                            showNoDataView();
                                        }else {
                                            showToast(data.getMessage());
                                        }
                                    });
                }
            }
        });
    }

    @Override
    public int getDataCount() {
        // A null plans list counts as zero rows.
        return viewModel.plans == null ? 0 : viewModel.plans.size() ;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Type 0 uses the placeholder "create" layout and any other type the full card; this must
        // stay in step with getItemType.
        return viewType == 0 ? com.zalvarex.tarvel.R.layout.travel_item_activity_itinerary_create : com.zalvarex.tarvel.R.layout.travel_item_activity_itinerary;
    }

    @Override
    public void reloadData(boolean forceLoadApi) {
        super.reloadData(forceLoadApi);

        // A forced reload resets pageNum to 0 before loadNextPage runs, so paging restarts, while
        // a non-forced call keeps the current counter and load-more continues from where it
        // stopped.
        if (forceLoadApi) viewModel.pageNum = 0;

        viewModel.loadNextPage();
    }

    @Override
    public int getItemType(int position) {
        // The flag is boxed, so null and false both give type 0; only a plan whose finish is true
        // gets the full card (type 1).
        Boolean finish = viewModel.plans.get(position).finish;
        if (finish != null && finish){
            return 1;
        }
        return 0;
    }

    @Override
    public void bindItem(DefaultViewHolder holder, final int position, ViewDataBinding data) {

        // The binding cast below relies on this type matching the layout chosen in getItemLayoutId
        // for the same position.
        int itemType = getItemType(position);
        if (itemType == 0){
            TravelItemActivityItineraryCreateBinding itineraryCreateBinding = (TravelItemActivityItineraryCreateBinding)data;

            Glide.with(mContext).load("file:///android_asset/image/image_itinerary_create.gif").into(itineraryCreateBinding.scenicImage);

            data.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Placeholder cards only show a hint toast and open no detail page.
                    onCreateClick(v);
                }
            });
        }else {
            bindItemView(holder, position, (TravelItemActivityItineraryBinding) data);
        }
    }

    public void bindItemView(DefaultViewHolder holder, final int position, TravelItemActivityItineraryBinding data) {
        // Each listener captures this row's bean rather than its position, so a click still acts
        // on the right plan after other rows are removed.
        RoutePlanningBean planningBean = viewModel.plans.get(position);
        data.setBean(planningBean);

        data.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(planningBean,v);
            }
        });
        data.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick(planningBean,v);
            }
        });
        data.layoutStatusZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishClick(planningBean,v);
            }
        });

        data.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClick(planningBean,v);
            }
        });
    }

    public final void onDeleteClick(RoutePlanningBean planningBean, View view) {
        deleteRoute(planningBean);
    }

    public final void onShareClick(RoutePlanningBean planningBean, View view) {
        shareRoute(planningBean);
    }

    public final void onFinishClick(RoutePlanningBean planningBean, View view) {
        finishRoute(planningBean);
    }

    public final void onDetailClick(RoutePlanningBean planningBean, View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("",false);
        // The detail screen receives the plan's id together with a false flag.
        bundle.putString("",planningBean.id);
        RouteHelper.startActivity(mContext, RoutePlanningAIActivity.class,bundle);
    }

    public final void onCreateClick(View v) {
        showToast("行程正在生成中,请下拉刷新列表后再试");
    }

    public void deleteRoute(RoutePlanningBean planningBean) {
        DialogUtils.showDialog(mContext, "", "", "","", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE){
                    viewModel.fetchRouteDetail(planningBean.id)
                            .observe((LifecycleOwner) mContext,
                                data -> {
                                    if (data.isSuccess()){
                                        // On success the bean is removed locally and the list
                                        // redrawn without a reload, and once the list is empty the
                                        // no-data view replaces it.
                                        viewModel.plans.remove(planningBean);
                                        ItineraryActivity.this.notifyDataChanged();
                                        if (StringUtils.isEmptyList(viewModel.plans)){
                                            showNoDataView();
                                        }
                                    }else {
                                        showToast(data.getMessage());
                                    }
                                });
                }
            }
        });
    }

    public void finishRoute(RoutePlanningBean planningBean) {
        DialogUtils.showDialog(mContext, "", "", "","", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE){
                    viewModel.fetchPlanStatus(planningBean.id)
                            .observe((LifecycleOwner) mContext,
                                    data -> {
                                        if (data.isSuccess()){
                                            // Only the local bean's status is set to 1 and the row
                                            // redrawn; the list is not fetched again.
                                            planningBean.status = 1;
                                            ItineraryActivity.this.notifyDataChanged();
                                        }else {
                                            showToast(data.getMessage());
                                        }
                                    });
                }
            }
        });
    }

    public void shareRoute(RoutePlanningBean planningBean) {
        // Sharing is handed to the bean itself, which needs the hosting FragmentActivity.
        planningBean.share((FragmentActivity) mContext);
    }

}
