/*
 * Shows a paged grid of popular itinerary plans: a full-width title row followed by plan cards,
 * two per row or three on tablets. SearchDestinationHotVM supplies the data. loadData asks it for
 * the hot list, and its loadStatus LiveData drives refresh and footer state plus a full redraw.
 * The adapter callbacks read hotList with a one-row offset for the title. Each card's click
 * listener is attached through the OnClickInterceptor aspect. That path uses a join point built
 * from the static part prepared at class load, and SearchDestinationHotClickClosure performs the
 * actual setOnClickListener.
 */
package com.zalvarex.itinerary.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.TabletUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.CustomClassicsFooter;
import com.bumptech.glide.Glide;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.databinding.ItemItineraryPlaneBinding;
import com.zalvarex.itinerary.databinding.LayoutItineraryTitleBinding;
import com.zalvarex.itinerary.https.bean.ItineraryBean;
import com.zalvarex.itinerary.viewModel.SearchDestinationHotVM;

import app.ui.DensityUtil;

public class SearchDestinationHotFragment extends BaseListFragment {
    // Static part of the join point for the intercepted setOnClickListener call
    public static org.aspectj.lang.JoinPoint.StaticPart setOnClickListenerStaticPart;
    /**
     * Assigned in initView. initListener, loadData and every adapter callback below dereference
     * it, so any of them running before initView would hit null.
     */
    public SearchDestinationHotVM viewModel;

    static {
        // Runs once at class load, so setOnClickListenerStaticPart is set before any bindPlaneItem
        // builds a join point from it.
        initJoinPoints();
    }

