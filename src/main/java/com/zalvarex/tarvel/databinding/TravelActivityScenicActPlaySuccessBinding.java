package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the buttons and panels of the scenic activity play success screen. The subclass fills
 * every reference once after mapping the layout. No variables are bound.
 */
public abstract class TravelActivityScenicActPlaySuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnAddress;
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.Button btnCode;
    @NonNull
    public final android.widget.LinearLayout layoutExchange;
    @NonNull
    public final android.widget.LinearLayout layoutOffline;
    @NonNull
    public final android.widget.LinearLayout layoutOnline;

    /**
     * This constructor will bind this to a non-null root used as the View for the given DataBindingComponent.
     * @param root The root of the view hierarchy that is used for finding views that need to be bound.
     * @param localFieldCount The number of fields necessary to bind in this class.
     */
    public TravelActivityScenicActPlaySuccessBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button btnAddress, android.widget.Button btnClose, android.widget.Button btnCode, android.widget.LinearLayout layoutExchange, android.widget.LinearLayout layoutOffline, android.widget.LinearLayout layoutOnline) {
        // The superclass receives the root and field count. The six view references are then
        // stored as final fields and never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.btnAddress = btnAddress;
        this.btnClose = btnClose;
        this.btnCode = btnCode;
        this.layoutExchange = layoutExchange;
        this.layoutOffline = layoutOffline;
        this.layoutOnline = layoutOnline;
    }

}
