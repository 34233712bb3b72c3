/*
 * Payment-success page: loads an order by the orderNo intent extra and reacts to each load status
 * through onResourceChanged. On success it first sets which claim layouts show, then routes to an
 * order page whose URL carries the order's scenic and activity ids and its purchased scenic ids.
 * For orderType "1" it also closes the topmost web page beneath it. Its buttons open a web page or
 * simply close this screen, each through a double-click-guarded listener.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.base.BaseWebActivity;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicActPlaySuccessBinding;
import com.zalvarex.travel.bean.ActOrderDetailsBean;
import com.zalvarex.travel.bean.ActOrderGoodsBean;
import com.zalvarex.travel.viewModel.ScenicActPlaySuccessVM;

import app.scenic.config.WebUrls;

import java.util.List;

/**
 * 支付成功页面
 */
public class ScenicActPlaySuccessActivity extends BaseTitleActivity {

    public TravelActivityScenicActPlaySuccessBinding binding;
    public ScenicActPlaySuccessVM viewModel;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_scenic_act_play_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding is cast here; the view model is only assigned in initData, which initViewData
        // and initListener both need.
        setTitle("支付成功");
        binding = (TravelActivityScenicActPlaySuccessBinding) getViewDataBinding();
    }

    @Override
    public void initData() {
        viewModel = getViewModel(ScenicActPlaySuccessVM.class);
    }


    @Override
    public void initViewData() {
        String orderNo = getIntent().getStringExtra("orderNo");
        // The dialog goes up before the request; onResourceChanged takes it down again on any
        // status other than loading.
        showLoadingDialog();
        viewModel.loadOrder(orderNo);
    }


    @Override
    public void initListener() {
        super.initListener();
        binding.btnCode.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Opens the redemption web page and then closes this screen, so going back does
                // not return here.
                RouteHelper.startActivity(mContext, WebActivity.class,
                        "url", WebUrls.prizeRedemptionUrl());
                finish();
            }
        });

        binding.btnAddress.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity(mContext, WebActivity.class,
                        "url", WebUrls.addressInfoUrl());
                finish();
            }
        });

        binding.btnClose.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                finish();
            }
        });

        // Every status change of the order load is handled by onResourceChanged.
        viewModel.orderData.observe(this, this::onResourceChanged);
    }

    /**
     * 从栈顶向下找到第一个webActivity并关闭（不检查栈底的页面）
     */
    public final void finishWebActivities() {
        List<Activity> activitys = MainApplication.mainApplication.getActivitys();
        // With one activity or none on the stack the loop never runs. Only the first web activity
        // found is closed.
        for (int i = activitys.size() - 1; i > 0; i--) {
            Activity activity = activitys.get(i);
            if (activity instanceof BaseWebActivity){
                BaseWebActivity webActivity = (BaseWebActivity) activity;
                webActivity.finish();
                break;
            }
        }
    }

    public final void onResourceChanged(ResourceData resourceData) {
        // Hides the dialog for every status up front, so a loading status shows it again just
        // after.
        hideDialog();
        if (resourceData.status == ResourceData.Status.SUCCESS) {
            hideDialog();
            // Claim layouts are set before routing, so they are already right if the user comes
            // back to this screen.
            updateClaimVisibility();
            openOrderPage();

            if (viewModel.getOrderDetails() != null
                    && "1".equals(viewModel.getOrderDetails().getOrderType())) {
                finishWebActivities();
            }
        } else if (resourceData.status == ResourceData.Status.ERROR) {
            hideDialog();
        } else if (resourceData.status == ResourceData.Status.LOADING) {
            showLoadingDialog();
        }
    }

    public final void openOrderPage() {
        ActOrderDetailsBean bean = viewModel.getOrderDetails();
        if (bean == null) {
            return;
        }
        // Starts from the page URL the app service builds for "17000". Scenic and activity ids are
        // added only for orderType "1".
        Uri.Builder builder = Uri.parse(ServiceRouter.getInstance().getAppService().createPageUrl("17000")).buildUpon();

        if ("1".equals(bean.getOrderType())) {
            builder.appendQueryParameter("scenicId", bean.getScenicId());
            builder.appendQueryParameter("activityId", bean.getActivityId());
        }

        StringBuilder stringBuilder = new StringBuilder();
        String global = null;
        if (bean.getItemResList() != null) {
            // Only items of category "2" count. Example: three such items with scenic ids "a", "b"
            // and empty give buyScenicIds "a,b" and global "1"; any other category is skipped.
            for (ActOrderGoodsBean goodsBean : bean.getItemResList()) {
                if ("2".equals(goodsBean.getCategory())) {
                    if (!StringUtils.isEmpty(goodsBean.getScenicId())) {
                        stringBuilder.append(goodsBean.getScenicId());
                        stringBuilder.append(",");
                    } else {
                        global = "1";
                    }
                }
            }
        }
        if (global != null) {
            builder.appendQueryParameter("global", global);
        }
        if (stringBuilder.length() > 0) {
            // Drops the trailing comma left by the loop.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            builder.appendQueryParameter("buyScenicIds", stringBuilder.toString());
        }
        String page = builder.build().toString();

        ServiceRouter.getInstance().getAppService().routeing(ScenicActPlaySuccessActivity.this, page, null);
    }

    public final void updateClaimVisibility() {
        ActOrderDetailsBean bean = viewModel.getOrderDetails();
        if (bean == null) {
            return;
        }
        // orderType "2" shows the exchange block, and supportClaim then hides one option: "0"
        // hides online, "1" hides offline, and any other value leaves both. Other order types hide
        // the block.
        if ("2".equals(bean.getOrderType())) {
            binding.layoutExchange.setVisibility(View.VISIBLE);
            if ("0".equals(bean.getSupportClaim())) {
                binding.layoutOnline.setVisibility(View.GONE);
            } else if ("1".equals(bean.getSupportClaim())) {
                binding.layoutOffline.setVisibility(View.GONE);
            }
        } else {
            binding.layoutExchange.setVisibility(View.GONE);
        }
    }
    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void setThirdButtonClickListener(ScenicActPlaySuccessActivity o, android.widget.Button v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void setFirstButtonClickListener(ScenicActPlaySuccessActivity o, android.widget.Button v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void setSecondButtonClickListener(ScenicActPlaySuccessActivity o, android.widget.Button v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
