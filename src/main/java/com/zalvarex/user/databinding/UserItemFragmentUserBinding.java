/*
 * Declares the icon, badge and name views of a user item together with the FunctionBean they show.
 * A concrete subclass supplies the views in its constructor.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class UserItemFragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvBadge;
    @NonNull
    public final TextView tvName;
    /**
     * Nothing here writes this field; the subclass's setFunction stores the bean in it for
     * binding.
     */
    public FunctionBean mFunction;

    public UserItemFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvBadge, TextView tvName) {
        // The parent records the local field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvBadge = tvBadge;
        this.tvName = tvName;
    }
}
