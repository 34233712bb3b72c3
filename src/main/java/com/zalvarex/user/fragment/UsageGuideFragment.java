/*
 * Shows a list of usage guides loaded by UsageGuideVM inside a refresh layout, plus a button that
 * opens InstructionsActivity. The view model is fetched in initData and the binding in initView,
 * and initListener observes the view model's load status; initViewData starts the first load. Each
 * status change updates the refresh layout and redraws the list from the view model's guideList.
 */
package com.zalvarex.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.activity.InstructionsActivity;
import com.zalvarex.user.bean.UsageGuideBean;
import com.zalvarex.user.databinding.UserFragmentUsageGuideBinding;
import com.zalvarex.user.databinding.UserItemActivityUsageGuideBinding;
import com.zalvarex.user.viewmodel.UsageGuideVM;
import org.aspectj.lang.JoinPoint;
import android.widget.Button;

public class UsageGuideFragment extends BaseListFragment {
    public UsageGuideVM viewModel;
    public UserFragmentUsageGuideBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_usage_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewModel = getViewModel(UsageGuideVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnInstructions.setOnClickListener(this::openInstructions);
        // Every load status, success or failure, goes through onLoadStatusChanged, which is the
        // only place the list is redrawn.
        viewModel.guideState.observe(this, (Observer<BaseViewModel.LoadStatus>) this::onLoadStatusChanged);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        binding = (UserFragmentUsageGuideBinding) getBinding();
    }

    private void openInstructions(View v) {
        RouteHelper.startActivity(activity, InstructionsActivity.class);
    }

    @Override
    public View getRootView() {
        // Depends on binding, so initView must have run before the base class asks for this view.
        return binding.viewRefreshLayout;
    }

    @Override
    public void initViewData(View rootView) {
        super.initViewData(rootView);
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag is not passed on; the first load and a refresh both call
        // loadGuides the same way.
        viewModel.loadGuides();
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus) {
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public int getListItemCount() {
        // Before the first load finishes guideList may be null, which shows an empty list instead
        // of throwing.
        if (viewModel.guideList == null) {
            return 0;
        }

        return viewModel.guideList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.user_item_activity_usage_guide;
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        UserItemActivityUsageGuideBinding itemBinding = (UserItemActivityUsageGuideBinding) binding;
        // The first row gets rounded top corners, the last rounded bottom corners and the rest
        // plain white, e.g. with three guides rows 0, 2 and 1 in that order; a single guide takes
        // only the top shape because the first branch wins.
        if (position == 0) {
            binding.getRoot().setBackground(getResources().getDrawable(com.base.library.R.drawable.shape_rect_white_top_r10));
        } else if (position == (getListItemCount() - 1)) {
            binding.getRoot().setBackground(getResources().getDrawable(com.base.library.R.drawable.shape_rect_white_bottom_r10));
        } else {
            binding.getRoot().setBackgroundColor(getResources().getColor(com.base.library.R.color.bg_white));
        }
        itemBinding.setUsageGuide(viewModel.guideList.get(position));
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void bindButtonClick(UsageGuideFragment owner, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }
}
