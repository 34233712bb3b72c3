/*
 * Keeps a set of chosen row positions on top of DefaultAdapter, bounded by minCount and maxCount.
 * toggleItem is the single place the selection changes. toggleList and toggleArray pass it
 * positions one by one and keep those it accepted. A maxCount of 1 turns toggling into single
 * choice that replaces the current pick. After each accepted toggle, the listener gets the
 * position and its AdapterItem from items.
 */
package com.base.library.adapter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * check类型的adapter
 */
public class CheckDefaultAdapter extends DefaultAdapter {
    public CheckChangeListener changeListener;

    /**
     * Holds Integer positions, not AdapterItems; getSelectedItems hands out this same list.
     */
    public List selectedItems = new ArrayList();

    public Integer maxCount = 1;

    public Integer minCount = 0;

    public CheckDefaultAdapter(Activity context) {
        super(context);
    }

    /**
     * 选中 如果存在移除 否则添加
     */
    public int toggleItem(Integer position) {
        // Returns -1 only when adding would go past maxCount. A removal blocked by minCount still
        // returns the position and notifies: with minCount 1 and selection [2], toggling 2 finds
        // size 1 not above 1, so [2] stays.
        if (selectedItems.contains(position)) {
            if(selectedItems.size() > minCount){
                // Boxed so remove(Object) drops the value rather than the element at index
                // position.
                selectedItems.remove(new Integer(position));
            }
        } else {
            // With maxCount 1 the size test is bypassed, so selection [1] toggled with 4 is
            // cleared and becomes [4]. With maxCount 2 and [1,3], toggling 5 fails and returns -1.
            if (selectedItems.size() < maxCount || maxCount == 1) {
                if (maxCount == 1) {
                    selectedItems.clear();
                    selectedItems.add(position);
                } else {
                    selectedItems.add(position);
                }

            } else {
                return -1;
            }

        }
        if (changeListener != null) {
            // position is used as an index into items, so it must be a valid row.
            changeListener.onItemChecked(position, (AdapterItem) items.get(position));
        }
        return position;
    }

    /**
     * 选中 如果存在移除 否则添加
     */
    public List toggleList(List<Integer> positions) {
        List checkedList = new ArrayList();
        for (Integer position : positions) {
            int finalPosition = toggleItem(position);
            if (finalPosition >= 0) {
                checkedList.add(finalPosition);
            }

        }

        return checkedList;
    }

    /**
     * 选中 如果存在移除 否则添加
     */
    public List toggleArray(Integer... positions) {
        List checkedList = new ArrayList();
        for (Integer position : positions) {
            int finalPosition = toggleItem(position);
            if (finalPosition >= 0) {
                checkedList.add(finalPosition);
            }

        }

        return checkedList;
    }

    public void clearSelection() {
        selectedItems.clear();
    }

    public List getSelectedItems() {
        return selectedItems;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(Integer minCount) {
        this.minCount = minCount;
    }

    public void setCheckChangeListener(CheckChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface CheckChangeListener {
        public void onItemChecked(int position, AdapterItem item);
    }
}
