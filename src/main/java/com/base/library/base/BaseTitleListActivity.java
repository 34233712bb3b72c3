/*
 * Base screen that shows a vertical RecyclerView list, optionally inside a SmartRefreshLayout,
 * with pull-to-refresh, load-more and a LoadSir state view. initView takes the data binding, finds
 * the refresh layout and the list in its root, and sets them up. initData attaches ItemAdapter,
 * and initListener connects refresh, load-more and reload to reloadData. The inner adapter keeps
 * no data of its own: it asks the activity for item count, view type, layout and binding.
 * Subclasses therefore supply data through getDataCount, getItemLayoutId and bindItem, and call
 * the notify methods after changing it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseTitleListActivity  extends BaseTitleActivity {

    //页码
    public int pageIndex;
    //一页显示多少条数据
    public int pageSize=20;

    /**
     * Set in initView from getViewDataBinding, and its root is searched for both views. The layout
     * must contain an rvData view, because initView uses it without a null check, while
     * viewRefreshLayout may be absent.
     */
    public ViewDataBinding binding;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    //设置是否支持刷新
    public void setRefreshEnabled(boolean enabled){
        if (refreshLayout == null)return;
        refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public void initData() {
        // Relies on initView having already assigned recyclerView; if it has not, this throws a
        // NullPointerException.
        recyclerView.setAdapter(new ItemAdapter());
    }

    @Override
    public void initListener() {
        super.initListener();

        // The state view wraps whatever getLoadSirView returns, which is the refresh layout by
        // default. Reload restarts from page 0 in the same way pull-to-refresh does.
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageIndex = 0;
                reloadData(true);
            }
        });
        // Without a refresh layout only the reload callback is registered, and neither the pull
        // nor the load-more gesture is set up.
        if (refreshLayout == null)return;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 0;
                reloadData(true);
                //重置 Footer 的没有更多数据状态
                refreshLayout.resetNoMoreData();
            }
        });
        // Unlike refresh, this leaves pageIndex and the footer's no-more state as they are and
        // only calls reloadData(false).
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                reloadData(false);
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();

        refreshLayout = binding.getRoot().findViewById(R.id.viewRefreshLayout);
        recyclerView = binding.getRoot().findViewById(R.id.rvData);

        if (refreshLayout != null){
            // Both gestures start disabled regardless of the layout; subclasses turn them on with
            // setRefreshEnabled and setLoadMoreEnabled.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            ClassicsHeader mClassicsHeader=new ClassicsHeader(this);
            refreshLayout.setRefreshHeader(mClassicsHeader);
            ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
            refreshLayout.setRefreshFooter(mClassicsFooter);
        }


        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public int getLayoutID() {
        // A subclass that returns its own layout must still use the ids viewRefreshLayout and
        // rvData so that initView finds its views.
        return R.layout.activity_base_list;
    }

    @Override
    public View getLoadSirView() {
        return refreshLayout;
    }

    @Override
    public void initViewData() {

    }

    //RecyclerView 的数据量
    public abstract int getDataCount();
    //根据Adapter的类型，获取相应的ItemLayoutId
    public abstract  int getItemLayoutId(int type);
    //item 的类型，默认为 0
    public int getItemType(int position) {
        return 0;
    }

    //绑定 item 的数据
    public abstract void bindItem(@NonNull final DefaultViewHolder holder, int position, ViewDataBinding binding);


    //刷新页面
    public void notifyDataChanged() {
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }
    //刷新指定的 Item
    public void notifyItemChangedAt(int position) {
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyItemChanged(position);
    }
    //刷新指定的 Item
    public void notifyItemChangedWithPayload(int position, Object payload) {
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyItemChanged(position,payload);
    }

    /**
     * By default the payloads are ignored and a full bindItem runs. Override this to update only
     * what the payload objects sent through notifyItemChangedWithPayload describe.
     */
    public void bindItemWithPayloads(final DefaultViewHolder viewHolder,final int position, final ViewDataBinding binding, final List payloads) {
        bindItem(viewHolder,position,binding);
    }

    public DefaultViewHolder createItemViewHolder(final ViewGroup parent, final int layoutID) {
        // The adapter passes the view type here, not a layout id, so it is mapped through
        // getItemLayoutId. For example, getItemType returning 1 for a row leads to
        // getItemLayoutId(1).
        final int itemLayoutId = getItemLayoutId(layoutID);
        // Inflating through DataBindingUtil attaches the binding to the row's root view, which
        // lets onBindViewHolder fetch it later with DataBindingUtil.getBinding. The false argument
        // leaves adding the view to RecyclerView.
        final ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), itemLayoutId, parent, false);
        return new DefaultViewHolder(viewDataBinding.getRoot());
    }

    //是否支持加载
    public void setLoadMoreEnabled(boolean enabled){
        if (refreshLayout == null)return;
        refreshLayout.setEnableLoadMore(enabled);
    }

    public class ItemAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
        @Override
        public int getItemViewType(final int position) {
            return getItemType(position);
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(final ViewGroup parent, final int layoutID) {
            return createItemViewHolder(parent,layoutID);

        }

        @Override
        public void onBindViewHolder(@NonNull final DefaultViewHolder holder, final int position) {
            final ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            bindItem(holder, position, binding);
            // Applies pending binding changes immediately, so a recycled row shows its new values
            // now instead of on a later frame.
            binding.executePendingBindings();
        }

        @Override
        public void onBindViewHolder(@NonNull final DefaultViewHolder holder,final int position,@NonNull final List payloads) {
            bindPayloads(holder, position, payloads);
        }

        public void bindPayloads(@NonNull final DefaultViewHolder holder,final int position,@NonNull final List payloads) {
            // RecyclerView passes an empty list when it wants a full rebind; super then falls back
            // to the two-argument onBindViewHolder, which is the full bindItem path.
            if (StringUtils.isEmptyList(payloads)) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                final ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
                bindItemWithPayloads(holder, position, binding, payloads);
            }
        }

        @Override
        public int getItemCount() {
            return getDataCount();
        }
    }

}
