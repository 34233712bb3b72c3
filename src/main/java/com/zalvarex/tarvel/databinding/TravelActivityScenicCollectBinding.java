package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the scenic collect screen's views to callers: button, checkbox, container, list, text
 * and refresh layout. The subclass supplies them after mapping. This class declares no bound
 * variables.
 */
public abstract class TravelActivityScenicCollectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * This constructor will bind this to a non-null root used as the View for the given DataBindingComponent.
     * @param root The root of the view hierarchy that is used for finding views that need to be bound.
     * @param localFieldCount The number of fields necessary to bind in this class.
     */
    public TravelActivityScenicCollectBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button button, android.widget.CheckBox checkBox, android.widget.RelativeLayout relativeLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        // All six references are final and set only here. They are never re-read from the view
        // tree.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.refreshLayout = refreshLayout;
    }

}
