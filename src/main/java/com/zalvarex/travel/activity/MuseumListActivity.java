/*
 * Shows a paged list of museums in a grid whose first row is a header holding a horizontal strip
 * of nearby museums, under a title bar that fades in as the list scrolls. initView sets up the
 * grid, initViewData resets the scroll state and calls reloadData(true), and reloadData asks
 * MuseumListVM.loadMuseums to fetch data. The view model reports progress through stateLiveData,
 * which onLoadStatusChanged turns into state views and a list refresh. getDataCount, getItemType
 * and bindItem map adapter position 0 to the header and position n to museums[n - 1]. scrollOffset
 * is shared between the scroll listener and updateTitleAlpha.
 */
package com.zalvarex.travel.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.util.ColorUtil;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.NetworkUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.kingja.loadsir.core.Transport;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumListBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumNearbyBinding;
import com.zalvarex.travel.bean.MuseumInfo;
import com.zalvarex.travel.item.MuseumNearbyItem;
import com.zalvarex.travel.viewModel.MuseumListVM;

import app.ui.DensityUtil;

import span.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class MuseumListActivity extends BaseTitleListActivity {

    /**
     * Set from getViewDataBinding in initView; the scroll listener moves its ivTitleBg, so
     * initView must run before any scrolling.
     */
    public TravelActivityMuseumListBinding binding;
    /**
     * Holds the museums and nearlyMuseums lists that the count and bind methods read; created in
     * initData.
     */
    public MuseumListVM museumViewModel;



    @Override
    public int getLayoutID() {
        return com.zalvarex.tarvel.R.layout.travel_activity_museum_list;
    }

    @Override
    public void initData() {
        super.initData();
        // initListener and reloadData both dereference museumViewModel, so this assignment must
        // come before either runs.
        museumViewModel = getViewModel(MuseumListVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates dy into an estimate of total vertical scroll; the clamp keeps it at
                // 0 or more, so updateTitleAlpha never gets a negative alpha.
                scrollOffset += dy;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                updateTitleAlpha(scrollOffset);

                // Moves the header background up by the scrolled distance so it travels with the
                // content; after 100 px down it sits at y = -100.
                binding.ivTitleBg.setY(-scrollOffset);
            }
        });

        // Each load status from the view model goes to onLoadStatusChanged, which also refreshes
        // the list.
        museumViewModel.stateLiveData.observe(MuseumListActivity.this, new Observer<BaseViewModel.LoadStatus>() {
            @Override
            public void onChanged(BaseViewModel.LoadStatus loadStatus) {
                onLoadStatusChanged(loadStatus);
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = (TravelActivityMuseumListBinding) getViewDataBinding();


        RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleBinding.rlContent.setLayoutParams(clp);

        // Two columns on tablets, one on phones.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, TabletUtils.isTablet(this) ? 2 : 1);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 && TabletUtils.isTablet(mContext)) {
                    return 2;
                }
                return 1;
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The header gets no offsets; every museum card gets 10 dp at its top, left and
                // right and nothing at its bottom.
                if (parent.getChildAdapterPosition(view) == 0) {
                    return;
                }
                outRect.top = DensityUtil.dp2px(mContext, 10);
                outRect.left = DensityUtil.dp2px(mContext, 10);
                outRect.right = DensityUtil.dp2px(mContext, 10);

            }
        });

        setTitle("文博精讲");

        setLoadMoreEnabled(true);

        // The cast assumes the refresh footer is a ClassicsFooter; its accent turns white so it
        // stays visible against the page.
        if (refreshLayout != null) {
            ClassicsFooter footer = (ClassicsFooter) refreshLayout.getRefreshFooter();
            footer.setAccentColor(Color.WHITE);
        }
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // Resets the scroll tracking and puts the title bar in its fully transparent state before
        // the first load.
        scrollOffset = 0;

        updateTitleAlpha(0);


        reloadData(true);

    }

    /**
     * Maps scroll distance to an opacity of scrollY / 140 dp, capped at 1. If 140 dp is 420 px,
     * scrollY = 210 gives alpha 0.5: half-white background, half-black title, white back icon.
     * From 420 px up the bar is fully opaque.
     */
    public void updateTitleAlpha(int scrollY) {
        float maxOffset = DensityUtil.dp2px(mContext, 140);
        float alpha = Math.min((float) scrollY / maxOffset, 1f);

        int bgColor = ColorUtil.blend(Color.TRANSPARENT, Color.WHITE, alpha);
        titleBinding.rlTitle.setBackgroundColor(bgColor);
        int color = ColorUtil.blend(Color.TRANSPARENT, Color.BLACK, alpha);
        titleBinding.tvTitle.setTextColor(color);
        // The icon switches only above 0.5, so at exactly 0.5 the white icon stays.
        if (alpha > 0.5) {
            titleBinding.ivLift.setImageResource(R.drawable.icon_back);
        } else {
            titleBinding.ivLift.setImageResource(R.drawable.icon_back_white);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lays the content behind a transparent status bar with dark status icons, so the header
        // image reaches the top edge of the screen.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Passes the status to BaseViewModel.loadStatusChange and then refreshes the list.
     */
    private void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus) {

        // For states other than the two success states, nearby museums keep the page visible:
        // showSuccess runs after the state change, so an empty or failed main list does not cover
        // a header that has content.
        if (loadStatus != BaseViewModel.LoadStatus.refreshSuccess
                && loadStatus != BaseViewModel.LoadStatus.loadMoreSuccess) {
            BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
            if (!StringUtils.isEmptyList(museumViewModel.nearlyMuseums)) {
                showSuccess();
            }
        } else {
            BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        }
        notifyDataChanged();
    }

    /**
     * Scrolled distance in pixels, written by the scroll listener and reset to 0 in initViewData.
     */
    public int scrollOffset = 0;

    @Override
    public int getItemLayoutId(int layoutType) {
        // Type 0 is the header layout and any other type is the museum card layout, matching
        // getItemType.
        if (layoutType == 0) {
            return com.zalvarex.tarvel.R.layout.travel_item_activity_museum_nearby;
        }
        return com.zalvarex.tarvel.R.layout.travel_item_activity_museum;
    }

    @Override
    public void reloadData(boolean isFresh) {
        super.reloadData(isFresh);

        // isFresh is passed through unchanged; initViewData passes true for the first page.
        museumViewModel.loadMuseums(isFresh);
    }

    @Override
    public int getDataCount() {
        // Both lists empty gives 0 rows. Only nearby museums gives 1, the header alone. Otherwise
        // it is museums.size() + 1; with 5 museums that is 6 rows, header at 0. The header is
        // counted even when nearlyMuseums is empty, and bindNearbyItem then hides its parts.
        if (StringUtils.isEmptyList(museumViewModel.museums)
                && StringUtils.isEmptyList(museumViewModel.nearlyMuseums)) {
            return 0;
        }
        if (StringUtils.isEmptyList(museumViewModel.museums)) {
            return 1;
        }

        return museumViewModel.museums.size() + 1;
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 is the header; all later positions are museum cards.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding viewDataBinding) {
        if (getItemType(position) == 0) {
            bindNearbyItem(holder, position, viewDataBinding);
        } else {
            // Subtracts one for the header, so adapter position 1 binds museums[0].
            bindMuseumItem(holder, position - 1, viewDataBinding);
        }
    }

    public void bindMuseumItem(DefaultViewHolder holder, int position, ViewDataBinding viewDataBinding) {
        TravelItemActivityMuseumBinding binding = (TravelItemActivityMuseumBinding) viewDataBinding;

        MuseumInfo museumInfo = museumViewModel.museums.get(position);

        binding.setMuseumInfo(museumInfo);

        // 图片圆角
        binding.ivImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DensityUtil.dp2px(mContext, 10); // 圆角大小
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        binding.ivImage.setClipToOutline(true);


        binding.tvDistance.setText(museumInfo.getDistance());


        // With innerSpotCount 12 the text is "12件藏品"; indexOf("件") is 2, so the main-colour span
        // covers indices 0 to 3, the number plus the character after it.
        String exhibitsNum = museumInfo.innerSpotCount + "件藏品";
        SpannableString spannableString = new SpannableString(exhibitsNum);
        int mainColor = getColor(R.color.mainColor);
        SpanUtil.setForegroundColor(spannableString, mainColor, 0, exhibitsNum.indexOf("件") + 1);

        binding.tvExhibitsNum.setText(spannableString);


        // museumInfo is captured per bind, so a recycled card opens the museum it was last bound
        // to. The scenic detail page opens through the travel route service using scenicId and
        // scenicTag.
        binding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {

                ITravelService iTravelService = ServiceRouter.getInstance().getTravelService();
                iTravelService.goScenicDetailPage(mContext, museumInfo.scenicId, museumInfo.scenicTag);
            }
        });
    }

    public void bindNearbyItem(DefaultViewHolder holder, int position, ViewDataBinding viewDataBinding) {
        TravelItemActivityMuseumNearbyBinding binding = (TravelItemActivityMuseumNearbyBinding) viewDataBinding;

        // With no nearby museums the header collapses: all four parts are hidden, including the
        // no-data layout.
        if (StringUtils.isEmptyList(museumViewModel.nearlyMuseums)) {
            binding.layoutNearbyTitle.setVisibility(View.GONE);
            binding.rvNearbyMuseum.setVisibility(View.GONE);
            binding.layoutNoData.setVisibility(View.GONE);
            binding.textView.setVisibility(View.GONE);
            return;
        }

        // The city label shows only when the location LiveData holds a value that has a city.
        if (LocationLD.getInstance().getValue() != null && LocationLD.getInstance().getValue().getCity() != null) {
            binding.tintTextView.setVisibility(View.VISIBLE);
            binding.tintTextView.setText(LocationLD.getInstance().getValue().getCity());
        } else {
            binding.tintTextView.setVisibility(View.GONE);
        }
        binding.textView.setVisibility(View.VISIBLE);
        binding.layoutNearbyTitle.setVisibility(View.VISIBLE);
        binding.rvNearbyMuseum.setVisibility(View.VISIBLE);
        // The no-data layout inside the header is the empty state when only nearby museums exist,
        // which is the one-row case of getDataCount.
        if (StringUtils.isEmptyList(museumViewModel.museums)) {
            binding.layoutNoData.setVisibility(View.VISIBLE);
        } else {
            binding.layoutNoData.setVisibility(View.GONE);
        }

        // The layout manager, adapter and decoration are created only on the first bind of this
        // header view, so rebinding does not stack decorations; later binds only replace the
        // items.
        if (binding.rvNearbyMuseum.getAdapter() == null) {
            LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            binding.rvNearbyMuseum.setLayoutManager(lm);
            binding.rvNearbyMuseum.setAdapter(new DefaultAdapter(mContext));
            binding.rvNearbyMuseum.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = DensityUtil.dp2px(mContext, 10);

                }
            });
        }

        DefaultAdapter adapter = (DefaultAdapter) binding.rvNearbyMuseum.getAdapter();

        // Rebuilds the strip's items from nearlyMuseums on every bind.
        List items = new ArrayList<>();
        for (MuseumInfo museumInfo : museumViewModel.nearlyMuseums) {
            items.add(new MuseumNearbyItem(mContext, museumInfo));

        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorView() {
        // Shows the error state only while the network is connected and the no-network state
        // otherwise. The 420 dp top padding places the state view lower down the page.
        if (NetworkUtils.isNetworkConnected(this)) {
            LoadServiceUtils.showDelayedWithTransport(loadService, ErrorCallback.class, 0, new Transport() {
                @Override
                public void order(Context context, View view) {
                    view.setPadding(0, DensityUtil.dp2px(mContext, 420), 0, 0);
                }
            });
        } else {
            showNoNetWorkView();
        }
        hideDialog();
    }

    @Override
    public void showLoadingView() {

        // Uses a dialog instead of the loading state view, so content already on screen stays
        // visible during a load.
        showLoadingDialog();
    }

    @Override
    public void showNoDataView() {

        // Replaces the empty state's title, tips and image with museum-specific ones and pads it
        // down by 420 dp, like the other state views.
        LoadServiceUtils.showDelayedWithTransport(loadService, EmptyCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setPadding(0, DensityUtil.dp2px(mContext, 420), 0, 0);


                TextView tvTips = view.findViewById(R.id.tvTips);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                ImageView img_empty = view.findViewById(R.id.img_empty);
                tvTitle.setText("敬请期待");
                tvTips.setText("更多珍宝即将上线！");
                img_empty.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_image_no_data_museum);
            }
        });
        hideDialog();
    }

    @Override
    public void showNoNetWorkView() {

        LoadServiceUtils.showDelayedWithTransport(loadService, NetworkCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setPadding(0, DensityUtil.dp2px(mContext, 420), 0, 0);
            }
        });
        hideDialog();
    }

    @Override
    public void showSuccess() {
        // Also dismisses any loading dialog opened by showLoadingView().
        super.showSuccess();
        hideDialog();
    }


    @Override
    public void showLoadingView(String msg) {

        // Shows the loading state with the given message and a transparent loading background.
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvTips = view.findViewById(R.id.tvTips);
                tvTips.setText(msg);
                view.findViewById(R.id.ll_loading).setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }
}
