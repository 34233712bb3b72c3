/*
 * Adapter row for one scenic route: a title that toggles an expandable detail section with a fade,
 * an optional divider, a duration row and three views sharing one click listener. A static block
 * builds four join-point descriptors once per class. For each setOnClickListener call, bindHolder
 * makes a runtime join point and hands it to OnClickInterceptor together with a closure holding
 * item, view and listener; the closure calls the matching static bind method. expanded persists
 * across binds, and clickListener must be set before binding for the route, left and right views
 * to get a listener.
 */
package com.zalvarex.travel.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.TransitionUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.TintTexView;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3DataBinding;
import com.zalvarex.travel.bean.ScenicLineData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.zalvarex.module.unimp.BR;

/**
 * 景区 路线信息item
 */

public class ScenicLineV3DataItem extends DefaultAdapter.AdapterItem {
    /**
     * Filled once in the static block. Each describes one setOnClickListener call: the title one
     * on LinearLayout, the route one on TextView, and the left and right ones on TintTexView.
     */
    public static JoinPoint.StaticPart titleClickPart;
    public static JoinPoint.StaticPart routeClickPart;
    public static JoinPoint.StaticPart rightClickPart;
    public static JoinPoint.StaticPart leftClickPart;
    /**
     * May be null, in which case bindHolder hides the duration row.
     */
    public ScenicLineData line;
    /**
     * Kept across rebinding, so a row scrolled out and back keeps its expanded state. The title
     * click flips it.
     */
    public boolean expanded;
    public boolean hideDivider;
    /**
     * Passed to the binding as its visible flag and not read anywhere else here.
     */
    public boolean compact;
    /**
     * Shared by the route, right and left views. When it is null, bindHolder skips attaching it to
     * any of them.
     */
    public View.OnClickListener clickListener;

    static {
        // Class initialization fills the static parts before any instance exists, so bindHolder
        // never reads them as null.
        initJoinPoints();
    }

    /**
     * data goes to the base item for BR.model and is also kept as line for the duration
     * row.
     */
    public ScenicLineV3DataItem(ScenicLineData data, boolean hideDivider, boolean compact) {
        super(R.layout.travel_item_scenic_line_v3_data, data, BR.model);
        this.line = data;
        this.hideDivider = hideDivider;
        this.compact = compact;
    }

