package listener;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener that only needs onTabSelected; unselect and reselect do nothing.
 */
public interface TabCallback extends TabLayout.OnTabSelectedListener {

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
