/*
 * Declares the tip image, the dot text and the name text of a settings item along with the
 * FunctionBean it shows. A concrete subclass passes the views into the constructor.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class UserItemFragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTips;
    @NonNull
    public final TextView tvDot;
    @NonNull
    public final TextView tvName;
    /**
     * Nothing here writes this field; the subclass's setFunction stores the bean in it for
     * binding.
     */
    public FunctionBean mFunction;

    public UserItemFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTips, TextView tvDot, TextView tvName) {
        // The parent records the local field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTips = ivTips;
        this.tvDot = tvDot;
        this.tvName = tvName;
    }
}