    // Join points of the setOnClickListener calls intercepted by OnClickInterceptor
    private static void initJoinPoints() {
        // Each descriptor names the call kind, the setOnClickListener signature with its declaring
        // view type, and a trailing number that is passed as is.
        Factory factory = new Factory("ScenicLineV3DataItem.java", ScenicLineV3DataItem.class);
        titleClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 58);
        routeClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 91);
        rightClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintTexView",
                        "android.view.View$OnClickListener", "l", "", "void"), 92);
        leftClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintTexView",
                        "android.view.View$OnClickListener", "l", "", "void"), 93);
    }

    /**
     * These four methods make the plain setOnClickListener call that the closures reach once the
     * interceptor proceeds; item and joinPoint are not used.
     */
    public static final void bindTitleClick(ScenicLineV3DataItem item, LinearLayout layout,
            View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    public static final void bindRouteClick(ScenicLineV3DataItem item, TextView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindRightClick(ScenicLineV3DataItem item, TintTexView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindLeftClick(ScenicLineV3DataItem item, TintTexView view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        // The whole bind sits in one try because the interceptor call can throw Throwable; the
        // catch rethrows it unchecked.
        try {
            super.bindHolder(holder, binding, position);
            TravelItemScenicLineV3DataBinding lineBinding = (TravelItemScenicLineV3DataBinding) binding;
            // The saved state is applied first so a recycled view does not show another row's
            // expanded state.
            lineBinding.setExpanded(expanded);
            lineBinding.setVisible(compact);
            LinearLayout titleLayout = lineBinding.layoutTitle;
            // The listener closes over this lineBinding and this item, so each bind creates a
            // fresh listener tied to the current view.
            OnPreventDoubleClickListener titleListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // The transition is begun before expanded flips, so the fade is set up ahead
                    // of the change it is meant to cover.
                    TransitionUtils.newBuilder(lineBinding.getRoot())
                            .addTransition(lineBinding.layoutDetail, TransitionUtils.TransitionType.FADE)
                            .begin();
                    expanded = !expanded;
                    lineBinding.setExpanded(expanded);
                }
            };
            // The join point records this item as caller, titleLayout as target and the listener
            // as its argument. The state array holds item, view, listener and join point in slots
            // 0 to 3, the layout the shown closure classes unpack.
            JoinPoint titleJoinPoint = Factory.makeJP(titleClickPart, this, titleLayout, titleListener);
            OnClickInterceptor titleInterceptor = OnClickInterceptor.aspectOf();
            Object[] titleState = {this, titleLayout, titleListener, titleJoinPoint};
            // The listener reaches titleLayout through the interceptor running the closure, not by
            // a direct call here.
            titleInterceptor.aroundViewSetOnClickListener(
                    new ScenicLineTitleClickAction(titleState).linkClosureAndJoinPoint(4113), titleLayout,
                    titleListener);

            // GONE rather than INVISIBLE, so a hidden divider takes no space.
            lineBinding.viewDiving.setVisibility(hideDivider ? View.GONE : View.VISIBLE);

            // There are three cases. A tour time shows both the label and the value. With no tour
            // time but a description whose three fields are all empty, the label is hidden and the
            // value shows a fixed hint. In every other case the row is gone; for example, an empty
            // tour time with remark set hides it.
            String durationText = line != null ? line.getTourTime() : "";
            if (!TextUtils.isEmpty(durationText)) {
                lineBinding.layoutDuration.setVisibility(View.VISIBLE);
                lineBinding.tvDurationText.setVisibility(View.VISIBLE);
                lineBinding.tvDuration.setText(durationText);
            } else {
                // A null line or a null lineDescription also falls through to the branch that
                // hides the whole row.
                if (line != null && line.lineDescription != null
                        && TextUtils.isEmpty(line.lineDescription.suitablePopulation)
                        && TextUtils.isEmpty(line.lineDescription.scenicSpot)
                        && TextUtils.isEmpty(line.lineDescription.remark)) {
                    lineBinding.layoutDuration.setVisibility(View.VISIBLE);
                    lineBinding.tvDurationText.setVisibility(View.GONE);
                    lineBinding.tvDuration.setVisibility(View.VISIBLE);
                    lineBinding.tvDuration.setText("请根据导览图上的路线进行导览");
                } else {
                    lineBinding.layoutDuration.setVisibility(View.GONE);
                }
            }

            // Read once into a local so all three bindings below use the same listener value.
            View.OnClickListener listener = clickListener;
            if (listener != null) {
                TextView routeView = lineBinding.tvUseRoute;
                JoinPoint routeJoinPoint = Factory.makeJP(routeClickPart, this, routeView, listener);
                OnClickInterceptor routeInterceptor = OnClickInterceptor.aspectOf();
                Object[] routeState = {this, routeView, listener, routeJoinPoint};
                routeInterceptor.aroundViewSetOnClickListener(
                        new ScenicLineRouteClickAction(routeState).linkClosureAndJoinPoint(4113), routeView,
                        listener);
                // Right and left repeat the route pattern with their own static part and closure
                // class. All three attach the same clickListener, so that listener has to tell
                // them apart by the clicked view.
                TintTexView rightView = lineBinding.tvRight;
                View.OnClickListener rightListener = clickListener;
                JoinPoint rightJoinPoint = Factory.makeJP(rightClickPart, this, rightView, rightListener);
                OnClickInterceptor rightInterceptor = OnClickInterceptor.aspectOf();
                Object[] rightState = {this, rightView, rightListener, rightJoinPoint};
                rightInterceptor.aroundViewSetOnClickListener(
                        new ScenicLineRightClickAction(rightState).linkClosureAndJoinPoint(4113), rightView,
                        rightListener);
                TintTexView leftView = lineBinding.tvLeft;
                View.OnClickListener leftListener = clickListener;
                JoinPoint leftJoinPoint = Factory.makeJP(leftClickPart, this, leftView, leftListener);
                OnClickInterceptor leftInterceptor = OnClickInterceptor.aspectOf();
                Object[] leftState = {this, leftView, leftListener, leftJoinPoint};
                leftInterceptor.aroundViewSetOnClickListener(
                        new ScenicLineLeftClickAction(leftState).linkClosureAndJoinPoint(4113), leftView,
                        leftListener);
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable without wrapping; the leading throw only
            // tells Java that the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    public void setExpanded(boolean expanded) {
        // Only stores the flag; a view that is already bound shows it after its next bind.
        this.expanded = expanded;
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Rethrows the interceptor's checked Throwable unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so callers need no throws clause
        // while the original object is still thrown, checked or not.
        throw (T) thrown;
    }
}
