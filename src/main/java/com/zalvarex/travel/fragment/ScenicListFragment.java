/*
 * Shows the scenic spots of the current city in a paged staggered grid, with 2 columns or 3 on
 * tablets. The city comes from the activity-level TourGuideFragmentVM; a change of city clears the
 * list and reloads from page 0. ScenicListVM.listResult statuses drive the state callbacks, and
 * each callback toggles load-more and the loadingLayout overlay. Tapping an item opens the spot's
 * detail page and tapping its price opens the ticket web page, both behind a login check. The grid
 * scrolls to the top on onDone and when the tour-guide offset bus reports 0.
 */
package com.zalvarex.travel.fragment;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.scenic.config.WebUrls;
import app.tour.TourEvent;
import app.ui.DensityUtil;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.CustomClassicsFooter;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.base.ScrollToTopCallback;
import com.zalvarex.common.base.CallbackHelper;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicListBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicListBinding;
import com.zalvarex.travel.bean.CityBean;
import com.zalvarex.travel.bean.ScenicBean;
import com.zalvarex.travel.viewModel.ScenicListVM;
import com.zalvarex.travel.viewModel.TourGuideFragmentVM;

public class ScenicListFragment extends BaseListFragment implements ScrollToTopCallback {
    public ScenicListVM viewModel;
    public TourGuideFragmentVM tourGuideViewModel;

    public TravelFragmentScenicListBinding binding;

    /**
     * loadStatusChange chooses the state callback and finishes refreshLayout; the notify runs for
     * every status so the grid always matches scenicList.
     */
    private void handleLoadStatus(BaseViewModel.LoadStatus loadStatus) {
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public void showEmptyCallback() {
        super.showEmptyCallback();
        // Load-more is enabled only in the success state; every other state shows loadingLayout
        // over the list and blocks paging.
        refreshLayout.setEnableLoadMore(false);
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessCallback() {
        super.showSuccessCallback();
        refreshLayout.setEnableLoadMore(true);
        binding.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        refreshLayout.setEnableLoadMore(false);
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingCallback() {
        super.showLoadingCallback();
        refreshLayout.setEnableLoadMore(false);
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getListItemCount() {
        // A list that has not been loaded yet counts as 0 items.
        if (viewModel.scenicList == null) return 0;
        return viewModel.scenicList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_fragment_scenic_list;
    }

    @Override
    public void onViewHolderCreated(DefaultViewHolder holder, int layoutId) {
        int spanCount = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        TravelItemFragmentScenicListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The gutters equal the recycler's 10dp left padding plus a 10dp right offset per column,
        // so (spanCount + 1) gaps. For example, 1080 px wide, 10dp = 30 px and 2 spans gives (1080
        // - 90) / 2 = 495 px.
        int width = (DensityUtil.getScreenWidth(activity) - (spanCount + 1) * DensityUtil.dpToPx(activity, 10.0f)) / spanCount;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, DensityUtil.dpToPx(activity, 140.0f));
        binding.imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindItem(@NonNull DefaultViewHolder holder, int position, ViewDataBinding binding) {
        if (!StringUtils.isEmptyList(viewModel.scenicList)) {
            ScenicBean scenic = viewModel.scenicList.get(position);
            ((TravelItemFragmentScenicListBinding) binding).setScenic(scenic);
            // Museums show their collection count and other spots their number of commentary
            // points; a count of 0 hides the subtitle so a recycled holder keeps no old text.
            if ("museum".equals(scenic.scenicTag)) {
                if (scenic.collectionNum > 0) {
                    ((TravelItemFragmentScenicListBinding) binding).subtitleText.setText(String.format("" + scenic.collectionNum + "件藏品"));
                    ((TravelItemFragmentScenicListBinding) binding).subtitleText.setVisibility(View.VISIBLE);
                } else {
                    ((TravelItemFragmentScenicListBinding) binding).subtitleText.setVisibility(View.GONE);
                }
            } else {
                if (scenic.childNum > 0) {
                    ((TravelItemFragmentScenicListBinding) binding).subtitleText.setText(String.format("" + scenic.childNum + "个讲解点"));
                    ((TravelItemFragmentScenicListBinding) binding).subtitleText.setVisibility(View.VISIBLE);
                } else {
                    ((TravelItemFragmentScenicListBinding) binding).subtitleText.setVisibility(View.GONE);
                }
            }
            // Applies setScenic now rather than on the next frame, so a reused holder never shows
            // the previous spot.
            binding.executePendingBindings();
            holder.itemView.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // When showLoginDialog2 returns true, the click is dropped and no statistics
                    // event is sent.
                    if (ServiceHelper.showLoginDialog2(activity)) return;
                    ServiceRouter.getInstance().getTravelService().goScenicDetailPage(activity, scenic.scenicId, scenic.scenicTag, scenic.latitude, scenic.longitude);
                    StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_IN_SENICE.setExtra(scenic.name));
                }
            });
            ((TravelItemFragmentScenicListBinding) binding).priceText.setOnClickListener(view -> openScenicWeb(scenic,view));


        }
    }

