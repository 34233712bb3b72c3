/*
 * Shows a paged grid of ScenicBean items from UniversityVM inside a refresh layout, with two
 * columns on phones and three on tablets. initView builds the grid, footer and view model, and
 * initViewData starts a refreshing load. View model status changes drive the empty, error, loading
 * and success views and re-notify the list. Each bound item gets a click listener, installed
 * through the click interceptor aspect, that may stop at a login dialog or opens that item's
 * details screen.
 */
package com.zalvarex.travel.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.CustomClassicsFooter;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicListBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentUniversityListBinding;
import com.zalvarex.travel.activity.UniversityDetailsActivity;
import com.zalvarex.travel.bean.ScenicBean;
import com.zalvarex.travel.viewModel.UniversityVM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.DensityUtil;

/**
 * 大学列表界面
 */
public class UniversityListFragment extends BaseListFragment {

    /**
     * Built once in the static initializer, so every makeJP call in bindItem reuses the same
     * static join point.
     */
    public static JoinPoint.StaticPart itemClickStaticPart;
    /**
     * Assigned only at the end of initView; initData, initListener, loadData and the item methods
     * dereference it, so they must not run before initView.
     */
    public UniversityVM viewModel;
    /**
     * Cast from getBinding in initView; getRootView and the show callbacks read it, so they need
     * initView to have run.
     */
    public TravelFragmentScenicListBinding listBinding;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        itemClickStaticPart = (factory = new Factory("UniversityListFragment.java", UniversityListFragment.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 178);
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_scenic_list;
    }

    @Override
    public View getRootView() {
        return listBinding.refreshLayout;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle holding tabType.
        viewModel.type = getArguments().getInt("tabType");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (TabletUtils.isTablet(getActivity())){
            manager.setSpanCount(3);
        }else {
            manager.setSpanCount(2);
        }
        // A fresh adapter makes the grid create new view holders, so onViewHolderCreated
        // recomputes card sizes for the new span count and screen width.
        recyclerView.setAdapter(new Adapter());
    }

    @Override
    public void initListener() {
        super.initListener();
        // LiveData delivers each posted status to onLoadStatusChanged only while this fragment's
        // lifecycle is active.
        viewModel.stateLiveData.observe(this, status -> onLoadStatusChanged(status));
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        listBinding = (TravelFragmentScenicListBinding) getBinding();
        root.setBackgroundResource(R.drawable.travel_shape_white_to_bg_v);
        // Starts at two vertical columns and becomes three on tablets, the same counts
        // onConfigurationChanged applies.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        if (TabletUtils.isTablet(getActivity())) {
            layoutManager.setSpanCount(3);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 10dp right and bottom; with the 10dp left padding below, n
                // columns give n+1 horizontal gaps, which onViewHolderCreated subtracts.
                outRect.right = DensityUtil.dpToPx(getContext(),10);
                outRect.bottom = DensityUtil.dpToPx(getContext(),10);
            }
        });
        // Lets items scroll through the padding area instead of being clipped at the 16dp top
        // edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(DensityUtil.dpToPx(getContext(),10),DensityUtil.dpToPx(getContext(),16),0,0);
        CustomClassicsFooter footer = new CustomClassicsFooter(getActivity());
        footer.setmTextNothing("到底啦");
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        viewModel = getViewModel(UniversityVM.class);
    }

    @Override
    public void initViewData(View root) {
        super.initViewData(root);
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 0 and clears the no-more-data flag so load-more can work
            // again.
            viewModel.page = 0;
            refreshLayout.setNoMoreData(false);
        }
        viewModel.loadNextPage();
    }

    @Override
    public void showEmptyCallback() {
        super.showEmptyCallback();
        // Load-more is enabled only on success; empty, error and loading all disable it and show
        // loadingLayout.
        refreshLayout.setEnableLoadMore(false);
        listBinding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessCallback() {
        super.showSuccessCallback();
        refreshLayout.setEnableLoadMore(true);
        listBinding.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        refreshLayout.setEnableLoadMore(false);
        listBinding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingCallback() {
        super.showLoadingCallback();
        refreshLayout.setEnableLoadMore(false);
        listBinding.loadingLayout.setVisibility(View.VISIBLE);
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus status) {
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        // Notifies after every status change so the count from getListItemCount is read again.
        notifyDataChanged();
    }

    @Override
    public int getListItemCount() {
        if (viewModel.dataList == null) {
            return 0;
        }
        return viewModel.dataList.size();
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.travel_item_fragment_university_list;
    }

    @Override
    public void onViewHolderCreated(DefaultViewHolder holder, int i) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        TravelItemFragmentUniversityListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Screen width minus spanCount+1 gaps of 10dp, split per column: at 1080px with 10dp=30px
        // and 2 columns, (1080-90)/2=495px wide and (int)(495*0.93)=460px high; with 3 columns,
        // (1080-120)/3=320px.
        int withValue = (DensityUtil.screenWidth(activity) - DensityUtil.dpToPx(activity,10)*(spanCount+1))/spanCount;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(withValue, (int) (withValue * 0.93));
        binding.card.setLayoutParams(params);
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding itemBinding) {
        try {
            // The cast assumes every entry in dataList is a ScenicBean.
            if (!StringUtils.isEmptyList(viewModel.dataList)) {
                ScenicBean scenic = (ScenicBean) viewModel.dataList.get(position);
                TravelItemFragmentUniversityListBinding binding = (TravelItemFragmentUniversityListBinding) itemBinding;
                binding.setScenic(scenic);
                String cityText = "";
                // Drops the city when it equals the province: A with A gives A, A with B gives AB,
                // null with B gives B, both null gives an empty string.
                if (scenic.province !=null){
                    cityText += scenic.province;
                }
                if (scenic.city !=null&&!(scenic.province!=null&&scenic.province.equals(scenic.city))){
                    cityText += scenic.city;
                }
                binding.cityText.setText(cityText);
                // Applies the binding now, so a recycled view shows this item's data before it is
                // drawn.
                binding.executePendingBindings();
                View itemView = holder.itemView;
                // A new listener is made on each bind and captures this position's scenic, so a
                // click opens the bean currently bound to the view.
                OnPreventDoubleClickListener viewclick = new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View v) {
                        // When showLoginDialog2 returns true, the click ends without opening the
                        // details screen.
                        if (ServiceHelper.showLoginDialog2(getHostActivity(UniversityListFragment.this))) {
                            return;
                        }
                        RouteHelper.startActivity(getHostActivityForClick(UniversityListFragment.this), UniversityDetailsActivity.class, "id", scenic.scenicId, "toLocationScenic", true);
                    }
                };
                // setOnClickListener is routed through the click interceptor aspect
                JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, itemView, viewclick);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                Object[] closureState = {this, itemView, viewclick, joinPoint};
                interceptor.aroundViewSetOnClickListener(new UniversityListViewClosure(closureState).linkClosureAndJoinPoint(4113), itemView, viewclick);
            }
        } catch (Throwable thrown) {
            // Any Throwable from binding, checked or not, is rethrown unchanged without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final void bindItemClickListener(UniversityListFragment fragment, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Both accessors are called inside the listener, so the activity field is read at click time,
     * not at bind time.
     */
    public static Activity getHostActivity(UniversityListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getHostActivityForClick(UniversityListFragment fragment) {
        return fragment.activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
