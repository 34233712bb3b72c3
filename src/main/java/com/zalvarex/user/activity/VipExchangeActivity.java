/*
 * Screen where a signed-in user types a VIP activation code and redeems it. initView binds the
 * layout and sets the title, initData fetches VipExchangeVM, initListener wires the send button,
 * the code field and the clear icon, and initViewData fills the explanatory spans; initListener
 * and initViewData dereference binding, so initView must run before them. The send and clear
 * listeners are not set directly: each binding is packed with a JoinPoint into a closure and
 * handed to OnClickInterceptor. A send click calls the view model and, on success, posts a
 * user-data change and opens the order page; one error code offers a search dialog instead.
 */
package com.zalvarex.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import auth.UserSession;

import com.base.library.R;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.user.bean.VipOrder;
import com.zalvarex.user.databinding.UserActivityVipExchangeBinding;
import com.zalvarex.user.service.VipExchangeVM;

import span.SpanClickListener;
import span.SpanUtil;

import app.tour.TourEvent;

import app.ui.DialogUtils;

import web.PlaceholderHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@PageTracking(event = TourEvent.EVENT_PAGE_VIP_ACTIVATION_CODE)
public class VipExchangeActivity extends BaseTitleActivity {
    /**
     * Filled once by the static initializer and reused for every JoinPoint built in initListener.
     */
    public static JoinPoint.StaticPart sendClickStaticPart;
    public static JoinPoint.StaticPart clearClickStaticPart;

    /**
     * Null until initView casts the base class's data binding; listeners and view data read it
     * afterwards.
     */
    public UserActivityVipExchangeBinding binding;
    /**
     * Must be set before a send click, since onExchangeClick calls it without a check.
     */
    public VipExchangeVM viewModel;

    static {
        initStaticParts();
    }

