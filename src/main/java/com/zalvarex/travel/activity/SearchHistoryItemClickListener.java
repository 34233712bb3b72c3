/*
 * Handles a tap on a history chip: it reads the keyword from the view's tag, hides the keyboard
 * and writes the keyword into the search box, and the activity's text watcher then starts the
 * search.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import com.base.library.util.KeyboardUtils;

class SearchHistoryItemClickListener implements View.OnClickListener {

    private final SearchV2Activity activity;

    public SearchHistoryItemClickListener(SearchV2Activity activity) {
        this.activity = activity;
    }

    /**
     * 点击时 触发
     */
    @Override
    public void onClick(View v) {
        String keyword = (String) v.getTag();
        KeyboardUtils.hideSoftKeyboard(activity.binding.titleV2Binding.etSearch);
        activity.binding.titleV2Binding.etSearch.setText(keyword);
    }
}
