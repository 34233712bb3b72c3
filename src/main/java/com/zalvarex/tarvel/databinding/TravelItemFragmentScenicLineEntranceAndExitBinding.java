/*
 * Holds one final TextView reference for an entrance and exit row; the constructor passes the root
 * and the local field count to ViewDataBinding and stores the view that the subclass supplies.
 */
package com.zalvarex.tarvel.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelItemFragmentScenicLineEntranceAndExitBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvEntranceAndExit;

    public TravelItemFragmentScenicLineEntranceAndExitBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tvEntranceAndExit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEntranceAndExit = tvEntranceAndExit;
    }
}
