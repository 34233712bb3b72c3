/*
 * Shows the usage guides as a refreshable list of image cards on the base title-list screen.
 * Loading goes through `UsageGuideVM.loadScenicGuides`, both at start and on swipe refresh. The
 * view model's load status is observed to update the refresh layout and redraw the rows. Row count
 * and binding both read `scenicGuideList`, and tapping a card opens the video route with that
 * entry's content as the URL.
 */
package com.zalvarex.user.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.bean.InstructionsBean;
import com.zalvarex.user.databinding.UserItemActivityInstructionBinding;
import com.zalvarex.user.viewmodel.UsageGuideVM;

import java.util.List;

import app.ui.DensityUtil;
import org.aspectj.lang.JoinPoint;

public class InstructionsActivity extends BaseTitleListActivity {
    public UsageGuideVM usageGuideVM;

    @Override
    public void initData() {
        super.initData();
        // Must run before `initListener`, which observes this view model's load state.
        usageGuideVM = getViewModel(UsageGuideVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every status change updates the refresh layout and redraws the list, because the row
        // count is read straight from `scenicGuideList`.
        usageGuideVM.scenicGuideState.observe(this, new Observer<BaseViewModel.LoadStatus>() {
            @Override
            public void onChanged(BaseViewModel.LoadStatus status) {
                onLoadStatus(status);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("使用指南");
        setRefreshEnabled(true);
        // Each card gets 10dp below and the default margin on both sides; the first card also gets
        // 10dp above, so the gap before it matches the gaps between cards.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(mContext, 10.0f);
                outRect.right = outRect.left = (int) getResources().getDimension(R.dimen.default_margin);
                int layoutPosition = parent.getChildAdapterPosition(view);
                if (layoutPosition == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Starts the first load when the screen opens.
        reloadData();
    }

    @Override
    public int getDataCount() {
        List<InstructionsBean> list = usageGuideVM.scenicGuideList;
        // Before the first load finishes the list is null, so the screen shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return com.zalvarex.user.R.layout.user_item_activity_instruction;
    }

    @Override
    public void reloadData(boolean isFromSwipeRefresh) {
        usageGuideVM.loadScenicGuides();
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        // Each card is one third as tall as the content width, which is the screen width minus
        // both side margins; a 1080px screen with 48px margins gives 984px, so the height is
        // 328px.
        int margin = (int) getResources().getDimension(R.dimen.default_margin);
        int width = DensityUtil.getScreenWidth(mContext) - 2 * margin;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 3);
        binding.getRoot().setLayoutParams(layoutParams);
        UserItemActivityInstructionBinding itemBinding = (UserItemActivityInstructionBinding) binding;
        InstructionsBean bean = usageGuideVM.scenicGuideList.get(position);
        // The same `content` value is used both as the card image URL and as the video URL on tap.
        itemBinding.setImageUrl(bean.content);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(bean, view);
            }
        });
    }

    public final void onItemClick(InstructionsBean bean, View view) {
        // Passes the entry's content as `url` along with a fixed title to the video screen.
        RouteHelper.navigate(mContext, "/app/VideoActivity", "url", bean.content, "title", "使用指南");
    }

    private void onLoadStatus(BaseViewModel.LoadStatus loadStatus) {
        // Applies the status to the refresh layout before redrawing the list.
        BaseViewModel.loadStatusChange(loadStatus, InstructionsActivity.this, refreshLayout);
        notifyDataChanged();
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void bindViewClick(InstructionsActivity owner, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
