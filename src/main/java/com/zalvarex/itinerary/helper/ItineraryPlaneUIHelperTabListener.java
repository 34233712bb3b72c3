/*
 * Handles tab selection for the helper by passing each onTabSelected call, as a closure with a
 * static join point, to OnClickInterceptor.aroundOnTabSelected. handleTabSelected runs the
 * interface default and then stores the tab position in the view model's selectedTab. The helper
 * observes selectedTab, so this is the path by which tab taps reach fragment switching and the
 * edit button. The reselected and unselected callbacks only use the interface defaults.
 */
package com.zalvarex.itinerary.helper;

import com.base.library.util.tacking.OnClickInterceptor;
import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


import tab.OnTabSelectedAdapter;

public class ItineraryPlaneUIHelperTabListener implements OnTabSelectedAdapter {
    /**
     * Built once by the static initializer, before any instance can receive a selection.
     */
    public static JoinPoint.StaticPart tabSelectedJoinPoint;
    public final ItineraryPlaneUIHelper helper;

    static {
        initJoinPoints();
    }

    public ItineraryPlaneUIHelperTabListener(ItineraryPlaneUIHelper helper) {
        this.helper = helper;
    }

    private static void initJoinPoints() {
        Factory e = new Factory("ItineraryPlaneUIHelper.java", ItineraryPlaneUIHelperTabListener.class);
        tabSelectedJoinPoint = e.makeSJP("method-execution", e.makeMethodSig("1", "onTabSelected", "com.zalvarex.itinerary.helper.ItineraryPlaneUIHelper$1", "com.google.android.material.tabs.TabLayout$Tab", "tab", "", "void"), 100);
    }

    // Body of onTabSelected, run by the interceptor's closure
    public static final void handleTabSelected(ItineraryPlaneUIHelperTabListener listener, TabLayout.Tab tab, JoinPoint point) {
        listener.defaultOnTabSelected(tab);
        int index = tab.getPosition();
        // Writing the tab position to selectedTab triggers onTabIndexChanged, which switches the
        // fragment and updates the edit button.
        ItineraryPlaneUIHelper.getViewModel(listener.helper).selectedTab.setValue(index);
    }

    // Lets the static body reach the interface's default onTabSelected
    private void defaultOnTabSelected(TabLayout.Tab tab) {
        OnTabSelectedAdapter.super.onTabSelected(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        OnTabSelectedAdapter.super.onTabReselected(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The join point records this listener as both this and target, with the tab as its
            // argument.
            JoinPoint point = Factory.makeJP(tabSelectedJoinPoint, this, this, tab);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            interceptor.aroundOnTabSelected(new TabSelectedClosure(new Object[]{this, tab, point}).linkClosureAndJoinPoint(69648), tab);
        } catch (Throwable throwable) {
            // Rethrows the interceptor's Throwable as an unchecked exception, since onTabSelected
            // cannot declare it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        OnTabSelectedAdapter.super.onTabUnselected(tab);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
