package com.zalvarex.travel.activity;

import com.base.library.util.tacking.OnClickInterceptor;
import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes tab selection and reselection through OnClickInterceptor instead of handling them here.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public static JoinPoint.StaticPart tabSelectedPart;
    public static JoinPoint.StaticPart tabReselectedPart;
    public final RoutePlanningActivity host;

    static {
        initJoinPoints();
    }

    public TabSelectionListener(RoutePlanningActivity host) {
        this.host = host;
    }

    // ---- AspectJ join points and woven dispatch helpers ----

    private static void initJoinPoints() {
        Factory factory = new Factory("RoutePlanningActivity.java", TabSelectionListener.class);
        tabSelectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabSelected", "com.zalvarex.travel.activity.RoutePlanningActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 174);
        tabReselectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabReselected", "com.zalvarex.travel.activity.RoutePlanningActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 184);
    }

    /**
     * These helpers have empty bodies.
     */
    public static final void adviseTabSelected(TabSelectionListener h, TabLayout.Tab tab, JoinPoint jp) {}
    public static final void adviseTabReselected(TabSelectionListener h, TabLayout.Tab tab, JoinPoint jp) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        try {
            // The join point uses this listener as both this and target, and the tab as the
            // argument. The args order {listener, tab, joinPoint} must match what the wrapper
            // expects.
            JoinPoint part = Factory.makeJP(tabReselectedPart, this, this, tab);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] args = { this, tab, part };
            interceptor.aroundOnTabReselected(new RoutePlanningTabReselectWrapper(args).linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            JoinPoint part = Factory.makeJP(tabSelectedPart, this, this, tab);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] args = { this, tab, part };
            interceptor.aroundOnTabSelected(new RoutePlanningTabSelectWrapper(args).linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unselect events are not routed through the interceptor.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
