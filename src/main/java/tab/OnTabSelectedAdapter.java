package tab;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose three callbacks default to doing nothing.
 */
public interface OnTabSelectedAdapter extends TabLayout.OnTabSelectedListener {

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
