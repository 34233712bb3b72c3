/*
 * Shows a paged message list from MessageVM.cachedMessages with pull-to-refresh and load-more
 * enabled. reloadData passes its flag to refreshMessages, and every loadState change redraws the
 * list. Each row shows the message with a default icon as fallback. Tapping a row calls
 * deleteMessage with its id, marks the bean read and rebinds that row. A skipType of 1 opens
 * MessageContentActivity. Any other value shows a loading dialog and routes the message content
 * through the app service; MessageListRouteCallback hides the dialog.
 */
package com.zalvarex.user.activity.message;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.bean.MessageBean;
import com.zalvarex.user.databinding.UserItemActivityMessageListBinding;
import com.zalvarex.user.viewmodel.MessageVM;

/* ============================================================
 *  MessageListActivity
 *  Message list activity displaying user notifications
 *  Features:
 *    - Load default message icon if not provided
 *    - Mark messages as read after viewing
 *    - Navigate to content page or open link via routing
 * ============================================================ */
public class MessageListActivity extends BaseTitleListActivity {

    /**
     * Static setOnClickListener join point description; bindItem combines it with each row's root
     * view and listener.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Assigned in initData and null before that; the observer, getDataCount and bindItem all
     * depend on it.
     */
    public MessageVM viewModel;

    static {
        initJoinPoints();
    }

    // Join point metadata for the woven setOnClickListener call
    private static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("MessageListActivity.java", MessageListActivity.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 106);
    }

    /**
     * Registers the listener on the view; the activity and join point arguments are not used here.
     */
    public static final void applyClickListener(MessageListActivity activity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleColor(Color.TRANSPARENT);
        setTitle("消息中心");
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        titleBinding.getRoot().setBackgroundResource(R.drawable.user_bg_message_list);
        // Every card gets 10dp below, left and right. The first card also gets 10dp on top, so at
        // density 2 each of these is 20px.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dpToPx(mContext, 10.0F);
                outRect.left = DensityUtil.dpToPx(mContext, 10.0F);
                outRect.right = DensityUtil.dpToPx(mContext, 10.0F);
                // getChildAdapterPosition returns -1 for a view without an adapter position, and
                // such a view gets no top offset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModel(MessageVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // This screen observes loadState, not the messageData that the category screen uses.
        viewModel.loadState.observe(this, this::onLoadStatusChanged);

    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Sets the title again after initView has already set it.
        setTitle("消息中心");
        reloadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus status) {
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public int getDataCount() {
        // Returns zero rows until cachedMessages has been filled.
        return viewModel.cachedMessages == null ? 0 : viewModel.cachedMessages.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.user_item_activity_message_list;
    }

    @Override
    public void reloadData(boolean isLoadMore) {
        // The base class runs first, then the view model loads with isLoadMore passed through
        // unchanged.
        super.reloadData(isLoadMore);
        viewModel.refreshMessages(isLoadMore);
    }

    @Override
    public void bindItem(DefaultViewHolder viewHolder, int index, ViewDataBinding binding) {
        try {
            UserItemActivityMessageListBinding messageBinding = (UserItemActivityMessageListBinding) binding;
            MessageBean messageBean = viewModel.cachedMessages.get(index);
            messageBinding.setMessage(messageBean);
            // The image is loaded from icoUrl, with R.mipmap.default_message_head passed as the
            // fallback image.
            ImageViewAttrAdapter.loadImageCrop(messageBinding.ivHead, messageBean.icoUrl, 0, R.mipmap.default_message_head);
            View root = messageBinding.getRoot();
            // The lambda captures the bean and its index, so the click updates the row that was
            // bound.
            View.OnClickListener listener = v -> onMessageItemClick(messageBean, index, v);
            // setOnClickListener is routed through the click-tracking aspect
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, root, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] closureState = {this, root, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new ListViewClickClosure(closureState).linkClosureAndJoinPoint(4113), root, listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public final void onMessageItemClick(MessageBean messageBean, int index, View view) {
        // Calls the view model with the message id, then marks the bean read locally and rebinds
        // only that row, with no list reload.
        viewModel.deleteMessage(messageBean.messageId);
        messageBean.read = true;
        notifyItemChangedAt(index);
        // skipType 1 shows the body inside the app. Any other value treats content as a route
        // target for the app service.
        if (messageBean.skipType == 1) {
            // getCompleteContent supplies the "content" extra that MessageContentActivity renders.
            RouteHelper.startActivity(mContext, MessageContentActivity.class, "content", messageBean.getCompleteContent());
            return;
        }
        // The dialog stays up until MessageListRouteCallback.callback hides it.
        showLoadingDialog();
        ServiceRouter.getInstance().getAppService().routeing(mContext, messageBean.content, new MessageListRouteCallback(MessageListActivity.this));
    }
}
