/*
 * Shows a trip-planning screen: a collapsing header with entry buttons, counters and the user's
 * latest trip, above a paged grid of suggested itineraries that the base list fragment refreshes
 * and pages. The binding and viewModel fields are set in initView, and initListener, loadData, the
 * state callbacks and the item binders all read them, so they rely on initView having run first.
 * Observed LiveData drives the screen: loadStatus switches between the loading, empty, error and
 * success states, and lastTravelData fills the latest-trip card and the counters. Each click
 * routed to onClick first passes a login check, then opens an activity, the import dialog or a
 * routed page.
 */
package com.zalvarex.itinerary.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.base.library.util.ColorUtil;
import com.base.library.util.TabletUtils;
import com.base.library.util.DateUtils;
import com.base.library.widget.CustomClassicsFooter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.CustomizedItineraryActivityV2;
import com.zalvarex.itinerary.activity.DirayListActivity;
import com.zalvarex.itinerary.activity.FootprintActivity;
import com.zalvarex.itinerary.activity.ItineraryDestinationSearchActivity;
import com.zalvarex.itinerary.activity.ItineraryListActivity;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.databinding.ItemItineraryPlaneBinding;
import com.zalvarex.itinerary.databinding.ItineraryFragmentRoutePlanningBinding;
import com.zalvarex.itinerary.dialog.ItineraryImportDialog;
import com.zalvarex.itinerary.https.bean.ItineraryBean;
import com.zalvarex.itinerary.https.bean.LastTravelBean;
import com.zalvarex.itinerary.viewModel.RoutePlanningViewModel;

import app.ui.DensityUtil;

/**
 * {@link BaseListFragment}
 * 行程规划
 */
@Route(path = "/itinerary/RoutePlanningFragment")
public class RoutePlanningFragment extends BaseListFragment implements View.OnClickListener {

    private ItineraryFragmentRoutePlanningBinding binding;
    private RoutePlanningViewModel viewModel;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * With fadeStart 100 and fadeDistance 300, the header fade runs from an offset of 100px to
     * 400px. Past 400px it is fully applied.
     */
    private final int fadeDistance = 300; // 淡入/淡出的过渡范围
    private final int fadeStart = 100;    // 多少距离开始变化（顶部去掉多少高度）


    @Override
    public int getLayoutId() {
        return R.layout.itinerary_fragment_route_planning;
    }

