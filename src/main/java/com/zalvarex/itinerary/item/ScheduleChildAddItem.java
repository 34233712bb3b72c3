/*
 * Binds an add-place row under a plan day. It writes the hint text, attaches the listener given to
 * the constructor through OnClickInterceptor with a ScheduleChildAddClickClosure (whose run calls
 * applyClickListener), and shows or hides the divider. The plan day is the adapter data and is
 * returned by getPlaningBean.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildAddBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScheduleChildAddItem extends DefaultAdapter.AdapterItem {

    /**
     * Join point for setOnClickListener on a TextView, built once by the static initializer.
     */
    public static JoinPoint.StaticPart addClickJoinPoint;

    /**
     * Public and mutable; bindHolder writes it to the button on every bind, so a change appears
     * from the next bind onward.
     */
    public String hint = "添加地点/景点";
    public View.OnClickListener addClickListener;
    /**
     * When false, the divider is INVISIBLE, which still takes up its space, rather than GONE.
     */
    public boolean checkVisible = false;

    static {
        initJoinPoints();
    }

    public ScheduleChildAddItem(PlaningBean planingBean, View.OnClickListener addClickListener){
        super(R.layout.item_planresult_schedule_child_add,planingBean, 0);
        this.addClickListener = addClickListener;
    }

    public ScheduleChildAddItem(PlaningBean planingBean,boolean checkVisible, View.OnClickListener addClickListener){
        super(R.layout.item_planresult_schedule_child_add,planingBean, 0);
        this.addClickListener = addClickListener;
        this.checkVisible = checkVisible;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlanresultScheduleChildAddItem.java", ScheduleChildAddItem.class);
        addClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                "void"), 57);
    }

    public static final void applyClickListener(ScheduleChildAddItem item, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding o, int position) {
        try {
            super.bindHolder(holder, o, position);
            ItemPlanresultScheduleChildAddBinding binding = (ItemPlanresultScheduleChildAddBinding) o;
            binding.add.setText(hint);
            // 点击监听经 OnClickInterceptor 切面设置
            TextView add = binding.add;
            View.OnClickListener listener = this.addClickListener;
            // This item, the view, the listener and the join point go into state in the order the
            // closure's run casts them.
            JoinPoint joinPoint = Factory.makeJP(addClickJoinPoint, this, add, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] state = {this, add, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new ScheduleChildAddClickClosure(state).linkClosureAndJoinPoint(4113), add, listener);
            binding.dividerLine.setVisibility(checkVisible?View.VISIBLE:View.INVISIBLE);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the Throwable unwrapped through an unchecked cast and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The plan day this row belongs to.
     */
    public PlaningBean getPlaningBean() {
        return (PlaningBean) getData();
    }
}
