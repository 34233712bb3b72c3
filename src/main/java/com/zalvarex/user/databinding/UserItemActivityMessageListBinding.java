/*
 * Declares the seven views of a message list row and the MessageBean it shows. A concrete subclass
 * passes the inflated views into the constructor and implements setMessage.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.bean.MessageBean;

public abstract class UserItemActivityMessageListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View viewUnread;
    /**
     * Nothing here writes this field; it is left for the subclass's setMessage and its binding
     * pass.
     */
    public MessageBean mMessage;

    public UserItemActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead, RelativeLayout layoutTitle, TextView tvDetails, TextView tvTime
        , TextView tvTitle, TextView tvName, View viewUnread) {
        // _localFieldCount tells the parent how many observable fields it must track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.layoutTitle = layoutTitle;
        this.tvDetails = tvDetails;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvName = tvName;
        this.viewUnread = viewUnread;
    }
    public abstract void setMessage(@Nullable MessageBean Message);
}