    /**
     * Describes the intercepted site as a method-call of ConstraintLayout.setOnClickListener
     * taking a View.OnClickListener and returning void; every card join point shares this static
     * part.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory;
        setOnClickListenerStaticPart = (factory = new org.aspectj.runtime.reflect.Factory("SearchDestinationHotFragment.java", SearchDestinationHotFragment.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 149);
    }

    // Original call that the click interceptor proceeds to
    public static final void applyOnClickListener(SearchDestinationHotFragment fragment, ConstraintLayout layout,
            View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Touching the list hides the soft keyboard. Returning false leaves the touch unconsumed,
        // so scrolling and item clicks still work.
        recyclerView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideKeyboard(v);
            return false;
        });
        // Every load status change updates the refresh layout and redraws the list through
        // onLoadStatusChanged.
        viewModel.loadStatus.observe(this, loadStatus -> onLoadStatusChanged(loadStatus));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        viewModel = getViewModel(SearchDestinationHotVM.class);
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        // A custom footer carries the fixed no-more-data text, and footer-follow keeps it right
        // after the last item once there is no more data.
        CustomClassicsFooter footer = new CustomClassicsFooter(getActivity());
        footer.setmTextNothing("到底啦");
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // Two columns on phones, three when TabletUtils reports a tablet.
        int spanCount = 2;
        if (TabletUtils.isTablet(getActivity())) {
            spanCount = 3;
        }
        GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
        // spanCount is reassigned above, so the anonymous lookup captures this never-reassigned
        // copy instead.
        int lookupSpanCount = spanCount;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 0 is the title row and fills the whole row, while every card
                // takes one span. For example, on a tablet with 3 spans the title takes row one
                // and the cards fill rows of three.
                if (position == 0) return lookupSpanCount;
                return 1;
            }
        });
        // Each item gets a 10dp right and bottom gap. With the 10dp left padding below, this gives
        // a 10dp gutter at both edges and between columns.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dp2px(getContext(), 10);
                outRect.bottom = DensityUtil.dp2px(getContext(), 10);
            }
        });

        recyclerView.setPadding(DensityUtil.dp2px(getContext(), 10), 0, 0, 0);
        // Padding is not clipped, so items scroll through the padded strip instead of being cut at
        // its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(manager);

    }

    @Override
    public void initViewData(View view) {
        super.initViewData(view);
        // Starts the first load as soon as view data is initialised, passing true to loadData.
        loadData(true);
    }

    @Override
    public void loadData(boolean loadMore) {
        super.loadData(loadMore);
        // Forwards the loadMore flag to the view model. Nothing is returned here; the list is
        // redrawn when loadStatus changes.
        viewModel.loadHotList(loadMore);
    }


    private void onLoadStatusChanged(BaseViewModel.LoadStatus status) {
        // The shared helper updates refreshLayout for the status, then all rows are rebound so new
        // hotList contents appear.
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public int getListItemCount() {
        // A null hotList shows nothing, not even the title. Otherwise the count adds one for the
        // title row, so 6 plans give 7 rows.
        if (viewModel.hotList == null) return 0;
        return viewModel.hotList.size() + 1;
    }

    @Override
    public int getItemLayoutId(int position) {
        if (position == 0) return R.layout.layout_itinerary_title;
        return R.layout.item_itinerary_plane;
    }

    @Override
    public int getListItemViewType(int position) {
        // Type 0 is the title and 1 is a plan card; bindItem and getItemLayoutId rely on the same
        // position-0 split.
        if (position == 0) return 0;
        return 1;
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        if (getListItemViewType(position) == 0) {
            LayoutItineraryTitleBinding b = (LayoutItineraryTitleBinding) binding;
            b.titleText.setText("热门行程推荐");
        } else {
            // Subtracts the title row to get the hotList index, so adapter position 1 binds
            // hotList[0].
            bindPlaneItem(holder, position - 1, binding);
        }
    }

    public void bindPlaneItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        // Everything through the listener hookup sits in the try, so any Throwable, including one
        // from the interceptor, is rethrown unchanged by sneakyThrow.
        try {
            ItemItineraryPlaneBinding b = (ItemItineraryPlaneBinding) binding;
            ItineraryBean item = viewModel.hotList.get(position);
            b.titleText.setText(item.getTitle());
            int days = item.getRoute().getDays();
            // More than one day shows days and nights, so 3 gives "3天2晚". A value of 1, 0 or below
            // shows only the day count.
            if (days > 1) {
                b.daysText.setText(String.format("%d天%d晚", days, days - 1));
            } else {
                b.daysText.setText(item.getRoute().getDays() + "天");
            }
            // A null address count hides the label. The else branch matters because a recycled
            // view may still be VISIBLE from a previous item.
            if (item.getAddressCount() != null) {
                b.addressCountText.setVisibility(View.VISIBLE);
                b.addressCountText.setText(String.format("%s个地点", item.getAddressCount()));
            }else {
                b.addressCountText.setVisibility(View.GONE);
            }
            b.endText.setText(item.getRoute().getEnd());
            Glide.with(activity.getApplicationContext()).load(item.getRoute().getCityPhoto()).into(b.cityImage);
            // The item id is stored on the view and read back in onClick, so the listener holds no
            // reference to the item.
            b.itemLayout.setTag(item.getId());
            ConstraintLayout itemLayout = b.itemLayout;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null tag means no id, and the click does nothing. Otherwise the
                    // id is parsed as a long and passed as itineraryId to the details screen.
                    if (!TextUtils.isEmpty((String) v.getTag())) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("itineraryId", Long.parseLong((String) v.getTag()));
                        RouteHelper.startActivity(activity, ItineraryPlaneDetailsActivity.class, bundle);

                    }
                }
            };
            // setOnClickListener routed through the click interceptor aspect
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(setOnClickListenerStaticPart, this, itemLayout, listener);
            // The singleton aspect instance handles the call around setOnClickListener.
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // Repeats the fragment, layout, listener and join point in the slot order
            // SearchDestinationHotClickClosure reads them.
            Object[] closureState = {this, itemLayout, listener, joinPoint};
            // The listener is attached only when the advice proceeds, which runs the closure and
            // then applyOnClickListener. If the advice does not proceed, the card gets no
            // listener.
            interceptor.aroundViewSetOnClickListener(
                    new SearchDestinationHotClickClosure(closureState).linkClosureAndJoinPoint(4113), itemLayout, listener);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword only tells the compiler this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