    // join point descriptions for the intercepted setOnClickListener calls
    private static void initStaticParts() {
        Factory factory = new Factory("VipExchangeActivity.java", VipExchangeActivity.class);
        // Signature of Button.setOnClickListener taking a View.OnClickListener and returning void.
        sendClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "l", "",
                "void"), 91);
        // Same signature shape, but for ImageView, matching the clear icon binding.
        clearClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l",
                "", "void"), 136);
    }

    @Override
    public void initData() {
        // Only the view model is obtained here; no request is made until the user taps send.
        viewModel = getViewModel(VipExchangeVM.class);
    }

    @Override
    public void initListener() {
        try {
            // Base listeners are set up before this screen's own bindings.
            super.initListener();
            // click listeners are routed through OnClickInterceptor
            Button sendButton = binding.btnSend;
            // A method reference, so a click reaches onExchangeClick with the clicked view, which
            // that method does not read.
            View.OnClickListener sendListener = this::onExchangeClick;
            // Captures this activity as caller, the button as target and the listener as the
            // single argument, matching sendClickStaticPart.
            JoinPoint sendJoinPoint = Factory.makeJP(sendClickStaticPart, this, sendButton, sendListener);
            OnClickInterceptor sendInterceptor = OnClickInterceptor.aspectOf();
            // Packed as activity, view, listener, join point, the slot order used by this
            // package's closures.
            Object[] sendArgs = {this, sendButton, sendListener, sendJoinPoint};
            // No setOnClickListener call is made directly here, so the button's listener is
            // attached only through this advice.
            sendInterceptor.aroundViewSetOnClickListener(
                    new VipExchangeSendClickClosure(sendArgs).linkClosureAndJoinPoint(4113), sendButton, sendListener);
            binding.etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enables send only for two or more characters: with "A" the length 1 fails
                    // and the button stays disabled, with "AB" it becomes enabled.
                    if (binding.etCode.getText().length() > 1) {
                        binding.btnSend.setEnabled(true);
                    } else {
                        binding.btnSend.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            ImageView clearView = binding.ivClose;
            View.OnClickListener clearListener = this::onClearClick;
            JoinPoint clearJoinPoint = Factory.makeJP(clearClickStaticPart, this, clearView, clearListener);
            OnClickInterceptor clearInterceptor = OnClickInterceptor.aspectOf();
            Object[] clearArgs = {this, clearView, clearListener, clearJoinPoint};
            // Same pattern as the send button, using clearClickStaticPart and the clear icon.
            clearInterceptor.aroundViewSetOnClickListener(
                    new VipExchangeClearClickClosure(clearArgs).linkClosureAndJoinPoint(4113), clearView, clearListener);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, without wrapping, because sneakyThrow hides the
            // checked type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every later use of binding depends on this assignment.
        binding = (UserActivityVipExchangeBinding) getViewDataBinding();
        setTitle("会员激活码");
    }

    @Override
    public void initViewData() {
        SpannableString span = new SpannableString("1、会员码激活适用于您已经从其他渠道获得激活码情况下使用;如您目前没有激活码，请进入会员中心购买会员去购买>\n" +
                "2、如您已经在APP内购买了会员，可直接使用APP内的会员功能，无需再次激活，疑问请联系客服>");
        // The label passed here matches text inside the string above; keep both in step when
        // editing either.
        SpanUtil.setClickSpan(span, "去购买>", new SpanClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the VIP purchase flow through the router's VIP service with the activity's
                // mContext; the other two arguments are null.
                ServiceRouter.getInstance().getVipService().jumpVipBuy(getActivityForVipBuy(VipExchangeActivity.this), null, null);
            }
        });
        SpanUtil.setClickSpan(span, "联系客服>", new SpanClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens WebActivity with its "url" extra set to the customer-service address.
                RouteHelper.startActivity(getActivityForWebOpen(VipExchangeActivity.this), WebActivity.class, "url",
                        PlaceholderHelper.getCustomerServiceUrl());
            }
        });
        SpanUtil.setColorSpan(span, getColor(R.color.blue), "去购买>");
        SpanUtil.setColorSpan(span, getColor(R.color.blue), "联系客服>");
        // Transparent highlight suppresses the press tint on link taps; LinkMovementMethod is what
        // makes the click spans respond to touches.
        binding.tvTips2.setHighlightColor(getResources().getColor(android.R.color.transparent));
        binding.tvTips2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTips2.setText(span);
        // Requires a logged-in user: UserSession.getUserInfo() is dereferenced directly, and its
        // phone is shown in red.
        span = new SpannableString("激活后使用会员服务账号为：" + UserSession.getUserInfo().phone);
        SpanUtil.setColorSpan(span, getColor(R.color.red), UserSession.getUserInfo().phone);
        binding.setTitle(span);
        span = new SpannableString("提示:填入时请注意区分字母大小写,字母之间不要留空格。");
        SpanUtil.setColorSpan(span, getColor(R.color.red), "字母大小写");
        SpanUtil.setColorSpan(span, getColor(R.color.red), "不要留空格");
        binding.setTips(span);
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.user.R.layout.user_activity_vip_exchange;
    }

    private void onExchangeClick(View v) {
        // Only an empty field is rejected here; a one-character code still reaches the view model
        // if the button is enabled.
        if (binding.etCode.getText().length() == 0) {
            showToast("请输入兑换码");
            return;
        }
        // The loading dialog is hidden in onExchangeResult whatever the outcome.
        showLoadingDialog();
        // Sends the raw field text, with no trimming, and hands the result to onExchangeResult.
        viewModel.redeemVipCode(binding.etCode.getText().toString()).observe(this, this::onExchangeResult);
    }

    private void onExchangeResult(IResultData data) {
        hideDialog();
        if (data.isSuccess()) {
            // Notifies subscribers of BUS_USER_DATA_CHANGE before leaving for the order page.
            LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", Boolean.TRUE);
            // Casts the payload to VipOrder; a successful result with another payload type would
            // throw here.
            RouteHelper.startActivity(mContext, VipWebActivity.class, "url",
                    PlaceholderHelper.getVipOrderUrl(((VipOrder) data.getData()).orderId));
        } else {
            // This code is the one failure given a dedicated dialog; every other failure just
            // toasts the server message.
            if (data.getCode() == 10120013) {
                // The positive button leads to search through ExchangeSearchDialogListener; the
                // negative button takes no action there.
                DialogUtils.showDialog(mContext, "提示",
                        "该激活码类型适用于单个景区,请进入您想激活的景区详情页内激活", "去搜索景区", "暂不激活",
                        new ExchangeSearchDialogListener(this));
            } else {
                showToast(data.getMessage());
            }
        }
    }

    private void onClearClick(View v) {
        // Clearing the text fires the watcher with length 0, which disables the send button again.
        binding.etCode.setText("");
    }

    /**
     * Binds the listener straight to the button with no interception of its own.
     */
    public static final void bindSendClick(VipExchangeActivity activity, Button button, View.OnClickListener listener,
            JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    public static final void bindClearClick(VipExchangeActivity activity, ImageView view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * These three accessors each return the same mContext, giving the span and dialog callbacks
     * the activity context.
     */
    public static Activity getActivityForVipBuy(VipExchangeActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityForWebOpen(VipExchangeActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivityForSearch(VipExchangeActivity activity) {
        return activity.mContext;
    }

    /**
     * Casts to the inferred unchecked type T so a checked Throwable propagates without a throws
     * clause; it never returns normally, and the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
