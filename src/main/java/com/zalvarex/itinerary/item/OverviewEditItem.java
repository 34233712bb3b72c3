/*
 * Binds one day of an editable plan overview: a day title, the day's scenic names joined by
 * arrows, and a delete button sized to the row. During bindHolder the delete listener is read from
 * deleteListener and passed, with an OverviewEditClickClosure, to OnClickInterceptor's around
 * advice, whose run attaches it through applyClickListener. setOnDeleteClickListener therefore has
 * to be called before the row is bound. The button is tagged with the adapter position so that one
 * shared listener can tell the rows apart.
 */
package com.zalvarex.itinerary.item;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultOverviewEditBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.DensityUtil;

public class OverviewEditItem extends DefaultAdapter.AdapterItem {

    /**
     * Join point for setOnClickListener on a TextView, built once by the static initializer.
     */
    public static JoinPoint.StaticPart deleteClickJoinPoint;

    public View.OnClickListener deleteListener;
    public Context context;
    /**
     * The whole plan; the position of this day in its map info list gives the day number.
     */
    public PlanningDetailsBean details;

    static {
        initJoinPoints();
    }

    public OverviewEditItem(Context context, PlanningDetailsBean details, PlaningBean planingBean) {
        super(R.layout.item_planresult_overview_edit,planingBean, 0);
        this.context = context;
        this.details = details;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlanresultScheduleOverviewEditItem.java", OverviewEditItem.class);
        deleteClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                "void"), 77);
    }

    public static final void applyClickListener(OverviewEditItem item, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        this.deleteListener = listener;
    }


    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding o, int position) {
        try {
            super.bindHolder(holder, o, position);
            PlaningBean bean = (PlaningBean) getData();
            ItemPlanresultOverviewEditBinding binding = (ItemPlanresultOverviewEditBinding) o;
            String title  = buildOverviewTitle();
            binding.title.setText(title);
            // Example: names A, B, C become "A<span> ➝ </span>B<span> ➝ </span>C", rendered
            // through Html.fromHtml. A null or empty list hides the content view.
            if (bean.getScenicInfos() != null && bean.getScenicInfos().size() > 0) {
                StringBuilder content = new StringBuilder();
                for (int i = 0; i < bean.getScenicInfos().size(); i++) {
                    content.append(bean.getScenicInfos().get(i).getScenicName());
                    if (i < bean.getScenicInfos().size() - 1) {
                        content.append("<span> ➝ </span>");
                    }
                }
                binding.content.setVisibility(View.VISIBLE);
                binding.content.setText(Html.fromHtml(content.toString()));
            } else {
                binding.content.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams layoutParams = binding.delete.getLayoutParams();
            // Posted so the height is read after contentLayout has been laid out; read at once, it
            // could still be zero. The button becomes 70dp wide and as tall as the content.
            binding.contentLayout.post(new Runnable() {
                @Override
                public void run() {
                    layoutParams.width = DensityUtil.dipToPx(context, 70.0F);
                    layoutParams.height = binding.contentLayout.getHeight();
                    binding.delete.setLayoutParams(layoutParams);
                }
            });

            // The position stored in the tag lets the shared listener find which day was clicked.
            binding.delete.setTag(position);
            // 点击监听经 OnClickInterceptor 切面设置
            TextView delete = binding.delete;
            // Read at bind time, so a later change to deleteListener does not reach an already
            // bound row. A null value is passed along as it is.
            View.OnClickListener listener = this.deleteListener;
            JoinPoint joinPoint = Factory.makeJP(deleteClickJoinPoint, this, delete, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] state = {this, delete, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new OverviewEditClickClosure(state).linkClosureAndJoinPoint(4113), delete, listener);
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * 创建每日行程标题说明(例如：第1天 标题)
     */
    public String buildOverviewTitle() {
        // The day number is the index of this day's data in details.getMapInfo() plus one, so the
        // third entry gives "第3天" and data not in the list gives "第0天". A non-empty group title is
        // appended after a space.
        String title = String.format("第%d天", details.getMapInfo().indexOf(getData()) + 1);
        PlaningBean bean = (PlaningBean) getData();
        if (!TextUtils.isEmpty(bean.getGroupTitle())) {
            title += " " + bean.getGroupTitle();
        }
        return title;
    }

    /**
     * Throws the Throwable unwrapped through an unchecked cast and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
