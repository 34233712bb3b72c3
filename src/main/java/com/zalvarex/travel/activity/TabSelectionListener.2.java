package com.zalvarex.travel.activity;

import com.base.library.util.tacking.OnClickInterceptor;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.tarvel.R;

import app.init.Describable;

import weaving.JoinPointFactory;

/**
 * Tab select and reselect callbacks are routed through OnClickInterceptor's around advice;
 * unselect bypasses it.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final UniversityListActivity activity;

    static {
        // The join-point descriptions must exist before any callback builds a join point from
        // them.
        initJoinPoints();
    }

    public TabSelectionListener(UniversityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The interceptor decides whether and when the wrapped reselect body runs.
        privateOnTabReselected(this, tab, JoinPointFactory.makeJoinPoint(tabReselectedJoinPoint, this, this, tab));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        privateOnTabSelected(this, tab, JoinPointFactory.makeJoinPoint(tabSelectedJoinPoint, this, this, tab));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Runs directly, without the interceptor.
        tab.setIcon(null);
    }

    // region method bodies
    public static final void noopTabAdvice(TabSelectionListener obj, TabLayout.Tab tab, Describable textual) {
    }

    /**
     * Every tab gets the same icon, whatever its position.
     */
    public static final void applyTabIcon(TabSelectionListener obj, TabLayout.Tab tab, Describable textual) {
        tab.setIcon(R.mipmap.travel_icon_tab_university);
    }
    // endregion

    // region join_points
    public static Describable.Textual tabSelectedJoinPoint;
    public static Describable.Textual tabReselectedJoinPoint;

    /**
     * Runs once per class load; both join points describe methods on the tab type with a void
     * return.
     */
    private static void initJoinPoints() {
        JoinPointFactory f = new JoinPointFactory("UniversityListActivity.java", TabSelectionListener.class);
        tabSelectedJoinPoint = f.makeStaticPart("method-execution",
                f.makeMethodSignature("1", "onTabSelected", "com.zalvarex.travel.activity.UniversityListActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 131);
        tabReselectedJoinPoint = f.makeStaticPart("method-execution",
                f.makeMethodSignature("1", "onTabReselected", "com.zalvarex.travel.activity.UniversityListActivity$3", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 142);
    }
    // endregion

    // region closure

    private static final void privateOnTabReselected(TabSelectionListener thiz, TabLayout.Tab tab, Describable joinPoint) {
        // Any Throwable from the advice, checked or not, reaches the caller unchanged.
        try {
            final OnClickInterceptor aspectInstance = OnClickInterceptor.aspectOf();
            final UniversityListTabUnselectClosure universityListTabUnselectClosure
                    = new UniversityListTabUnselectClosure(new Object[]{thiz, tab, joinPoint});
            aspectInstance.aroundOnTabReselected(universityListTabUnselectClosure.linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw only lets the compiler treat this branch as
            // ending.
            throw sneakyThrow(throwable);
        }
    }

    private static final void privateOnTabSelected(TabSelectionListener thiz, TabLayout.Tab tab, Describable joinPoint) {
        try {
            final OnClickInterceptor aspectInstance = OnClickInterceptor.aspectOf();
            final UniversityListTabSelectClosure universityListTabSelectClosure
                    = new UniversityListTabSelectClosure(new Object[]{thiz, tab, joinPoint});
            aspectInstance.aroundOnTabSelected(universityListTabSelectClosure.linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the advice threw, unchanged and without wrapping
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes through without being declared.
        throw (T) thrown;
    }
    // endregion
}
