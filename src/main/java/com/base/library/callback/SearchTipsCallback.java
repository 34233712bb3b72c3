/*
 * Supplies the search-tips layout resource as a LoadSir callback page.
 */
package com.base.library.callback;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

public class SearchTipsCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_search_tips;
    }
}
