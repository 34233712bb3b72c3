package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildTitleBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * Binds the title row of a plan day: a "第N天" heading with the group title and theme, plus an add
 * control and lines that appear for every day except the first. For later days, bindHolder reads
 * the add listener from addClickListener and passes it, with a ScheduleChildTitleAddClickClosure,
 * to OnClickInterceptor's around advice, whose run attaches it through applyClickListener.
 * setOnAddClickListener must therefore be called before binding. The day's position in
 * details.getMapInfo() drives both the numbering and the first-day case.
 */
public class ScheduleChildTitleItem extends DefaultAdapter.AdapterItem {

    public static JoinPoint.StaticPart addClickJoinPoint;

    public PlanningDetailsBean details;
    public View.OnClickListener addClickListener;
    /**
     * Chooses the dividingLine visibility on later days: VISIBLE when true, otherwise INVISIBLE,
     * which keeps its space.
     */
    public boolean deletable = false;

    static {
        initJoinPoints();
    }

    public ScheduleChildTitleItem(PlanningDetailsBean details, PlaningBean bean) {
        super(R.layout.item_planresult_schedule_child_title, bean, 0);
        this.details = details;
    }


    public ScheduleChildTitleItem(PlanningDetailsBean details, PlaningBean bean,boolean deletable) {
        super(R.layout.item_planresult_schedule_child_title, bean, 0);
        this.details = details;
        this.deletable = deletable;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlanresultScheduleChildTitleItem.java", ScheduleChildTitleItem.class);
        addClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                "void"), 56);
    }

    public static final void applyClickListener(ScheduleChildTitleItem item, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public void setOnAddClickListener(View.OnClickListener listener) {
        this.addClickListener = listener;
    }



    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding o, int position) {
        try {
            super.bindHolder(holder, o, position);
            ItemPlanresultScheduleChildTitleBinding binding = (ItemPlanresultScheduleChildTitleBinding) o;
            String day = buildDayTitle((PlaningBean) getData());
            binding.titleText.setText(day);
            // First day: the divider, add text and line are GONE, and no listener is set on
            // addText.
            if(details.getMapInfo().indexOf(getData()) == 0){
                binding.dividingLine.setVisibility(View.GONE);
                binding.addText.setVisibility(View.GONE);
                binding.line.setVisibility(View.GONE);
            }else{
                binding.dividingLine.setVisibility(deletable?View.VISIBLE:View.INVISIBLE);
                binding.addText.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                // 点击监听经 OnClickInterceptor 切面设置
                TextView addText = binding.addText;
                // Read at bind time, so a later setOnAddClickListener does not reach an already
                // bound row.
                View.OnClickListener listener = this.addClickListener;
                JoinPoint joinPoint = Factory.makeJP(addClickJoinPoint, this, addText, listener);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                Object[] state = {this, addText, listener, joinPoint};
                interceptor.aroundViewSetOnClickListener(new ScheduleChildTitleAddClickClosure(state).linkClosureAndJoinPoint(4113), addText, listener);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 创建每日行程标题说明(例如：第1天 标题-主题)
     */
    public String buildDayTitle(PlaningBean data) {
        // Example for the second day with title "T" and theme "M": "第2天 T-M". With only a theme it
        // gives "第2天 -M", and with neither "第2天 " with a trailing space. If
        // StringUtils.isEmptyList reports the scenic infos empty, only "第2天" is returned.
        ArrayList<PlaningBean.Info> infos = data.getScenicInfos();
        String dayTitle = "";
        String curDay = String.format("第%d天", details.getMapInfo().indexOf(getData()) + 1);
        // dayTitle is still empty here, so curDay is unchanged.
        curDay = dayTitle + curDay;
        if (StringUtils.isEmptyList(infos)) return curDay;
        dayTitle += curDay + " ";
        if (!StringUtils.isEmpty(data.getGroupTitle())) {
            dayTitle += data.getGroupTitle();
        }
        if (!StringUtils.isEmpty(data.getGroupTheme())) {
            dayTitle += "-" + data.getGroupTheme();
        }
        return dayTitle;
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
