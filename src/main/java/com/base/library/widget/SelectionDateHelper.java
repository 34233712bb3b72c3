/*
 * Static selection and deselection entry points that each take a selection listener, a list of
 * dates and a view name.
 */
package com.base.library.widget;

import java.util.List;

public abstract class SelectionDateHelper {

    public static void dispatchSelection(SelectionDateView.OnSelectionListener listener, List selectedDates, String currentView) {
    }

    public static void dispatchDeselection(SelectionDateView.OnSelectionListener listener, List deselectedDates, String currentView) {
    }
}
