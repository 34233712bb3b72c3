/*
 * Shows one tab per route line in a ViewPager2 whose pages are ScenicLineFragments built from
 * ScenicLineVM.lineList, and passes each page's callbacks on to listeners set from outside.
 * initData picks the view model and copies scenicId and lineType from the arguments. initViewData
 * attaches the adapter and tab mediator in a posted runnable, and either starts loadLineList or
 * shows the state of a list that is already there. The listResult observer then refreshes the
 * pager, reselects selectLineId and reports emptiness to dataEmptyListener. Page identity is
 * lineId.hashCode() throughout: getItemId, containsItem and selectLineById all compare against it.
 */
package com.zalvarex.travel.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.amap.api.maps.model.LatLng;
import com.base.library.R;
import com.base.library.base.BaseFragmnet;
import com.base.library.callback.ErrorCallback;
import com.base.library.http.model.IResultData;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelFragmentScenicLinePageBinding;
import com.zalvarex.travel.activity.CustomizeScenicRouteActivity;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.viewModel.ScenicLineVM;

import java.util.List;

public class ScenicLinePageFragment extends BaseFragmnet {
    /**
     * Stays null unless initData finds arguments, yet initListener, initViewData and loadData all
     * dereference it.
     */
    public ScenicLineVM viewModel;
    public TravelFragmentScenicLinePageBinding binding;

    public ScenicLineFragment.OnChangeLineListener changeLineListener;
    public ScenicLineFragment.OnSelectLineListener selectLineListener;
    public OnDataEmptyListener dataEmptyListener;

    /**
     * Line to show first, taken from the arguments; it is applied when the list arrives and also
     * when a cached list is already present.
     */
    public String selectLineId;

