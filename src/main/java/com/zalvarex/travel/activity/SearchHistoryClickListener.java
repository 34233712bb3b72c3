/*
 * Handles a tap on a search-history chip: it reads the keyword stored as the view's tag (it must
 * be a String), hides the keyboard and writes the keyword into the activity's search box.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import com.base.library.util.KeyboardUtils;

class SearchHistoryClickListener implements View.OnClickListener {
    private final SelectCityActivity activity;

    SearchHistoryClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword = (String) v.getTag();
        KeyboardUtils.hideKeyboard(activity.binding.titleV2Binding.etSearch);
        activity.binding.titleV2Binding.etSearch.setText(keyword);
    }
}
