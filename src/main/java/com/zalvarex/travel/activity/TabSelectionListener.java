/*
 * Acts as the tab-selection callback for either a RoutePlanningActivity or a
 * UniversityListActivity, depending on which constructor built it. Selection and reselection are
 * not handled inline. Each builds a join point from a static part and passes a closure over this
 * listener, the tab and that join point to OnClickInterceptor's matching around method. The two
 * hosts use separate closure classes and separate parts. Unselection only acts for the university
 * host.
 */
package com.zalvarex.travel.activity;

import com.base.library.util.tacking.OnClickInterceptor;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.tarvel.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * The first two parts serve the RoutePlanningActivity host and the last two serve the
     * UniversityListActivity host; all four are built once in initJoinPoints when the class loads.
     */
    public static JoinPoint.StaticPart tabSelectedPart;
    public static JoinPoint.StaticPart tabReselectedPart;
    public static JoinPoint.StaticPart tabSelectedJoinPoint;
    public static JoinPoint.StaticPart tabReselectedJoinPoint;
    /**
     * Exactly one of host and activity is non-null, depending on the constructor used, and every
     * callback branches on activity.
     */
    public final RoutePlanningActivity host;
    public final UniversityListActivity activity;

    static {
        initJoinPoints();
    }

    public TabSelectionListener(RoutePlanningActivity host) {
        this.host = host;
        this.activity = null;
    }

    public TabSelectionListener(UniversityListActivity activity) {
        this.host = null;
        this.activity = activity;
    }

    // ---- AspectJ join points and woven dispatch helpers ----

    private static void initJoinPoints() {
        Factory factory = new Factory("RoutePlanningActivity.java", TabSelectionListener.class);
        tabSelectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabSelected", "com.zalvarex.travel.activity.RoutePlanningActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 174);
        tabReselectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabReselected", "com.zalvarex.travel.activity.RoutePlanningActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 184);
        Factory f = new Factory("UniversityListActivity.java", TabSelectionListener.class);
        tabSelectedJoinPoint = f.makeSJP("method-execution",
                f.makeMethodSig("1", "onTabSelected", "com.zalvarex.travel.activity.UniversityListActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 131);
        tabReselectedJoinPoint = f.makeSJP("method-execution",
                f.makeMethodSig("1", "onTabReselected", "com.zalvarex.travel.activity.UniversityListActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 142);
    }

    /**
     * These advice helpers do nothing, except applyTabIcon, which sets the university tab icon.
     */
    public static final void adviseTabSelected(TabSelectionListener h, TabLayout.Tab tab, JoinPoint jp) {}
    public static final void adviseTabReselected(TabSelectionListener h, TabLayout.Tab tab, JoinPoint jp) {}

    public static final void noopTabAdvice(TabSelectionListener obj, TabLayout.Tab tab, JoinPoint textual) {
    }

    public static final void applyTabIcon(TabSelectionListener obj, TabLayout.Tab tab, JoinPoint textual) {
        tab.setIcon(R.mipmap.travel_icon_tab_university);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // University mode goes through privateOnTabReselected with its own closure class;
        // otherwise the RoutePlanning wrapper is used.
        if (activity != null) {
            privateOnTabReselected(this, tab, Factory.makeJP(tabReselectedJoinPoint, this, this, tab));
            return;
        }
        try {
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
        if (activity != null) {
            privateOnTabSelected(this, tab, Factory.makeJP(tabSelectedJoinPoint, this, this, tab));
            return;
        }
        try {
            // The tab is not handled here: the interceptor receives a closure over this listener,
            // the tab and the join point.
            JoinPoint part = Factory.makeJP(tabSelectedPart, this, this, tab);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] args = { this, tab, part };
            interceptor.aroundOnTabSelected(new RoutePlanningTabSelectWrapper(args).linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (activity != null) {
            // Only the university host clears the tab's icon; for the route host, unselection does
            // nothing.
            tab.setIcon(null);
        }
    }

    private static final void privateOnTabReselected(TabSelectionListener thiz, TabLayout.Tab tab, JoinPoint joinPoint) {
        try {
            final OnClickInterceptor aspectInstance = OnClickInterceptor.aspectOf();
            aspectInstance.aroundOnTabReselected(new UniversityListTabReselectClosure(new Object[]{thiz, tab, joinPoint}).linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final void privateOnTabSelected(TabSelectionListener thiz, TabLayout.Tab tab, JoinPoint joinPoint) {
        try {
            final OnClickInterceptor aspectInstance = OnClickInterceptor.aspectOf();
            aspectInstance.aroundOnTabSelected(new UniversityListTabSelectClosure(new Object[]{thiz, tab, joinPoint}).linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
