/*
 * Offers a logged-in user a gift VIP card in a dialog and lets them claim it. initData observes
 * VipVM.queryVipResource; onPresentInfoLoaded reads presentMemberId and templateName from the
 * returned map and shows the dialog only when both are present. createDialog wires the close and
 * receive buttons and shows the template name highlighted inside the message. Tapping receive
 * shows a loading dialog and claims the card with the stored presentMemberId; onReceiveResult
 * hides the loading dialog, then either shows the error message or confirms, routes onward and
 * dismisses. presentMemberId and templateName are state shared by these steps, so the dialog must
 * not be created before they are loaded.
 */
package com.zalvarex.user.component;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.base.BaseActivity;
import com.base.library.component.BaseDialogComponent;
import com.base.library.dialog.ContextDataBindingDialog;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserDialogVipGiftBinding;
import com.zalvarex.user.viewmodel.VipVM;

import app.ui.ToastUtils;

import java.util.Map;

import span.SpanUtil;

import com.zalvarex.module.unimp.BR;

public class GiftVipForShareDialogComponent extends BaseDialogComponent {
    public Dialog giftDialog;
    public VipVM    viewModel;
    public String presentMemberId;
    public String templateName;

    public GiftVipForShareDialogComponent(ViewModelStoreOwner owner) {
        super(owner);
        // The view model is resolved from the same owner that later serves as the LifecycleOwner
        // in both observe calls.
        viewModel = getViewModelByKey(owner, VipVM.class);
    }

    @Override
    public void initData() {
        // When not logged in, nothing is queried; giftDialog is normally still null here.
        if (!ServiceRouter.getInstance().getUserService().isLogin()) {
            dismissDialog(giftDialog);
            return;
        }
        viewModel.queryVipResource().observe((LifecycleOwner) owner, this::onPresentInfoLoaded);
    }


    private void onPresentInfoLoaded(IResultData iResultData) {
        if (!iResultData.isSuccess()) return;
        if (iResultData.getData() == null) return;
        // The data is cast unchecked to a Map of strings; a missing key yields null, which the
        // check below catches.
        presentMemberId = ((Map<String, String>) iResultData.getData()).get("presentMemberId");
        templateName = ((Map<String, String>) iResultData.getData()).get("templateName");
        // If either value is absent, no dialog is shown and the earlier values stay in the fields.
        if (presentMemberId == null || templateName == null) return;
        giftDialog = createDialog();
        notifyDialogEvent(giftDialog, dialogStyle);
    }

    public Dialog createDialog() {
        ContextDataBindingDialog dialog = new ContextDataBindingDialog(context);
        // Inflates the gift layout with this component bound, then wires the close button to
        // onCancelClick.
        dialog.setDataBindingContent(R.layout.user_dialog_vip_gift, this, BR.component);
        ((UserDialogVipGiftBinding) dialog.getBinding()).ivClose.setOnClickListener(this::onCancelClick);
        // templateName is inserted into the message and then highlighted, so it must be non-null,
        // which onPresentInfoLoaded ensures.
        SpannableString content = new SpannableString(
                String.format("漫途猫送您1张VIP会员卡，领取解锁平台「%s」，带着漫途猫一起出去耍~", templateName));
        // Colors each occurrence of templateName in the message with the library's red color.
        SpanUtil.highlight(content, context.getColor(com.base.library.R.color.red), templateName);
        ((UserDialogVipGiftBinding) dialog.getBinding()).tvContent.setText(content);
        ((UserDialogVipGiftBinding) dialog.getBinding()).ivReceive.setOnClickListener(this::onReceiveClick);
        return dialog;
    }

    public final void onCancelClick(View v) {
        dismissDialog(giftDialog);
    }

    public final void onReceiveResult(IResultData iResultData) {
        Context context = this.context;
        // The loading dialog is hidden only for a BaseActivity context, mirroring the check in
        // onReceiveClick.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideDialog();
        }
        // On failure the server message is shown and the gift dialog stays open, so the user can
        // tap receive again.
        if (!iResultData.isSuccess()) {
            ToastUtils.showToast(this.context, iResultData.getMessage());
            return;
        }
        ToastUtils.showToast(this.context, "领取成功");
        // On success, hands a fixed service route to ServiceHelper before closing the dialog.
        ServiceHelper.routeTo(this.context, "xytService://xiyoutu:2000/start?xyt_route_code=11000",null);
        dismissDialog(giftDialog);
    }

    public final void onReceiveClick(View v) {
        Context context = this.context;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
        // Claims the card with the presentMemberId saved when the gift info loaded; the result
        // goes to onReceiveResult.
        viewModel.queryPresentMember(presentMemberId).observe((LifecycleOwner) owner, this::onReceiveResult);
    }
}
