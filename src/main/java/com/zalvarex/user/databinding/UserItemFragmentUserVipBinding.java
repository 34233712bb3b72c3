/*
 * Declares the icon, badge and name views of a VIP user item together with the FunctionBean they
 * show. A concrete subclass passes the views into the constructor.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class UserItemFragmentUserVipBinding extends ViewDataBinding {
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

    public UserItemFragmentUserVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvBadge, TextView tvName) {
        // The parent records the local field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvBadge = tvBadge;
        this.tvName = tvName;
    }
}
