/*
 * Binds one ticket row in a scenic overview list: it shows a TicketBean, fills a nested
 * flex-wrapped tag list, and opens the booking notice page when the ticket text is tapped.
 * bindHolder reuses the nested adapter across rebinds. It does not set the ticket click listener
 * directly but hands it to OnClickInterceptor's around advice, with a join point built from the
 * static clickJoinPoint; setViewClickListener holds the plain setOnClickListener call. A tap first
 * runs the login check in ServiceHelper, and only then starts WebActivity with a URL built from
 * scenicId and the ticket id.
 */
package com.zalvarex.travel.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.zalvarex.module.unimp.BR;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewTicketBinding;
import com.zalvarex.travel.bean.TicketBean;

import app.scenic.config.WebUrls;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//套票
public class ScenicOverviewTicketItem extends DefaultAdapter.AdapterItem {
    /**
     * Cast to Activity both when binding and on click, so callers must pass an Activity here.
     */
    public Context context;
    public String scenicId;

    public ScenicOverviewTicketItem(Context context, TicketBean data, String scenicId, View.OnClickListener clickListener) {
        super(R.layout.travel_item_activity_scenic_overview_ticket, data, BR.data, clickListener);
        this.context = context;
        this.scenicId = scenicId;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        try {
            super.bindHolder(holder, binding, position);
            TravelItemActivityScenicOverviewTicketBinding viewBinding = (TravelItemActivityScenicOverviewTicketBinding) binding;
            DefaultAdapter adapter;
            // The nested adapter and FlexboxLayoutManager are created only on the first bind of
            // this view; a recycled view keeps its existing adapter, so nothing is stacked on each
            // rebind.
            if (viewBinding.tagRecyclerView.getAdapter() == null) {
                viewBinding.tagRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));
                adapter = new DefaultAdapter((Activity) context);
                viewBinding.tagRecyclerView.setAdapter(adapter);
            } else {
                adapter = (DefaultAdapter) viewBinding.tagRecyclerView.getAdapter();
            }

            TicketBean bean = (TicketBean) this.data;
            // When StringUtils.isEmptyList reports no tags, the nested list is hidden so a
            // recycled row does not show another ticket's tags; otherwise replaceItems swaps in
            // this ticket's tags, each bound with the tag layout.
            if (StringUtils.isEmptyList(bean.tagList)) {
                viewBinding.tagRecyclerView.setVisibility(View.GONE);
            } else {
                viewBinding.tagRecyclerView.setVisibility(View.VISIBLE);
                adapter.replaceItems(bean.tagList, R.layout.travel_item_activity_scenic_overview_ticket_tag, BR.data);
            }

            TextView textView = viewBinding.ticketView;
            View.OnClickListener listener = v -> onTicketClick(bean, v);
            //点击监听的设置交给拦截器处理
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, textView, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] args = {this, textView, listener, joinPoint};
            // args holds the same four values, in the same order, that setViewClickListener takes,
            // and the interceptor also gets the view and listener directly.
            interceptor.aroundViewSetOnClickListener(new ClickListenerClosure(args).linkClosureAndJoinPoint(4113), textView, listener);
        } catch (Throwable t) {
            // Any Throwable from binding or the interceptor, checked ones included, is rethrown
            // unchanged, without a throws clause on bindHolder.
            throw sneakyThrow(t);
        }
    }

    public final void onTicketClick(TicketBean bean, View view) {
        // When the login check returns true the tap ends here with no navigation.
        if (ServiceHelper.showLoginDialog2(context)) {
            return;
        }
        RouteHelper.startActivity((Activity) context, WebActivity.class, "url", WebUrls.bookingNoticeUrl(scenicId, bean.ticketId));
    }

    //setOnClickListener调用的织入点
    public static JoinPoint.StaticPart clickJoinPoint;

    //织入点初始化
    static {
        Factory factory = new Factory("ScenicOverviewTicketItem.java", ScenicOverviewTicketItem.class);
        clickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                        "void"), 52);
    }

    //被拦截的原始点击监听设置
    public static final void setViewClickListener(ScenicOverviewTicketItem itemObject, TextView view, View.OnClickListener l, JoinPoint joinPoint) {
        view.setOnClickListener(l);
    }

    //不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