    public final void openScenicWeb(ScenicBean scenic, View view){
        if (ServiceHelper.showLoginDialog2(activity)) return ;
        // The ticket URL is built from the spot's id and name.
        RouteHelper.startActivity(activity, WebActivity.class, "url", WebUrls.ticketListUrl(scenic.scenicId,scenic.name));

    }

    @Override
    public void onDone() {
        // Registers this fragment with CallbackHelper before scrolling; the null checks let it run
        // before initView has set binding.
        CallbackHelper.setCallback(this);
        if (binding != null) {
            if (binding.dataRecyclerView != null) {
                binding.dataRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_scenic_list;
    }

    @Override
    public View getRootView() {
        return binding.loadingView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (TabletUtils.isTablet(getActivity())) {
            staggeredGridLayoutManager.setSpanCount(3);
        } else {
            staggeredGridLayoutManager.setSpanCount(2);
        }
        // A new adapter recreates every holder, so onViewHolderCreated recomputes image widths for
        // the new span count; existing holders would keep the old width.
        recyclerView.setAdapter(new Adapter());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every load status, success or failure, goes through handleLoadStatus.
        viewModel.listResult.observe(this, loadStatus -> handleLoadStatus(loadStatus));

        tourGuideViewModel.cityLD.observe(this, new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean currentCity) {
                if (currentCity == null) return;
                // The stored cityCode holds the city name. A repost of the same city is ignored,
                // and a new city clears the old items before the refresh so they are not shown
                // under it.
                if (viewModel.cityCode == null || !viewModel.cityCode.equals(currentCity.name)) {
                    viewModel.cityCode = currentCity.name;
                    if (viewModel.scenicList != null) viewModel.scenicList.clear();
                    loadData(true);
                }
            }
        });
        // As a sticky observer it also receives the last posted offset on subscription. An offset
        // of 0 scrolls back only if the first column's first visible item is not already position
        // 0.
        LiveDataBus.getInstance().observeSticky("BUS_KEY_TOUR_GUIDE_BEHAVIOR_OFFSET_Y", this, (Observer<Integer>) offsetY -> {
            LogUtils.error("-----------------"+offsetY);
            int[] positions = ((StaggeredGridLayoutManager) binding.dataRecyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
            if (offsetY != null && offsetY == 0 && positions != null && positions.length > 0 && positions[0] != 0) {
                binding.dataRecyclerView.scrollToPosition(0);
            }
        });


    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        binding = (TravelFragmentScenicListBinding) getBinding();
        // Starts with 2 columns and uses 3 on tablets, the same rule onConfigurationChanged
        // reapplies.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        if (TabletUtils.isTablet(getActivity())) {
            staggeredGridLayoutManager.setSpanCount(3);
        }
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 10dp on its right and bottom; together with the 10dp left padding
                // this gives even column gutters.
                outRect.right = DensityUtil.dpToPx(getContext(), 10.0f);
                outRect.bottom = DensityUtil.dpToPx(getContext(), 10.0f);
            }
        });
        // Lets items scroll through the padding instead of being clipped at it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(DensityUtil.dpToPx(getContext(), 10.0f), DensityUtil.dpToPx(getContext(), 5.0f), 0, 0);
        CustomClassicsFooter customClassicsFooter = new CustomClassicsFooter(getActivity());
        customClassicsFooter.setmTextNothing("到底啦，切换城市看看吧");
        refreshLayout.setRefreshFooter(customClassicsFooter);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // initListener observes both of these view models, so they must be assigned before it
        // runs.
        viewModel = getViewModel(ScenicListVM.class);
        tourGuideViewModel = getActivityViewModel(TourGuideFragmentVM.class);
    }

    @Override
    public void initViewData(View rootView) {
        super.initViewData(rootView);
    }

    @Override
    public void loadData(boolean refresh) {
        // A refresh restarts at page 0 and clears the no-more-data footer; loadNextPage then
        // fetches whichever page pageIndex points to.
        if (refresh) {
            viewModel.pageIndex = 0;
            refreshLayout.setNoMoreData(false);
        }
        viewModel.loadNextPage();
    }


}
