package component;

import com.base.library.dialog.DialogQueue;

/**
 * A component that builds a dialog and hands it to a DialogQueue, which shows queued dialogs
 * one at a time. show() starts the component's work (initData), which queues the dialog when
 * its data says it should appear.
 */
public interface DialogAware {

    void setDialog(DialogQueue dialog);

    /** Loads what the dialog needs; implementations queue the dialog when it should show. */
    default void initData() {
    }

    /** Loads what the dialog needs (name used by advert dialog components). */
    default void loadData() {
    }

    default void show() {
        initData();
    }
}
