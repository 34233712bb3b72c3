/*
 * Static entry points for selection and deselection, each taking a V2 selection listener, a date
 * list and a view name.
 */
package com.base.library.widget;

import java.util.List;

/**
 * 调用工具类
 */
public abstract class SelectionDateV2Helper {
    public static void dispatchSelection(SelectionDateViewV2.OnSelectionListener listener, List selectedDates, String currentView) {
    }

    public static void dispatchDeselection(SelectionDateViewV2.OnSelectionListener listener, List deselectedDates, String currentView) {
    }

}