    @Override
    public int getLayoutId() {
        return com.zalvarex.tarvel.R.layout.travel_fragment_scenic_line_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String lineType = bundle.getString("lineType");
            // 定制旅游路线
            if("2".equals(lineType)) {
                viewModel = getViewModel(ScenicLineVM.class);
                viewModel.scenicId = bundle.getString("scenicId");
                viewModel.lineType = lineType;

            } else {
                viewModel = getActivityViewModel(ScenicLineVM.class);
                viewModel.scenicId = bundle.getString("scenicId");
                viewModel.lineType = lineType;
            }
            selectLineId = bundle.getString("selectLineId");
        }


    }


    @Override
    public void initListener() {
        super.initListener();

        viewModel.listResult.observe(this, new Observer<IResultData<List<ScenicLineData>>>() {
            @Override
            public void onChanged(IResultData<List<ScenicLineData>> data) {
                if (data.isSuccess()) {
                    // Emptiness is judged on viewModel.lineList, not on the delivered data, so
                    // this check and the adapter read the same list.
                    if (StringUtils.isEmptyList(viewModel.lineList)) {
                        showEmptyCallback();
                        if(dataEmptyListener!=null) dataEmptyListener.onEmptyChanged(true);
                    } else {
                        showSuccessCallback();
                        // The adapter is still null if the runnable posted in initViewData has not
                        // run yet; in that case setAdapter reads the current list itself later.
                        if(binding.viewPager.getAdapter()!=null) binding.viewPager.getAdapter().notifyDataSetChanged();
                        // Reselects only after the notify, so the item ids searched below already
                        // come from the new list.
                        selectLineById(selectLineId);
                        if(dataEmptyListener!=null) dataEmptyListener.onEmptyChanged(false);

                    }
                } else {
                    showNetworkError();
                    // A failed load reports "not empty", so listeners do not treat a network error
                    // as a lack of lines.
                    if(dataEmptyListener!=null) dataEmptyListener.onEmptyChanged(false);
                }
            }
        });

        binding.createRouteButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity(getActivity(), CustomizeScenicRouteActivity.class, "scenicId",
                        viewModel.scenicId);
                getActivity().overridePendingTransition(0, 0);

            }
        });

    }

    public void setOnDataEmptyListener(OnDataEmptyListener dataEmptyListener) {
        this.dataEmptyListener = dataEmptyListener;
    }

    public interface OnDataEmptyListener {
        void onEmptyChanged(boolean empty);
    }

    /**
     * 选择路线
     *
     * @param lineId
     */
    public void selectLineById(String lineId) {
        // Returns silently on a null id or a missing adapter, which is why it is called again once
        // data arrives. It matches by hash: lineId "A" selects the first page whose getItemId
        // equals "A".hashCode(), and an id not in the list leaves the current page unchanged.
        if(lineId == null) return;
        if(binding.viewPager.getAdapter() == null) return;
        for(int i = 0;i<binding.viewPager.getAdapter().getItemCount();i++){
            if(binding.viewPager.getAdapter().getItemId(i) == lineId.hashCode()){
                binding.viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        binding = (TravelFragmentScenicLinePageBinding) getBinding();
    }

    @Override
    public void initViewData(View rootView) {
        // Adapter setup is deferred to the view's message queue, so the createRouteLayout
        // visibility below is applied before it.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                binding.viewPager.setAdapter(new LinePageAdapter(ScenicLinePageFragment.this));
                new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Only called for positions below getItemCount, which is 0 while lineList
                        // is null, so get(position) stays in range.
                        tab.setText(viewModel.lineList.get(position).lineName);
                    }
                }).attach();
                // A null list means nothing has been loaded yet, so a load starts; an empty list
                // shows the empty state; otherwise the stored selection is applied.
                if (viewModel.lineList == null) {
                    showLoadingCallback();
                    viewModel.loadLineList();
                } else if (viewModel.lineList.size() == 0) {
                    showEmptyCallback();
                } else {
                    showSuccessCallback();
                    selectLineById(selectLineId);
                }
            }
        });
        // The create-route bar is shown only for line type "2", the same type that uses
        // getViewModel in initData.
        if("2".equals(viewModel.lineType)) {
            binding.createRouteLayout.setVisibility(View.VISIBLE);
        }else {
            binding.createRouteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData(boolean refresh) {
        super.loadData(refresh);
        // After a successful result this opens route customization, matching the planning prompt
        // that showEmptyCallback puts on the retry label; otherwise it reloads the list.
        if(viewModel.listResult.getValue().isSuccess()) {
            RouteHelper.startActivity(getActivity(), CustomizeScenicRouteActivity.class, "scenicId",
                        viewModel.scenicId);
            getActivity().overridePendingTransition(0, 0);

        }else {
            showLoadingCallback();
            viewModel.loadLineList();
        }
    }

    /**
     * Item ids are lineId hashes, so FragmentStateAdapter keeps each page fragment tied to its
     * line rather than its position. containsItem must agree with getItemId, or pages removed in
     * onLineChanged would not be recognised as gone.
     */
    public class LinePageAdapter extends FragmentStateAdapter {

        public LinePageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }


        @Override
        public boolean containsItem(long itemId) {
            List<ScenicLineData> lines = viewModel.lineList;
            if(lines != null) {
                for (ScenicLineData line : lines) {
                    if (line.lineId.hashCode() == itemId) return true;
                }
            }
            return false;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            ScenicLineFragment fragment = new ScenicLineFragment();
            Bundle bundle = new Bundle();
            // The page gets its own line id and name, plus the shared lineType and scenicId.
            bundle.putString("lineId", viewModel.lineList.get(position).lineId);
            bundle.putString("lineName", viewModel.lineList.get(position).lineName);
            bundle.putString("lineType", viewModel.lineType);
            bundle.putString("scenicId", viewModel.scenicId);
            fragment.setArguments(bundle);
            fragment.setOnSelectLineListener(new ScenicLineFragment.OnSelectLineListener() {
                @Override
                public void onScenicClicked(String scenicId, String scenicName, LatLng latLng) {
                    if(selectLineListener != null) selectLineListener.onScenicClicked(scenicId, scenicName, latLng);
                }

                @Override
                public void onNavigateRequested(ScenicLineData lineData, boolean fromMark) {
                    if(selectLineListener != null) selectLineListener.onNavigateRequested(lineData, fromMark);
                }
            });
            fragment.setOnChangeLineListener(new ScenicLineFragment.OnChangeLineListener() {
                @Override
                public void onLineChanged(String lineId) {
                    // removeLineById returns the removed position, and only a non-negative value
                    // is animated out; once the list is empty the empty state replaces the pager.
                    // The outer listener is notified either way.
                    int pos = viewModel.removeLineById(lineId);
                    if(pos >= 0) {
                        binding.viewPager.getAdapter().notifyItemRemoved(pos);
                    }
                    if(StringUtils.isEmptyList(viewModel.lineList)) showEmptyCallback();
                    if(changeLineListener != null) changeLineListener.onLineChanged(lineId);
                }

                @Override
                public void onCustomizeRequested(String lineId) {
                    if(changeLineListener != null) changeLineListener.onCustomizeRequested(lineId) ;
                }
            });
            return fragment;
        }


        @Override
        public int getItemCount() {
            if (StringUtils.isEmptyList(viewModel.lineList)) return 0;
            return viewModel.lineList.size();
        }


        @Override
        public long getItemId(int position) {
            if (viewModel.lineList != null&&position<viewModel.lineList.size()) {
                return viewModel.lineList.get(position).lineId.hashCode();
            } else {
                // Out-of-range positions fall back to the default id, which is the position
                // itself.
                return super.getItemId(position);
            }
        }
    }

    public void setOnSelectLineListener(ScenicLineFragment.OnSelectLineListener listener) {
        this.selectLineListener = listener;
    }

    public void setOnChangeLineListener(ScenicLineFragment.OnChangeLineListener listener) {
        this.changeLineListener = listener;
    }

    @Override
    public void showEmptyCallback() {
        // Reuses the ErrorCallback layout with no delay, replacing its status, tips and retry
        // texts with a route-planning prompt. The arrow needs explicit bounds because
        // setCompoundDrawables draws nothing without them.
        LoadServiceUtils.showDelayedWithTransport(loadService, ErrorCallback.class, 0L, new Transport() {

            @Override
            public void order(Context context, View view) {
                TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
                TextView tvTips = (TextView) view.findViewById(R.id.tvTips);
                TextView tvRetry = (TextView)view.findViewById(R.id.tvRetry);
                tvStatus.setText("您暂未规划过专属路线");
                tvTips.setText("去规划一条专属于自己的路线吧～");
                tvRetry.setText("智能规划我的游览路线");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_more_white_mini);

                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvRetry.setCompoundDrawables(null,null,drawable,null);

            }
        });
    }
}
