/*
 * Shows a paged, pull-to-refresh list of check-in activities, either as a section embedded in a
 * home page or as a full page, chosen by the "isHomeFragment" argument. BaseListFragment supplies
 * the RecyclerView, refresh layout and load service; this class supplies the item count and
 * binding from viewModel.itemList and starts loads through viewModel.requestPage. The view model's
 * loadState is fed back through BaseViewModel.loadStatusChange, which drives the empty, error,
 * loading and success callbacks overridden here. Those callbacks switch load-more and the
 * layoutLoading overlay together. The list reloads from the first page when the shared city
 * changes or a check-in or join event arrives on the bus.
 */
package com.zalvarex.travel.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.CustomClassicsFooter;
import com.base.library.widget.CustomMoreClassicsFooter;
import com.base.library.widget.DivisionItemDecoration;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.base.ScrollToTopCallback;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentCheckInActivityListBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentCheckInActivityBinding;
import com.zalvarex.travel.activity.CheckInActivityListActivity;
import com.zalvarex.travel.bean.CityBean;
import com.zalvarex.travel.bean.ScenicActivityBean;
import com.zalvarex.travel.viewModel.CheckInActivityhListFragmentVM;
import com.zalvarex.travel.viewModel.TourGuideFragmentVM;

import app.ui.DensityUtil;

/**
 * 签到活动 fragment
 */
public class CheckInActivityListFragment extends BaseListFragment implements ScrollToTopCallback {
    /**
     * Set in initView; most overrides here dereference it, so they are only valid after the view
     * is created.
     */
    public TravelFragmentCheckInActivityListBinding binding;
    public CheckInActivityhListFragmentVM viewModel;
    /**
     * Activity-scoped, so the city picked elsewhere in the activity is seen here through cityLD.
     */
    public TourGuideFragmentVM tourGuideViewModel;
    /**
     * Read from the arguments in initView before any layout choice; false when no arguments are
     * given.
     */
    public boolean isHomeFragment;

