/*
 * Double-click-guarded listener whose single-click handler is empty, so a tap triggers no action.
 */
package com.zalvarex.travel.item;

import android.view.View;

import com.base.library.viewListener.OnPreventDoubleClickListener;

class GptTipsNoOpClickListener extends OnPreventDoubleClickListener {
    @Override
    public void onSingleClick(View view) {
    }
}
