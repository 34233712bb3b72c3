/*
 * Shows a paged, pull-to-refresh list of the user's itineraries on top of BaseTitleListActivity.
 * ItineraryListViewModel supplies the items and publishes a load status, and the activity turns
 * each status into refresh-layout changes and a list redraw. Each row binds one
 * PlanningDetailsBean. Tapping a row opens the detail screen, and the more icon opens a menu to
 * delete, share or toggle completion; delete and toggle ask for confirmation, call the view model,
 * then patch the local item and redraw. initListener dereferences viewModel and binding, so it
 * relies on initView having run first.
 */
package com.zalvarex.itinerary.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.widget.DivisionItemDecoration;
import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ActivityItineraryListBinding;
import com.zalvarex.itinerary.databinding.ItemItineraryListBinding;
import com.zalvarex.itinerary.dialog.ItineraryImportDialog;
import com.zalvarex.itinerary.dialog.PlanListModifyDialog;
import com.zalvarex.itinerary.dialog.ShareDialog;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.viewModel.ItineraryListViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.base.library.util.LoadServiceUtils;
import com.base.library.callback.EmptyCallback;

import app.share.ShareUrls;
import app.ui.DensityUtil;
import app.ui.DialogUtils;
import app.ui.ToastUtils;

/**
 * 我的行程单列表页面
 */
@Route(path = "/itinerary/ItineraryListActivity")
public class ItineraryListActivity extends BaseTitleListActivity implements View.OnClickListener {

    /**
     * Assigned in initView; its items list backs getDataCount and bindItem, and its listState
     * drives handleLoadStatus.
     */
    private ItineraryListViewModel viewModel;
    private ActivityItineraryListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_itinerary_list;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Every status the view model posts updates the refresh layout and redraws the adapter.
        viewModel.listState.observe(this, this::handleLoadStatus);
        binding.rlAdd.setOnClickListener(this);
        binding.rlImport.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("我的行程单");
        // The cast holds only while getLayoutID returns the layout that generates
        // ActivityItineraryListBinding.
        binding = (ActivityItineraryListBinding) getViewDataBinding();
        binding.setLifecycleOwner(this);
        viewModel = getViewModel(ItineraryListViewModel.class);

