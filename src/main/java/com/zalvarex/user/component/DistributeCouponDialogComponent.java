/*
 * Shows a coupon dialog to a logged-in user when the coupon lookup returns a usable coupon.
 * initData checks login, then observes ConponVM.loadCoupons; handleCouponResult stores the coupon,
 * builds the bound dialog and passes it to notifyDialogEvent. The close and go-VIP handlers both
 * dismiss the same couponDialog, and the go-VIP handler first opens the VIP web page.
 */
package com.zalvarex.user.component;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.component.BaseDialogComponent;
import com.base.library.dialog.DataBindingDialog;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.user.R;
import com.zalvarex.user.activity.VipWebActivity;
import com.zalvarex.user.bean.ConponInfo;
import com.zalvarex.user.viewmodel.ConponVM;

import com.zalvarex.module.unimp.BR;

import web.PlaceholderHelper;

public class DistributeCouponDialogComponent extends BaseDialogComponent {

    public ConponInfo couponInfo;
    public Dialog couponDialog;
    public ConponVM viewModel;

    public DistributeCouponDialogComponent(ViewModelStoreOwner owner) {
        super(owner);
        // The view model is resolved from the same owner that later serves as the LifecycleOwner,
        // so that owner must implement both interfaces.
        viewModel = getViewModel(owner, ConponVM.class);
    }

    @Override
    public void initData() {
        // When not logged in, no coupon request is made; couponDialog is normally still null at
        // this point.
        if (!ServiceRouter.getInstance().getUserService().isLogin()) {
            dismissDialog(couponDialog);
            return;
        }
        // The cast means owner must also be a LifecycleOwner, or this throws ClassCastException.
        viewModel.loadCoupons().observe((LifecycleOwner) owner, this::handleCouponResult);
    }

    public Dialog createDialog() {
        DataBindingDialog dialog = new DataBindingDialog(context);
        // Binds this component to the layout's component variable, so the layout can reach
        // couponInfo and the click handlers.
        dialog.setDataBindingData(R.layout.user_dialog_conpon_distribution, this, BR.component);
        return dialog;
    }


    public final void handleCouponResult(IResultData couponRes) {
        if (couponRes.isSuccess()) {
            // Failures, missing data and a fee of zero or less all end without showing anything;
            // for example couponFee 0 shows no dialog.
            if (couponRes.getData() == null || ((ConponInfo) couponRes.getData()).couponFee <= 0) {
                return;
            }
            couponInfo = (ConponInfo) couponRes.getData();
            couponDialog = createDialog();
            notifyDialogEvent(couponDialog, dialogStyle);
        }
    }

    public void onCloseClick(View v) {
        dismissDialog(couponDialog);
    }

    public void onGoVipClick(View v) {
        // Opens VipWebActivity with the VIP URL under the "url" extra, then closes the coupon
        // dialog.
        RouteHelper.startActivity((Activity) context, VipWebActivity.class, "url", PlaceholderHelper.getVipUrl());
        dismissDialog(couponDialog);
    }
}