    /**
     * The empty state shows at once (delay 0) on white and turns off load-more, since there is no
     * page to append to.
     */
    @Override
    public void showEmptyCallback() {
        LoadServiceUtils.showDelayedWithTransport(loadService, EmptyCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(0xFFFFFFFF);
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // layoutLoading is null-checked because a data-binding field is null when the inflated
        // layout variant lacks that view.
        if (binding.layoutLoading != null) {
            binding.layoutLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetworkErrorCallback() {
        // Unlike showNetworkError, this only swaps in the error view and leaves load-more as it
        // was.
        LoadServiceUtils.showDelayedWithTransport(loadService, NetworkCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(0xFFFFFFFF);
            }
        });

    }

    @Override
    public void showSuccessCallback() {
        super.showSuccessCallback();
        refreshLayout.setEnableLoadMore(true);
        if (binding.layoutLoading != null) {
            binding.layoutLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getListItemCount() {
        // Reports 0 before the view model has any list, so the adapter can be built before the
        // first load.
        return viewModel.itemList == null ? 0 : viewModel.itemList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_fragment_check_in_activity;
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int pos, ViewDataBinding binding) {
        TravelItemFragmentCheckInActivityBinding itemBinding = (TravelItemFragmentCheckInActivityBinding) binding;
        // Each item is cast to ScenicActivityBean, so itemList must hold only that type.
        ScenicActivityBean sab = (ScenicActivityBean) viewModel.itemList.get(pos);
        //活动名
        if (!TextUtils.isEmpty(sab.title)) {
            itemBinding.tvTitle.setText(sab.title);
            itemBinding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvTitle.setVisibility(View.GONE);
        }
        //游览时间
        if (!TextUtils.isEmpty(sab.tourTime)) {
            itemBinding.tvTimeTaken.setText(String.format("用时%sh", sab.tourTime));
            itemBinding.tvTimeTaken.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvTimeTaken.setVisibility(View.GONE);
        }
        //活动简介
        if (!TextUtils.isEmpty(sab.subtitle)) {
            itemBinding.tvDesc.setText(sab.subtitle);
            itemBinding.tvDesc.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvDesc.setVisibility(View.GONE);
        }
        // 1-签到 其他-参与
        itemBinding.btnJoin.setText(sab.status == 1 ? "去打卡" : "立即参与");
        //有效期
        if (!TextUtils.isEmpty(sab.onlineTime) && !TextUtils.isEmpty(sab.offlineTime)) {
            if (itemBinding.llTimeRow != null) {
                itemBinding.llTimeRow.setVisibility(View.VISIBLE);
            }
            itemBinding.tvTime.setVisibility(View.VISIBLE);
            itemBinding.tvTime.setText(String.format("%s — %s", sab.onlineTime, sab.offlineTime));
        } else {
            itemBinding.tvTime.setVisibility(View.GONE);
            if (itemBinding.llTimeRow != null) {
                itemBinding.llTimeRow.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(sab.scenicName)) {
            if (itemBinding.llLocationRow != null) {
                itemBinding.llLocationRow.setVisibility(View.VISIBLE);
            }
            itemBinding.tvLocation.setVisibility(View.VISIBLE);
            // With a distance the text reads "name | 距离Xkm", e.g. scenic "A" and distance "3.2"
            // give "A | 距离3.2km"; without it only the name shows.
            if (!TextUtils.isEmpty(sab.distance)) {
                itemBinding.tvLocation.setText(String.format("%s | 距离%skm", sab.scenicName, sab.distance));
            } else {
                itemBinding.tvLocation.setText(sab.scenicName);
            }
        } else {
            itemBinding.tvLocation.setVisibility(View.GONE);
            if (itemBinding.llLocationRow != null) {
                itemBinding.llLocationRow.setVisibility(View.GONE);
            }
        }
        ImageViewAttrAdapter.loadImage(itemBinding.ivCover, sab.coverImage);
        //头像
        if (StringUtils.isEmptyList(sab.attendUserHeadImageUrlList)) {
            itemBinding.tvJoinNumber.setVisibility(View.GONE);
            // INVISIBLE keeps the avatar row's space so the layout does not shift when no heads
            // are shown.
            itemBinding.llAvatarGroup.setVisibility(View.INVISIBLE);
        } else {
            itemBinding.tvJoinNumber.setVisibility(View.VISIBLE);
            itemBinding.llAvatarGroup.setVisibility(View.VISIBLE);

            // The count comes from attendNum, not from the size of the head list, so it can be
            // larger than the number of avatars drawn.
            itemBinding.tvJoinNumber.setText(String.format("%d人已参与活动", sab.attendNum));

            // Cleared first because holders are recycled; without it heads from earlier items
            // would pile up.
            itemBinding.llAvatarGroup.removeAllViews();
            for (int i = 0; i < sab.attendUserHeadImageUrlList.size(); i++) {
                // Indices 0 to 4 are drawn, so at most five heads show: a list of 8 URLs adds 5
                // avatars.
                if (i > 4) {
                    break;
                }
                String headUrl = sab.attendUserHeadImageUrlList.get(i);
                itemBinding.llAvatarGroup.addImageHead(headUrl);
            }
        }
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the login dialog is shown instead of opening the page.
                if (ServiceHelper.showLoginDialog2(getActivity())) {
                    return;
                }
                ITravelService travelService = ServiceRouter.getInstance().getTravelService();
                Bundle bundle = new Bundle();
                // The detail page is opened for this item's scenic id with the activity section
                // requested; the listener is replaced on each bind, so it always uses the current
                // item.
                bundle.putString("scenicId", sab.scenicId);
                bundle.putBoolean("isOpenAct", true);
                travelService.goScenicDetailPageToBundle(activity, null, bundle);
            }
        });
    }

    @Override
    public void onDone() {
        // Scrolls the list to the top when the host asks for it, doing nothing before the binding
        // and list exist.
        if (binding != null && binding.rvList != null) {
            binding.rvList.scrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_check_in_activity_list;
    }

    @Override
    public View getRootView() {
        // The base class receives binding.viewLoading as its root view, so this needs binding from
        // initView.
        return binding.viewLoading;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws every row so text and images are bound again with the new configuration's
        // resources.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every load-state change both updates the refresh layout's state and redraws the list.
        viewModel.loadState.observe(this, loadStatus -> onLoadStatusChanged(loadStatus));

        /**
         * 监听城市变化
         */
        tourGuideViewModel.cityLD.observe(this, new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean cityBean) {
                // A reload runs only when the city name differs: switching from "A" to "A" does
                // nothing, and the first non-null city always loads.
                if (cityBean == null) return;
                if (viewModel.city == null || !viewModel.city.equals(cityBean.name)) {
                    viewModel.city = cityBean.name;
                    loadData(true);
                }
            }
        });

        // A check-in or join made elsewhere changes activity state and counts, so the list is
        // reloaded from the first page.
        LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_ACTIVITY_CHECK_IN", this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                loadData(true);
            }
        });

        LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_ACTIVITY_JOIN", this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                loadData(true);
            }
        });
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus) {
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        binding = (TravelFragmentCheckInActivityListBinding) getBinding();
        if (getArguments() != null) {
            isHomeFragment = getArguments().getBoolean("isHomeFragment", false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The full page gets a 10dp inset on left, right and top; the home section has no inset so
        // it lines up with the page around it.
        int padding10 = 0;
        if (!isHomeFragment) {
            padding10 = DensityUtil.dpToPx(getContext(), 10);
        }
        int paddingTop = 0;
        if (!isHomeFragment) {
            paddingTop = DensityUtil.dpToPx(getContext(), 10);
        }
        // Turning off clipping lets rows scroll through the padding instead of being cut at its
        // edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(padding10, paddingTop, padding10, 0);
        // The full page enables pull-to-refresh with an end-of-list footer and transparent 10dp
        // gaps; the home section uses coloured gaps and a footer whose "more" click opens the full
        // list activity.
        if (!isHomeFragment) {
            refreshLayout.setEnableRefresh(true);
            CustomClassicsFooter classicsFooter = new CustomClassicsFooter(getActivity());
            classicsFooter.setmTextNothing("到底啦");
            refreshLayout.setRefreshFooter(classicsFooter);
            // Keeps the footer visible after the last page so its end text or "more" link can be
            // seen.
            refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            binding.getRoot().setBackgroundColor(getContext().getColor(com.base.library.R.color.windows_bg));
            recyclerView.addItemDecoration(new DivisionItemDecoration(
                    0,
                    DensityUtil.dpToPx(activity, 10),
                    0,
                    0));
        } else {
            recyclerView.addItemDecoration(new DivisionItemDecoration(
                    activity.getColor(com.base.library.R.color.windows_bg),
                    DensityUtil.dpToPx(activity, 10),
                    0,
                    0));
            CustomMoreClassicsFooter classicsFooter = new CustomMoreClassicsFooter(getActivity());
            classicsFooter.setmTextNothing("更多活动");
            classicsFooter.setOnMoreClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    RouteHelper.startActivity(getActivity(), CheckInActivityListActivity.class);
                }
            });
            refreshLayout.setRefreshFooter(classicsFooter);
            refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        }
        // The list view model is fragment-scoped, so each instance pages its own data while
        // sharing the city through the activity-scoped one.
        viewModel = getViewModel(CheckInActivityhListFragmentVM.class);
        tourGuideViewModel = getActivityViewModel(TourGuideFragmentVM.class);
    }

    @Override
    public void initViewData(View v) {
        super.initViewData(v);
    }

    @Override
    public void loadData(boolean refresh) {
        // A refresh clears the no-more-data flag so load-more works again after a previous last
        // page.
        if (refresh) {
            refreshLayout.setNoMoreData(false);
        }
        // The view model decides from refresh whether to start over at the first page or fetch the
        // next one.
        viewModel.requestPage(refresh);
    }

    @Override
    public void showNetworkError() { //该问数据 没有网络时特殊处理
        // On a network error, load-more is off and the overlay shown, like the empty state.
        super.showNetworkError();
        refreshLayout.setEnableLoadMore(false);
        if (binding.layoutLoading != null) {
            binding.layoutLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingCallback() {
        // The loading state shows at once on white, covering any previous page while the first
        // page loads.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(0xFFFFFFFF);
            }
        });
        // The footer is disabled while the list loads; showSuccessCallback turns it back on.
        refreshLayout.setEnableLoadMore(false);
        if (binding.layoutLoading != null) {
            binding.layoutLoading.setVisibility(View.VISIBLE);
        }
    }
}