        // Spaces rows with a 10dp value converted to pixels for the device density.
        binding.recyclerView.addItemDecoration(new DivisionItemDecoration(0, DensityUtil.dp2px(mContext, 10), 0, 0));

        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // The first load goes through the same path as a pull-to-refresh.
        reloadData(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlAdd) {
            RouteHelper.startActivity(this, CustomizedItineraryActivityV2.class);
            // Closes the list after opening the creation screen, so going back from it does not
            // land here.
            finish();
        } else if (v.getId() == R.id.rlImport) {
            ItineraryImportDialog.newInstance()
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public int getDataCount() {
        // Returns zero before the view model has any items, so the adapter never touches a null
        // list.
        return viewModel.items != null ? viewModel.items.size() : 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_itinerary_list;
    }

    @Override
    public void reloadData(boolean isRefresh) {
        super.reloadData(isRefresh);
        // The base class updates its refresh or load-more state first, then the view model fetches
        // with the same flag.
        viewModel.refreshList(isRefresh);
    }

    @Override
    public void showNoDataView() {
        // A delay of 0 shows the empty view at once; the Transport then rewrites its shared title
        // and tips for this screen.
        LoadServiceUtils.showDelayedWithTransport(loadService, EmptyCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvTitle = view.findViewById(com.base.library.R.id.tvTitle);
                TextView tvTips = view.findViewById(com.base.library.R.id.tvTips);

                tvTitle.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);

                tvTitle.setText("还没有自己的行程");
                tvTips.setText("您还未创建线路，快去新建属于自己的路线吧～");

                tvTitle.setTextSize(16);
                tvTips.setTextSize(12);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
    }

    @Override
    public void bindItem(DefaultViewHolder defaultViewHolder, int i, ViewDataBinding viewDataBinding) {
        ItemItineraryListBinding binding = ((ItemItineraryListBinding) viewDataBinding);

        // Assumes every entry in items is a PlanningDetailsBean.
        PlanningDetailsBean bean = (PlanningDetailsBean) viewModel.items.get(i);

        // Loading through the application context ties the request to the application's lifecycle
        // rather than this activity's.
        Glide.with(binding.getRoot().getContext().getApplicationContext())
                .load(bean.getRoute().getCityPhoto())
                .override(binding.ivCover.getWidth(), binding.ivCover.getHeight())
                .placeholder(R.drawable.img_default)
                .into(binding.ivCover);

        binding.tvTitle.setText(bean.getTitle());

        // Nights are one fewer than days: 3 gives "3天2夜", while exactly 1 gives "1天" with no
        // nights.
        int days = bean.getRoute().getDays();
        String dayOfNight;
        if (days == 1)
            dayOfNight = "1天";
        else
            dayOfNight = String.format("%d天%d夜", days, days - 1);
        binding.tvDays.setText(dayOfNight);

        binding.tvAddressCount.setText(String.format("%s个地点", bean.getAddressCount()));
        binding.tvCreateTime.setText(String.format("%s生成", bean.getCreateTimeStr()));
        // The completed tag shows only for status 1; every other status hides it.
        binding.completedTag.setVisibility( bean.getStatus() == 1 ? View.VISIBLE : View.GONE);

        // 点击详情
        binding.getRoot().setTag(i);
        // The click handler captures this row's bean; Long.parseLong throws NumberFormatException
        // if the id is not numeric.
        View.OnClickListener detailClick = v -> {
            Bundle bundle = new Bundle();
            bundle.putLong("itineraryId", Long.parseLong(bean.getId()));
            RouteHelper.startActivity(v.getContext(), ItineraryPlaneDetailsActivity.class, bundle);
        };
        binding.getRoot().setOnClickListener(detailClick);

        // 点击更多
        binding.ivMore.setTag(i);
        View.OnClickListener onClickListener = v -> {
            showModifyDialog(bean, v);
        };

        binding.ivMore.setOnClickListener(onClickListener);

    }

    /**
     * Lets the shared helper map the status onto the refresh layout and this page, then redraws
     * whatever items now holds.
     */
    private void handleLoadStatus(BaseViewModel.LoadStatus loadStatus) {
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        notifyDataChanged();
    }

    /**
     * The menu receives the id and current status, but the callbacks ignore strokeId and act on
     * the captured bean.
     */
    private void showModifyDialog(PlanningDetailsBean bean, View v) {
        PlanListModifyDialog modifyDialog = new PlanListModifyDialog(v.getContext(),
                Long.parseLong(bean.getId()), bean.getStatus(), new PlanListModifyDialog.ModifyActionListener() {
            @Override
            public void onDelete(long strokeId) {
                showDeleteDialog(bean);
            }

            @Override
            public void onShare(long strokeId) {
                share(bean);
            }

            @Override
            public void onStatus(long strokeId) {
                showStatusDialog(bean);
            }
        });
        modifyDialog.show();
    }

    // 弹出行程单状态
    private void showStatusDialog(PlanningDetailsBean bean) {

        // The status is read once, before the request, and drives both the prompt and the local
        // flip after success.
        int status = bean.getStatus();
        String tips;
        if (status == 0) {
            // Status 0 asks to mark the itinerary complete; any other value asks to mark it
            // incomplete.
            tips = String.format("是否确认标记当前行程单为%s状态?", "完成");
        } else {
            tips = String.format("是否确认标记当前行程单为%s状态?", "未完成");
        }

        DialogUtils.showTipDialog(mContext, tips, "确定", "取消", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // 请求修改行程单状态
                showLoadingDialog();

                // Sends the old status, not the new one; the view model's returned LiveData
                // reports success or failure once the call ends.
                viewModel.updateStrokeStatus(Long.parseLong(bean.getId()), status).observe(this, it -> {
                    hideDialog();
                    if (it.isSuccess()) {

                        // Flips locally without reloading: 0 becomes 1, and 1 or any other value
                        // becomes 0.
                        bean.setStatus(status == 0 ? 1 : 0);
                        notifyDataChanged();
                        ToastUtils.showToastOnTopActivity("修改成功");
                    } else {
                        ToastUtils.showToastOnTopActivity("修改失败");
                    }
                });

            }
        });
    }

    // 确认删除列表
    private void showDeleteDialog(PlanningDetailsBean bean) {
        DialogUtils.showTipDialog(mContext, "确定删除该行程？", "确定", "取消", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showLoadingDialog();
                // The loading dialog stays up until this observer fires, whichever way the call
                // ends.
                viewModel.deleteStroke(Long.parseLong(bean.getId())).observe(this, it -> {
                    hideDialog();
                    if (it.isSuccess()) {
                        ToastUtils.showToastOnTopActivity("删除成功");
                        // Removes the bean from the local list by object match, so the row
                        // disappears without a refetch.
                        viewModel.items.remove(bean);
                        notifyDataChanged();
                    } else {
                        ToastUtils.showToastOnTopActivity("删除失败");
                    }
                });
            }
        });
    }

    // 分享行程
    private void share(PlanningDetailsBean bean) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        bundle.putString("title", bean.getTitle());

        // Thumbnail and description are added only when present, so ShareDialog must cope with
        // either key being absent.
        if (bean.getRoute() != null && bean.getRoute().getCityPhoto() != null) {
            bundle.putString("thumb", bean.getRoute().getCityPhoto());
        }

        if (bean.getPlantRepository() != null && bean.getPlantRepository().getPlantHighlights() != null) {
            bundle.putString("description", bean.getPlantRepository().getPlantHighlights());
        }

        // The share link is built from both the itinerary id and its owner's user id.
        bundle.putString("url", ShareUrls.routeShareUrl(bean.getId(), bean.getUserId()));

        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), null);
    }
}
