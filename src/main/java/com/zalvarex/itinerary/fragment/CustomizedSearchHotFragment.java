/*
 * Shows hot scenic spots as a menu of groups beside a three-column grid of spots, keeps the two
 * lists in step, and returns a tapped spot to the calling activity. initViewData shows the loading
 * page and asks the activity-shared view model for the data. The observer set in initListener then
 * fills both adapters from the same viewModel.hotScenics list. Tapping a menu entry scrolls the
 * grid to that group's title, and scrolling the grid by hand highlights the matching menu entry.
 * The userScrolling flag tells these two cases apart, so a menu-driven scroll does not feed back
 * into the menu.
 */
package com.zalvarex.itinerary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseFragmnet;
import com.base.library.http.model.IResultData;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.LocationSearchContentAdapter;
import com.zalvarex.itinerary.adapter.LocationSearchMenuAdapter;
import com.zalvarex.itinerary.databinding.ItinetaryFragmentCustomizedSearchHotBinding;
import com.zalvarex.itinerary.https.bean.HotScenicBean;
import com.zalvarex.itinerary.https.bean.LocationBean;
import com.zalvarex.itinerary.viewModel.CustomizedLocationSearchViewModel;
import com.zalvarex.itinerary.viewModel.LocationSearchSmoothScroller;

public class CustomizedSearchHotFragment extends BaseFragmnet {
    public ItinetaryFragmentCustomizedSearchHotBinding searchHotBinding;
    public CustomizedLocationSearchViewModel viewModel;
    public LocationSearchMenuAdapter menuAdapter;
    public LocationSearchContentAdapter contentAdapter;
    public LocationSearchSmoothScroller smoothScroller;
    /**
     * True while the grid moves because of a user gesture: set on ACTION_DOWN, and cleared when
     * scrolling goes idle or when a menu entry starts a programmatic scroll. It starts as true, so
     * scroll callbacks that come before any touch also sync the menu.
     */
    public boolean userScrolling = true;

    @Override
    public int getLayoutId() {
        return R.layout.itinetary_fragment_customized_search_hot;
    }

    @Override
    public View getRootView() {
        return searchHotBinding.rootLayout;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        searchHotBinding = (ItinetaryFragmentCustomizedSearchHotBinding) getBinding();
        viewModel = getActivityViewModel(CustomizedLocationSearchViewModel.class);
        smoothScroller = new LocationSearchSmoothScroller(requireContext());
        menuAdapter = new LocationSearchMenuAdapter();
        contentAdapter = new LocationSearchContentAdapter();
        searchHotBinding.rvMenu.setLayoutManager(new LinearLayoutManager(requireContext()));
        searchHotBinding.rvMenu.setAdapter(menuAdapter);

        // GridLayoutManager extends LinearLayoutManager, which lets the scroll listener cast it to
        // find the first visible position.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        searchHotBinding.rvContent.setLayoutManager(layoutManager);
        searchHotBinding.rvContent.setAdapter(contentAdapter);
        setupListeners();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViewData(View rootView) {
        showLoadingCallback();
        viewModel.loadHotScenic();
    }

    @Override
    public void initListener() {
        viewModel.hotScenicResult.observe(getViewLifecycleOwner(), result -> {
            onHotDataLoaded(result);
        });

        menuAdapter.setOnItemSelectedListener( position -> {
            smoothScrollToMenuItem(position);
        });

        contentAdapter.setOnLocationClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // The content adapter must tag each clickable view with its InfoBean, or this cast
                // fails. The spot's coordinates, id, name, province, city and district are copied
                // into a LocationBean. That bean is returned under key_selected_location with
                // RESULT_OK, and then the host activity is closed.
                HotScenicBean.InfoBean item = (HotScenicBean.InfoBean) v.getTag();
                LocationBean locationBean = new LocationBean(item.getLatitude(), item.getLongitude(), item.getScenicSpotsId(), item.getName());
                locationBean.setProvince(item.getPname());
                locationBean.setCity(item.getCityname());
                locationBean.setDistrict(item.getAdname());
                Intent data = new Intent();
                data.putExtra("key_selected_location", locationBean);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
    }


    /**
     * A failed load shows the empty page rather than an error page. On success both adapters get
     * the same list, so the menu's group indexes line up with the grid's title positions.
     */
    private void onHotDataLoaded(IResultData result) {
        if (result.isSuccess()) {
            showSuccessCallback();
            contentAdapter.setScenicData(viewModel.hotScenics);
            menuAdapter.setMenuData(viewModel.hotScenics);
        } else {
            showEmptyCallback();
        }
    }

    public final void setupListeners() {
        // The touch listener returns false, so the event still reaches the RecyclerView and
        // scrolling works as usual; the listener only records that a gesture began.
        searchHotBinding.rvContent.setOnTouchListener((v,event) -> onListTouch(v,event));
        searchHotBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Sync the menu selection with the first visible content item while the user scrolls
                        if (isUserScrolling()) {
                            int firstVisiblePosition = ((LinearLayoutManager) getHotBinding().rvContent.getLayoutManager()).findFirstVisibleItemPosition();
                            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                                // The group index found for the first visible grid position is
                                // used directly as the menu position to scroll to and select.
                                int groupIndex = getContentAdapter().getGroupIndex(firstVisiblePosition);
                                getHotBinding().rvMenu.smoothScrollToPosition(groupIndex);
                                getMenuAdapter().selectItem(groupIndex);
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            setUserScrolling(false);
                        }
                    }
                });
    }

    public final boolean onListTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            userScrolling=true;
        }
        return false;
    }

    public final void smoothScrollToMenuItem(int menuIndex) {
        setUserScrolling(false); // Reset the scrolling flag
        // The flag is cleared before the scroll starts so that onScrolled ignores this movement.
        // Without that, the menu would step through every group passed on the way instead of
        // keeping the tapped entry. The target is the grid position of that group's title.
        smoothScroller.setTargetPosition(contentAdapter.findTitlePosition(menuIndex));
        searchHotBinding.rvContent.getLayoutManager().startSmoothScroll(smoothScroller);
    }


    private boolean isUserScrolling() {
        return userScrolling;
    }

    private void setUserScrolling(boolean scrolling) {
        userScrolling = scrolling;
    }

    private LocationSearchContentAdapter getContentAdapter() {
        return contentAdapter;
    }

    private ItinetaryFragmentCustomizedSearchHotBinding getHotBinding() {
        return searchHotBinding;
    }

    private LocationSearchMenuAdapter getMenuAdapter() {
        return menuAdapter;
    }
}
