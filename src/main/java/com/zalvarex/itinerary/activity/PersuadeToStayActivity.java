/*
 * Lists recommended itineraries as a paged grid topped by a title row. The search keyword comes
 * from the "keyword" extra into the view model's scenicName. Refresh and load-more both call
 * reloadData, which asks the view model to refresh. Each loadState change updates the refresh
 * layout and redraws the list. Position 0 is the header row spanning full width, and row i (i≥1)
 * shows items[i-1]. Tapping a card opens the detail screen for that itinerary.
 */
package com.zalvarex.itinerary.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.TabletUtils;
import com.base.library.widget.CustomClassicsFooter;
import com.bumptech.glide.Glide;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemItineraryPlaneBinding;
import com.zalvarex.itinerary.databinding.LayoutItineraryTitleBinding;
import com.zalvarex.itinerary.https.bean.ItineraryBean;
import com.zalvarex.itinerary.viewModel.PersuadeToStayVM;

import app.ui.DensityUtil;

public class PersuadeToStayActivity extends BaseTitleListActivity {

    public PersuadeToStayVM viewModel;

    @Override
    public void initIntent(@NonNull Intent savedInstance) {
        super.initIntent(savedInstance);
        // scenicName is null when the screen is opened without a keyword, as on the plain back
        // path from planning.
        viewModel.scenicName = getIntent().getStringExtra("keyword");

    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.loadState.observe(this, this::onLoadStatus);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel = getViewModel(PersuadeToStayVM.class);
        setTitle("推荐");

        setRefreshEnabled(true);
        setLoadMoreEnabled(true);

        final CustomClassicsFooter footer = new CustomClassicsFooter(this);
        footer.setmTextNothing("到底啦");
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // Phones get 2 columns and tablets 3. The span lookup below makes position 0 take every
        // column, so the header fills its own row.
        int spanCount = 2;
        if (TabletUtils.isTablet(this)) spanCount = 3;

        final int columns = spanCount;
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0){
                    return columns;
                }
                return 1;
            }
        });

        // Every cell gets a 10dp gap on its right and bottom. With the 10dp left padding on the
        // list, two columns lay out as pad, card, gap, card, gap, so both outer edges and the
        // middle gutter are 10dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dp2px(mContext, 10);
                outRect.bottom = DensityUtil.dp2px(mContext, 10);
            }
        });

        recyclerView.setPadding(DensityUtil.dp2px(mContext, 10), 0, 0, 0);
        // With clip-to-padding off, items scroll through the left padding area instead of being
        // cut at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // isReloadAll true makes the first load fetch from the first page.
        reloadData(true);
    }



    private void onLoadStatus(@NonNull BaseViewModel.LoadStatus loadStatus) {
        BaseViewModel.loadStatusChange(loadStatus,this,refreshLayout);
        notifyDataChanged();
    }

    @Override
    public int getDataCount() {
        // The +1 is the header row, so 4 items give 5 rows. When items is null the count is 0, so
        // even the header is not shown until data arrives.
        return viewModel.items == null ? 0 : viewModel.items.size() + 1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0) return R.layout.layout_itinerary_title;
        return R.layout.item_itinerary_plane;
    }

    @Override
    public void reloadData(boolean isReloadAll) {
        super.reloadData(isReloadAll);
        viewModel.refresh(isReloadAll);
    }

    @Override
    public int getItemType(int position) {
        // Type 0 is the header, and it maps to layout_itinerary_title in getItemLayoutId.
        if (position == 0) return 0;
        return 1;
    }

    @Override
    public void bindItem(DefaultViewHolder defaultViewHolder, int position, ViewDataBinding viewDataBinding) {
        if (getItemType(position) == 0){
            LayoutItineraryTitleBinding binding = (LayoutItineraryTitleBinding) viewDataBinding;
            binding.titleText.setText("行程规划不满意？看看这些精选推荐");
        }else {
            // The header takes position 0, so the adapter position is shifted down by one to index
            // into items.
            bindItineraryItem(defaultViewHolder, position - 1, viewDataBinding);
        }
    }

    public void bindItineraryItem(DefaultViewHolder defaultViewHolder, int position, ViewDataBinding viewDataBinding) {
        final ItemItineraryPlaneBinding binding = (ItemItineraryPlaneBinding) viewDataBinding;
        final ItineraryBean item = viewModel.items.get(position);
        binding.titleText.setText(item.getTitle());
        final int days = item.getRoute().getDays();
        // For more than one day the text is days and nights, so 3 gives "3天2晚". A value of 1 or
        // less is shown as that number followed by "天".
        if (days > 1) {
            binding.daysText.setText(String.format("%d天%d晚",days,days - 1));
        } else {
            binding.daysText.setText((item.getRoute().getDays()) + "天");
        }
        // The address count view is hidden rather than left showing a stale value when the count
        // is null.
        if (item.getAddressCount() != null) {
            binding.addressCountText.setVisibility(View.VISIBLE);
            binding.addressCountText.setText(String.format("%s个地点", item.getAddressCount()));
        }else {
            binding.addressCountText.setVisibility(View.GONE);
        }
        binding.endText.setText(item.getRoute().getEnd());

        Glide.with(mContext.getApplicationContext())
                .load(item.getRoute().getCityPhoto())
                .into(binding.cityImage);

        // The id is stored on the view and read back when clicked. A recycled view therefore opens
        // the item it currently shows, not the one it was first bound to.
        binding.itemLayout.setTag(item.getId());

        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = (String) view.getTag();
                // An empty tag opens nothing. Otherwise the id is parsed to a long and sent as
                // "itineraryId", the key the detail screen reads first.
                if (!TextUtils.isEmpty(tag)){
                    Bundle bundle = new Bundle();
                    bundle.putLong("itineraryId", Long.parseLong(tag));
                    RouteHelper.startActivity(mContext, ItineraryPlaneDetailsActivity.class, bundle);
                }
            }
        });
    }
}
