package contract;

import android.view.View;

/**
 * A component that supplies a view to be added to a screen, and loads or refreshes its data.
 */
public interface ViewComponentProvider {

    View getView();

    default void loadData() {
    }

    default void refreshData() {
    }
}
