/*
 * Shows the check-in points of one activity route as a numbered list, reading the route details
 * from a fragment-scoped ScenicActivityLineVM. initView creates both view models, and initListener
 * and initViewData then use them. initViewData copies the arguments into the line view model and
 * either publishes the parcelled details or starts a load. The lineData observer switches between
 * loading, empty, error and success pages, while the shared activity view model's lineDetails
 * triggers a refresh only for the same line id. Each row's check-in button opens a web page whose
 * URL carries scenic, activity, line, location, record, sports and point parameters.
 */
package com.zalvarex.travel.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicActivityLineBinding;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ActSportsData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.viewModel.ScenicActivityLineVM;
import com.zalvarex.travel.viewModel.ScenicActivityVM;

import app.scenic.config.WebUrls;
import app.ui.DensityUtil;

/**
 * 活动内景区线路列表
 */
public class ScenicActivityLineFragment extends BaseListFragment {

    /**
     * Fragment-scoped; holds the route details plus lineTitle, lineId and pending, which
     * initViewData copies from the arguments.
     */
    public ScenicActivityLineVM lineViewModel;
    /**
     * Activity-scoped, so it is shared with the host; it supplies the activity details, sportsData
     * and the lineDetails stream observed in initListener.
     */
    public ScenicActivityVM activityViewModel;

    @Override
    public int getListItemCount() {
        // Returns the point list size, or zero when either the details or the list is missing, so
        // the list renders no rows.
        ActLineDetailsBean details = lineViewModel.getLineDetails();
        if (details != null && details.getPointList() != null) {
            return details.getPointList().size();
        }
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_fragment_scenic_activity_line;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding viewDataBinding) {
        TravelItemFragmentScenicActivityLineBinding itemBinding = (TravelItemFragmentScenicActivityLineBinding) viewDataBinding;
        // This assumes the details and the point list are non-null. That holds only because
        // getListItemCount returns a positive count just in that case.
        final ActLinePointBean pointBean = lineViewModel.getLineDetails().getPointList().get(position);
        // Takes the distance text from the lineCoorGaode entry at the same index; with 3 entries,
        // rows 0 to 2 use them and row 3 falls back to "0km".
        if (lineViewModel.getLineDetails().getLineCoorGaode() != null
                && lineViewModel.getLineDetails().getLineCoorGaode().size() > position) {
            ScenicLineItem lineItem = lineViewModel.getLineDetails().getLineCoorGaode().get(position);
            lineItem.getDistance();

            itemBinding.tvNextDisance.setText(String.format("距离下个打卡点%s", lineItem.getDistanceStr()));
        } else {
            itemBinding.tvNextDisance.setText(String.format("距离下个打卡点%s", "0km"));
        }
        // The first row hides the distance label, and the badge is 1-based, so position 0 shows
        // "1".
        itemBinding.tvNextDisance.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        itemBinding.tvBadge.setText((position + 1) + "");
        itemBinding.setItem(pointBean);
        // The lambda captures this row's pointBean, so each button checks in to its own point.
        itemBinding.tvCheckin.setOnClickListener(ln -> {
            // pending holds the "isJoin" argument; when it is false the tap only shows the prompt
            // to join.
            if (lineViewModel.pending) {
                // Checked at tap time because scenicId, the point list and recordId are read from
                // these objects below.
                if (lineViewModel.getLineDetails() == null
                        || activityViewModel.getActivityDetails() == null
                        || lineViewModel.getLineDetails().getPointList() == null) {
                    toast("数据异常");
                    return;
                }
                LatLng location = LocationLD.getInstance().latLng();
                // The distance from the current location is in metres and is compared directly
                // with the point's radius; at 120 from a point with radius 100 the check-in is
                // refused.
                float distance = AMapUtils.calculateLineDistance(location, pointBean.getPosition());
                if (distance > pointBean.getRadius()) {
                    toast("请到达打卡点再打卡！");
                    return;
                }
                // When no sports data has been posted yet, distance, duration and climb are all
                // sent as "0".
                ActSportsData sportsData = activityViewModel.sportsData.getValue();
                Uri.Builder builder = Uri.parse(WebUrls.clockUrl()).buildUpon();
                builder.appendQueryParameter("scenicId", lineViewModel.getLineDetails().getScenicId());
                // lineTitle holds the "activityId" argument, set in initViewData.
                builder.appendQueryParameter("activityId", lineViewModel.lineTitle);
                builder.appendQueryParameter("lineId", lineViewModel.lineId);
                builder.appendQueryParameter("latitude", location.latitude + "");
                builder.appendQueryParameter("longitude", location.longitude + "");
                builder.appendQueryParameter("recordId", activityViewModel.getActivityDetails().getActRecordRes().getId());

                if (sportsData != null) {
                    // Scaled by 1000 before sending, so a distance of 2.5 is sent as "2500.0".
                    builder.appendQueryParameter("distance", (sportsData.distance * 1000.0F) + "");
                    builder.appendQueryParameter("duration", sportsData.timeTaken + "");
                    builder.appendQueryParameter("climb", sportsData.climbingHeight + "");
                } else {
                    builder.appendQueryParameter("distance", "0");
                    builder.appendQueryParameter("duration", "0");
                    builder.appendQueryParameter("climb", "0");
                }
                builder.appendQueryParameter("pointId", pointBean.getId());
                builder.appendQueryParameter("name", pointBean.getName());
                builder.appendQueryParameter("taskDesc", pointBean.getTaskDesc());
                builder.appendQueryParameter("passReq", pointBean.getPassReq());
                builder.appendQueryParameter("refImg", pointBean.getRefImg());
                builder.appendQueryParameter("tips", pointBean.getTips());

                // Passes the finished URL to WebActivity under the extra key "url".
                RouteHelper.startActivity(getActivity(), WebActivity.class, "url", builder.build().toString());
            } else {
                toast("请点击下方按钮，立即参与活动");
            }

        });
    }

