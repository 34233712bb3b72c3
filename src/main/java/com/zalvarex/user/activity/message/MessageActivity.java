/*
 * Shows the message categories held in MessageVM.messages and opens the message list for the
 * category a user taps. initData fetches the view model, and initListener then observes
 * messageData, so initListener depends on initData having run first. initViewData starts the first
 * load. Every status change updates the refresh layout and redraws the whole list. Each row's
 * click listener is registered through the OnClickInterceptor aspect, not by a direct
 * setOnClickListener call. onCreate makes the status bar transparent with dark icons and lets the
 * content draw underneath it.
 */
package com.zalvarex.user.activity.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.ui.DensityUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.bean.MessageTypeBean;
import com.zalvarex.user.databinding.UserItemActivityMessageBinding;
import com.zalvarex.user.viewmodel.MessageVM;

/* ============================================================
 *  MessageActivity
 *  Main message center activity displaying message type categories
 *  Features:
 *    - Transparent status bar with light status bar appearance
 *    - Message type list
 *    - Divider decoration
 * ============================================================ */
public class MessageActivity extends BaseTitleListActivity {

    /**
     * Static description of the setOnClickListener call, built once in the static initializer.
     * bindItem pairs it with each row's root view and listener to form a per-row join point.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Assigned in initData and null before that, so the observer, getDataCount and bindItem all
     * depend on initData having run.
     */
    public MessageVM viewModel;
    
    static {
        initJoinPoints();
    }

    // Join point metadata for the woven setOnClickListener call
    private static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("MessageActivity.java", MessageActivity.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 92);
    }

    /**
     * Registers the listener on the view; the activity and join point arguments are not used here.
     */
    public static final void applyClickListener(MessageActivity activity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleColor(Color.TRANSPARENT);
        setTitle("消息中心");
        setRefreshEnabled(true);
        // The title bar takes a drawable background while its own color is transparent, and
        // onCreate makes the status bar above it transparent as well.
        titleBinding.getRoot().setBackgroundResource(R.drawable.user_shape_bg_message);
        // Adds a 0.5dp divider in the library's divider color; the 70dp value and the default
        // margin are passed in as pixel sizes.
        recyclerView.addItemDecoration(new DivisionItemDecoration(
                getResources().getColor(com.base.library.R.color.diving),
                DensityUtil.dpToPx(mContext, 0.5F),
                DensityUtil.dpToPx(mContext, 70.0F),
                (int) getResources().getDimension(com.base.library.R.dimen.default_margin)));
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModel(MessageVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every LoadStatus posted to messageData goes through onLoadStatusChanged, which also
        // redraws the list.
        viewModel.messageData.observe(this, this::onLoadStatusChanged);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // The first load happens here; this class's reloadData ignores the flag.
        reloadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Drops the translucent flag and lets the window draw its own bar background, so the
        // transparent color set below takes effect. The light-status-bar flag makes the icons
        // dark, and the layout-fullscreen flag places content beneath the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * BaseViewModel updates the refresh layout for this status, and the full list is then redrawn
     * whatever the status is.
     */
    private void onLoadStatusChanged(BaseViewModel.LoadStatus status) {
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public int getDataCount() {
        // Before the first load finishes, messages is null and the list shows zero rows.
        return viewModel.messages == null ? 0 : viewModel.messages.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.user_item_activity_message;
    }

    @Override
    public void reloadData(boolean loadMore) {
        // No paging here: refresh and the first load both call loadNotices for the whole category
        // list.
        viewModel.loadNotices();
    }

    @Override
    public void bindItem(DefaultViewHolder viewHolder, int position, ViewDataBinding binding) {
        try {
            UserItemActivityMessageBinding messageBinding = (UserItemActivityMessageBinding) binding;
            // position always comes from a list sized by getDataCount, so it stays within the
            // messages range.
            MessageTypeBean messageType = viewModel.messages.get(position);
            messageBinding.setMessageType(messageType);
            View root = binding.getRoot();
            // The lambda captures this row's bean, so a click opens the category that was bound,
            // not one from a reused position.
            View.OnClickListener listener = v -> onTypeItemClick(messageType, v);
            // setOnClickListener is routed through the click-tracking aspect
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, root, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] closureState = {this, root, listener, joinPoint};
            // The interceptor gets a closure holding this, root, listener and the join point, plus
            // root and listener. Registration goes through it, and any throwable is rethrown
            // unchanged as unchecked.
            interceptor.aroundViewSetOnClickListener(new ViewClickClosure(closureState).linkClosureAndJoinPoint(4113), root, listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure means the cast does nothing at runtime, so the original throwable
        // propagates as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
    
    public final void onTypeItemClick(MessageTypeBean messageType, View view) {
        // Opens the list screen with the category id under "typeId" and its name under "name".
        RouteHelper.startActivity(mContext, MessageListActivity.class, "typeId", messageType.messageTypeId, "name", messageType.name);
    }
}
