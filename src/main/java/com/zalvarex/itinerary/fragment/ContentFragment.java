package com.zalvarex.itinerary.fragment;

/**
 * The page shown in the plan result screen's content frame (plan, album or diary). The screen asks
 * it which page it is, switches plan editing on and off, shares it and selects a stop on it.
 */
public interface ContentFragment {

    /**
     * 0 for the plan, 1 for the album, 2 for the diary.
     */
    int getState();

    void setEditMode(boolean editMode);

    void share();

    /**
     * Selects the stop at index; source is the object that asked for it, or null.
     */
    void selectItem(Object source, int index);
}
