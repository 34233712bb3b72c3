/*
 * Gives the advert layout's AdvertViewPage to callers as a final non-null field. The concrete
 * subclass's constructor fills it once, so code reaches the pager without a view lookup.
 */
package com.zalvarex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of component_advert: the advert carousel of AdvertComponent.
 */
public abstract class ComponentAdvertBinding extends ViewDataBinding {
    @NonNull
    public final com.zalvarex.common.widget.AdvertViewPage advertPage;

    public ComponentAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.zalvarex.common.widget.AdvertViewPage advertPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertPage = advertPage;
    }
}