    /**
     * Lets the host receive the route once handleLineResource sees a successful load with points.
     */
    public interface OnScenicActivityLineListener {
        void onLineLoaded(ActLineDetailsBean lineBean);
    }

    /**
     * 设置线路详情
     */
    public void setLineDetails(ActLineDetailsBean lineDetails) {
        if (lineViewModel != null) {
            lineViewModel.publishLine(lineDetails);
        }
    }

    /**
     * Requires initView to have run, since lineViewModel is null before that.
     */
    public ActLineDetailsBean getLineDetails() {
        return lineViewModel.getLineDetails();
    }

    /**
     * Refreshes only when the incoming id equals the shown route's id; a null route, null id or no
     * loaded details is ignored.
     */
    public final void onLineDetailsChanged(ActLineDetailsBean lineDetails) {
        ActLineDetailsBean details = getLineDetails();
        if (lineDetails != null && lineDetails.getLineId() != null && details != null) {
            if (lineDetails.getLineId().equals(details.getLineId())) {
                notifyDataChanged();
            }
        }
    }

    /**
     * May stay null; handleLineResource checks it before calling.
     */
    public OnScenicActivityLineListener listener;


    @Override
    public void initListener() {
        super.initListener();
        // Both observers are bound to this fragment's lifecycle, so they stop when it is
        // destroyed.
        lineViewModel.lineData.observe(this, resourceData -> handleLineResource(resourceData));
        activityViewModel.lineDetails.observe(this, ln -> onLineDetailsChanged(ln));
    }

    private void handleLineResource(ResourceData resourceData) {
        ResourceData.Status status = resourceData.status;
        // The listener is told only on success with a point list. Success without points shows the
        // empty page.
        if (status == ResourceData.Status.SUCCESS) {
            ActLineDetailsBean lineBean = lineViewModel.getLineDetails();
            if (lineBean != null && lineBean.getPointList() != null) {
                showSuccessCallback();
                notifyDataChanged();
                if (listener != null) {
                    listener.onLineLoaded(lineBean);
                }
            } else {
                showEmptyCallback();
            }
        } else if (status == ResourceData.Status.LOADING) {
            // Any status other than SUCCESS or LOADING is shown as a network error.
            showLoadingCallback();
        } else {
            showNetworkError();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        lineViewModel = getViewModel(ScenicActivityLineVM.class);
        activityViewModel = getActivityViewModel(ScenicActivityVM.class);
        // Uses 10dp on the top and sides and 200dp at the bottom; with clipToPadding off, rows
        // scroll through the padding, so the last point can be lifted clear of the bottom.
        int recyclerPadding = DensityUtil.dp2px(activity, 10.0F);
        int recyclerBottomPadding = DensityUtil.dp2px(activity, 200.0F);
        recyclerView.setPadding(recyclerPadding, recyclerPadding, recyclerPadding, recyclerBottomPadding);
        recyclerView.setClipToPadding(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 16dp gap below every row.
                outRect.bottom = DensityUtil.dp2px(activity, 16.0F);
            }
        });
    }

    @Override
    public void initViewData(View parentView) {
        super.initViewData(parentView);
        lineViewModel.lineTitle = getArguments().getString("activityId");
        lineViewModel.lineId = getArguments().getString("lineId");
        lineViewModel.pending = getArguments().getBoolean("isJoin", false);
        // Parcelled details skip the network load; without them loadData(true) fetches the route
        // by the lineId set above.
        ActLineDetailsBean lineDetailsBean = getArguments().getParcelable("details");
        if (lineDetailsBean != null) {
            lineViewModel.publishLine(lineDetailsBean);
        } else {
            loadData(true);
        }
    }

    @Override
    public void loadData(boolean callbackEvent) {
        // Calls the base class first, then asks the view model to fetch; results arrive through
        // the lineData observer.
        super.loadData(callbackEvent);
        lineViewModel.loadLine();
    }

    public void setOnScenicActivityLineListener(OnScenicActivityLineListener listener) {
        this.listener = listener;
    }
}