    @Override
    public View getRootView() {
        return binding.bottomDivider;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each of these views reports to onClick below, which picks the action by view id.
        binding.titleText.setOnClickListener(this);
        binding.headerBinding.importLayout.setOnClickListener(this);
        binding.headerBinding.customizedLayout.setOnClickListener(this);
        binding.headerBinding.lastTravelLayout.setOnClickListener(this);
        binding.headerBinding.itineraryEntry.setOnClickListener(this);
        binding.headerBinding.diaryEntry.setOnClickListener(this);
        binding.headerBinding.footprintEntry.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);
        // A status change reaches handleLoadStatus, which updates the refresh layout and redraws
        // the grid. A new latest-trip bean reaches showLastTravel.
        viewModel.loadStatus.observe(this, status -> handleLoadStatus(status));
        viewModel.lastTravelData.observe(this, bean -> showLastTravel(bean));
        // Only the logged-out case is acted on here. Logged-in data is fetched again in onResume.
        ServiceRouter.getInstance().getUserService().observerUser(this, user -> onUserChanged(user));

    }

    @Override
    public void initView(View rootView,Bundle savedInstanceState) {
        super.initView(rootView,savedInstanceState);
        // The binding must be set before the lines below and before initListener, since all of
        // them dereference it.
        binding = (ItineraryFragmentRoutePlanningBinding) getBinding();
        binding.setLifecycleOwner(this);
        // The top divider is made exactly as tall as the status bar, so the header content starts
        // below it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(getContext()));
        binding.topDivider.setLayoutParams(lp);
        viewModel = getViewModel(RoutePlanningViewModel.class);
        binding.setViewModel(viewModel);
        // A tablet gets three columns and any other device two. onViewHolderCreated reads this
        // span count back to size the images.
        int spanCount = TabletUtils.isTablet(getActivity()) ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
        setRefreshEnabled(true);//开启下拉刷新
        setLoadMoreEnabled(true);//开启上拉加载
        //自定义Footer
        CustomClassicsFooter classicsFooter = new CustomClassicsFooter(getActivity());
        classicsFooter.setmTextNothing("到底啦，试试Ai一键行程规划吧");
        refreshLayout.setRefreshFooter(classicsFooter);
        // When the last page has loaded, the footer follows the content and shows the custom
        // end-of-list text set above.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.planRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 10dp of space on its right and bottom edges. onViewHolderCreated
                // subtracts this gap when it computes item width.
                outRect.right = DensityUtil.dp2px(getContext(),10);
                outRect.bottom = DensityUtil.dp2px(getContext(),10);
            }

        });
        // With clipping off, items can draw into the list's padding instead of being cut at its
        // edge.
        binding.planRecyclerView.setClipToPadding(false);
        binding.planRecyclerView.setLayoutManager(layoutManager);
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float alpha;
                int absOffset = Math.abs(verticalOffset);

                // Only the part of the offset beyond fadeStart counts. For example, an offset of
                // -250 gives absOffset 250 and overAdjust 150, so alpha is 150/300 = 0.5.
                int overAdjust = absOffset - fadeStart;

                // Offsets up to 100px give alpha 0, and offsets above 400px give alpha 1. In
                // between, alpha rises linearly.
                if (overAdjust <= 0) {
                    alpha = 0f;
                } else if (overAdjust > 0 && overAdjust <= fadeDistance) {
                    alpha = overAdjust / (float) fadeDistance;
                } else {
                    alpha = 1f;
                }

                // 设置 emptyView 和 topLayout 的透明度
                binding.emptyView.setAlpha(1 - alpha);
                // The empty view and the white top bar both use 1 - alpha, so both are fully shown
                // at alpha 0 and fully transparent at alpha 1.
                binding.topLayout.setBackgroundColor(ColorUtil.withAlpha(Color.WHITE, 1 - alpha));

                // 获取 GradientDrawable 背景
                GradientDrawable drawable = (GradientDrawable) binding.titleText.getBackground();

                // 设置 GradientDrawable 的边框颜色
                drawable.setStroke(DensityUtil.dp2px(activity,1), ColorUtil.blend(Color.WHITE, Color.BLACK, alpha));

                // 将更新后的背景设置回 binding.titleText
                binding.titleText.setBackground(drawable);
            }
        };
        // 注册监听器到 AppBarLayout
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener);

    }


    @Override
    public void initViewData(View rootView) {
        super.initViewData(rootView);
        // The first load is requested with init true.
        loadData(true);

    }

    @Override
    public void loadData(boolean init) {
        super.loadData(init);
        // init is passed through to the view model, so the first load and later pages use the same
        // call.
        viewModel.loadGuessLike(init);
    }


    private void handleLoadStatus(BaseViewModel.LoadStatus status) {
        // The base view model maps the status onto this fragment's state callbacks and the refresh
        // layout. notifyDataChanged then redraws the grid from guessLikeList.
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        notifyDataChanged();
    }

    private void onUserChanged(Object user) {
        // 未登录时清空上次行程信息
        if (!ServiceHelper.isLogin2()) {
            binding.headerBinding.travelCountText.setText("0");
            binding.headerBinding.diaryCountText.setText("0");
            binding.headerBinding.addressCountText.setText("0");
            binding.headerBinding.lastTravelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyCallback() {

        super.showEmptyCallback();
        // An empty result keeps load-more off and the scroll view with the header visible.
        refreshLayout.setEnableLoadMore(false);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingCallback() {
        super.showLoadingCallback();
        // While loading, load-more is off and the scroll view stays visible.
        refreshLayout.setEnableLoadMore(false);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // As with the empty and loading states, paging is disabled and the scroll view holding the
        // header stays visible.
        refreshLayout.setEnableLoadMore(false);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessCallback() {
        super.showSuccessCallback();
        // Success is the only state that re-enables load-more and hides the scroll view.
        refreshLayout.setEnableLoadMore(true);
        binding.scrollView.setVisibility(View.GONE);
    }

    @Override
    public int getListItemCount() {
        // A null list counts as empty, so the adapter shows no items instead of failing.
        return viewModel.guessLikeList == null ? 0 : viewModel.guessLikeList.size();
    }


    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.item_itinerary_plane;
    }

    @Override
    public void onViewHolderCreated(@NonNull DefaultViewHolder holder, int itemType) {
        super.onViewHolderCreated(holder, itemType);
        if (itemType == 1) {
            // The span count comes back from the grid manager set in initView, so it is 3 on
            // tablets and 2 elsewhere.
            int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
            ItemItineraryPlaneBinding itemItineraryPlaneBinding = DataBindingUtil.getBinding(holder.itemView);
            // Item width is screen width minus (spanCount + 1) gaps of 10dp, divided by spanCount.
            // For example, on a 1080px screen with 30px per 10dp and two spans, (1080 - 3*30) / 2
            // = 495px, and the image is 495px by 140dp.
            int width = (DensityUtil.getScreenWidth(activity) - (spanCount + 1) * DensityUtil.dp2px(activity, 10)) / spanCount;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, DensityUtil.dp2px(activity, 140));
            itemItineraryPlaneBinding.cityImage.setLayoutParams(lp);

        }
    }

    @Override
    public void bindItem(@NonNull DefaultViewHolder holder, int position, ViewDataBinding binding) {
        bindPlaneItem(holder, position, binding);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment has no host activity. Its
        // return value is not used.
        requireActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (offsetListener != null) {
            // This unregisters the listener added in initView, so the AppBarLayout no longer
            // refers to this view's listener after the view is gone.
            binding.appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The latest trip is fetched again on each resume, but only when logged in. Logged-out
        // state is handled by onUserChanged.
        if (ServiceHelper.isLogin2()) {
            viewModel.loadLastTravel(false);
        }
    }

    @Override
    public void onClick(View v) {
        // When showLoginDialog2 returns true, the click is dropped and none of the branches below
        // run.
        if (ServiceHelper.showLoginDialog2(getActivity())) {
            return;
        }
        if (v.getId() == R.id.cl_search) {
            startActivity(new Intent(getActivity(), ItineraryDestinationSearchActivity.class));
        } else if (v.getId() == R.id.iv_import) {
            ItineraryImportDialog.newInstance().show(getChildFragmentManager(), null);
        } else if (v.getId() == R.id.iv_customized) {
            //定制行程
            RouteHelper.startActivity(getContext(), CustomizedItineraryActivityV2.class);
        } else if (v.getId() == R.id.clLast) {
            Bundle bundle = new Bundle();
            // The tag is the latest-trip id that showLastTravel stored on its layout. It is
            // unboxed to a long and sent as "itineraryId".
            bundle.putLong("itineraryId", (long) v.getTag());
            RouteHelper.startActivityWithExtras(activity, ItineraryPlaneDetailsActivity.class, bundle);
        } else if (v.getId() == R.id.flXc) {
            RouteHelper.startActivity(activity, ItineraryListActivity.class);

        } else if (v.getId() == R.id.flRj) {
            RouteHelper.startActivity(activity, DirayListActivity.class);

        } else if (v.getId() == R.id.flDk) {
            RouteHelper.startActivity(activity, FootprintActivity.class);

        } else if (v.getId() == R.id.tvFeedback) {
            // The feedback page is opened by route path, with a "feature" extra naming this
            // screen.
            RouteHelper.navigate(activity, "/tarvel/ScenicCorrectiveFeedbackActivity", "feature", "行程规划");
        }

    }

    private void showLastTravel(LastTravelBean bean) {
        // A null bean or a logged-out user hides the card and skips every update below, including
        // the counters.
        if (bean == null || !ServiceHelper.isLogin2()) {
            binding.headerBinding.lastTravelLayout.setVisibility(View.GONE);
            return;
        }
        // A null or zero id hides the card, but the code still runs on, so the title, date and
        // counters are filled anyway.
        if (bean.getId() == null || bean.getId() == 0) {
            //详情id为空,说明没有行程
            binding.headerBinding.lastTravelLayout.setVisibility(View.GONE);

        } else {
            binding.headerBinding.lastTravelLayout.setVisibility(View.VISIBLE);
        }
        binding.headerBinding.lastTitleText.setText(bean.getTitle());
        String begin = bean.getStartDate();
        String end = bean.getEndDate();
        // Without both dates, the text falls back to getDateTime when it is non-null, otherwise to
        // the day count followed by "天".
        if (begin == null || TextUtils.isEmpty(end)) {
            if (bean.getDateTime() != null) {
                binding.headerBinding.lastDateText.setText(bean.getDateTime());
            } else {
                binding.headerBinding.lastDateText.setText(bean.getDays() + "天");
            }
        } else {
            // Both dates are read in dot-separated year.month.day form and rewritten as month and
            // day with Chinese unit characters.
            String pattern = "yyyy.MM.dd";
            String targetPattern = "MM月dd日";
            begin = DateUtils.convertDateFormat(begin, pattern, targetPattern);
            // A one-day trip shows only the start date. Longer trips show "start-end".
            if (bean.getDays() == 1) {
                binding.headerBinding.lastDateText.setText(begin);

            } else {
                end = DateUtils.convertDateFormat(end, pattern, targetPattern);
                binding.headerBinding.lastDateText.setText(begin + "-" + end);
            }
        }
        // The id stored here is what onClick reads back when the card is tapped.
        binding.headerBinding.lastTravelLayout.setTag(bean.getId());
        // Appending "" turns each count into text. A null count would show as "null".
        binding.headerBinding.travelCountText.setText(bean.getTravelCount()+"");
        binding.headerBinding.diaryCountText.setText(bean.getDiaryCount()+"");
        binding.headerBinding.addressCountText.setText(bean.getAddressCount()+"");

    }

    /**
     * 猜你喜欢的行程
     */
    public void bindPlaneItem(@NonNull DefaultViewHolder holder, int position, ViewDataBinding binding) {
        ItemItineraryPlaneBinding planeBinding = (ItemItineraryPlaneBinding) binding;
        // The position indexes straight into guessLikeList, the same list that getListItemCount
        // measures.
        ItineraryBean bean = viewModel.guessLikeList.get(position);
        planeBinding.titleText.setText(bean.getTitle());
        int days = bean.getRoute().getDays();
        // Trips longer than one day show days and nights, one fewer night than days: 3 gives
        // "3天2晚". One day or fewer shows just the day count with "天".
        if (days > 1) {
            planeBinding.daysText.setText(String.format("%d天%d晚", days, days - 1));
        } else {
            planeBinding.daysText.setText(bean.getRoute().getDays() + "天");
        }

        // A null address count hides the label. Any other value, including zero, shows it as
        // "N个地点".
        if (bean.getAddressCount() != null) {
            planeBinding.addressCountText.setVisibility(View.VISIBLE);
            planeBinding.addressCountText.setText(String.format("%s个地点", bean.getAddressCount()));
        } else {
            planeBinding.addressCountText.setVisibility(View.GONE);
        }
        planeBinding.endText.setText(bean.getRoute().getEnd());
        // Glide is given the application context, so the image request is tied to the
        // application's lifecycle rather than the activity's.
        Glide.with(activity.getApplicationContext())
                .load(bean.getRoute().getCityPhoto())
                .into(planeBinding.cityImage);
        // The item's id is stored as the tag so the click handler below can read it back without
        // keeping a reference to the bean.
        planeBinding.itemLayout.setTag(bean.getId());
        planeBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as a String; an empty one opens nothing. Otherwise it is parsed
                // to a long and sent as "itineraryId". This click does not go through the login
                // check in onClick.
                if (!TextUtils.isEmpty((String) v.getTag())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("itineraryId", Long.parseLong((String) v.getTag()));
                    RouteHelper.startActivityWithExtras(activity, ItineraryPlaneDetailsActivity.class, bundle);
                }
            }
        });
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void weaveFrameClick(RoutePlanningFragment host, android.widget.FrameLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // The host and joinPoint arguments are not read; the listener is set on the view directly.
        view.setOnClickListener(listener);
    }

    /**
     * Does the same single call as weaveFrameClick, taking a TextView.
     */
    public static final void weaveSecondTextClick(RoutePlanningFragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the listener on a RelativeLayout in the same way.
     */
    public static final void weaveRelativeLayoutClick(RoutePlanningFragment host, android.widget.RelativeLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the listener on a FrameLayout in the same way.
     */
    public static final void weavePersonalInfoClick(RoutePlanningFragment host, android.widget.FrameLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the listener on a LinearLayout in the same way.
     */
    public static final void weaveLinearLayoutClick(RoutePlanningFragment host, android.widget.LinearLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the listener on a LinearLayout in the same way.
     */
    public static final void weaveSecondLinearLayoutClick(RoutePlanningFragment host, android.widget.LinearLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the listener on a TextView in the same way.
     */
    public static final void weaveTextClick(RoutePlanningFragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the listener on a FrameLayout in the same way.
     */
    public static final void weaveThirdFrameClick(RoutePlanningFragment host, android.widget.FrameLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Sets the listener on a ConstraintLayout in the same way.
     */
    public static final void weaveLayoutClick(RoutePlanningFragment host, androidx.constraintlayout.widget.ConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
