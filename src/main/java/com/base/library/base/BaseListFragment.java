/*
 * List fragment built on the base fragment: it inflates a fixed layout holding a
 * SmartRefreshLayout and a RecyclerView and lets subclasses supply item count, view types, item
 * layouts and binding through abstract methods. initView finds both views and sets up a vertical
 * list with refresh and load-more turned off; initData installs the inner Adapter, which asks the
 * fragment for everything. initListener re-registers LoadSir on the refresh layout and wires
 * pull-to-refresh and load-more to loadData, resetting page to 0 on every refresh or reload.
 * Subclasses enable the gestures with the setters and call notifyDataChanged after their data
 * changes.
 */
package com.base.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseListFragment extends BaseFragmnet {

    public ViewDataBinding listBinding;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Reset to 0 on refresh and reload; load-more leaves it unchanged, so advancing it falls to
     * loadData(false).
     */
    public int page = 0;

    public abstract int getListItemCount();

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding);

    public int getListItemViewType(int position) {
        return 0;
    }

    public void onViewHolderCreated(DefaultViewHolder holder, int position) {
    }

    public void notifyDataChanged() {
        // Rebinds the whole list; does nothing before initData has set the adapter.
        if(recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (refreshLayout == null) return;
        refreshLayout.setEnableLoadMore(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout == null) return;
        refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }


    @Override
    public View getRootView() {
        // Returning the refresh layout makes LoadSir wrap it instead of the binding root, so
        // onCreateView returns the inflated root and state pages cover only the list area.
        return refreshLayout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setAdapter(new Adapter());
    }

    @Override
    public void initListener() {
        super.initListener();
        //下拉刷新回调

        loadService = LoadSir.getDefault().register(getRootView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 0;
                loadData(true);
            }
        });
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 0;
                    loadData(true);
                    // Clears the footer's no-more-data flag so load-more works again after a
                    // refresh.
                    BaseListFragment.this.refreshLayout.resetNoMoreData();
                }
            });

            //加载更多回调
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadData(false);
                    //加载更多时做的操作
                }
            });
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        listBinding = getBinding();
        // The refresh layout is optional and checked for null everywhere; the RecyclerView is used
        // below without a check, so the layout must contain rvData.
        refreshLayout = listBinding.getRoot().findViewById(R.id.viewRefreshLayout);
        recyclerView = listBinding.getRoot().findViewById(R.id.rvData);

        if (refreshLayout != null) {
            // Both gestures start disabled; subclasses turn them on through setRefreshEnabled and
            // setLoadMoreEnabled.
            refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
            refreshLayout.setEnableLoadMore(false);//是否启用加载更多功能
            ClassicsHeader refreshHeader = new ClassicsHeader(getActivity());//下拉刷新头
            refreshLayout.setRefreshHeader(refreshHeader);
            ClassicsFooter refreshFooter = new ClassicsFooter(getActivity());//加载更多底部
            refreshLayout.setRefreshFooter(refreshFooter);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initViewData(View viewRoot) {
    }

    public class Adapter extends RecyclerView.Adapter<DefaultViewHolder> {

        @Override
        public int getItemCount() {
            return getListItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getListItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            // Recovers the binding created in onCreateViewHolder, which DataBindingUtil attaches
            // to the item root view.
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            bindItem(holder, position, binding);
        }

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layoutId = getItemLayoutId(viewType);
            // Inflated without attaching so the RecyclerView can add the item view itself.
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()), layoutId, parent, false
            );
            DefaultViewHolder holder = new DefaultViewHolder(binding.getRoot());
            // The second argument passed to the hook is the view type, not an adapter position.
            onViewHolderCreated(holder, viewType);
            return holder;
        }
    }
}
