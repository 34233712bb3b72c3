package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

/**
 * Binds one MessageBean to the row texts and the unread marker. setVariable accepts it only under
 * BR.message.
 */
public class UserItemActivityMessageListBindingImpl extends UserItemActivityMessageListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions, so they take the fixed slots 5 to 7,
        // after the tagged slots 1 to 4.
        sViewsWithIds.put(R.id.layoutTitle, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.tvDetails, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public UserItemActivityMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root is 0, the bound views are 1 to 4 and the id-only views are 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserItemActivityMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvName.setTag(null);
        this.viewUnread.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((com.zalvarex.user.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.zalvarex.user.bean.MessageBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0 marks a new message. The views change on the scheduled rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    /**
     * Changes inside the bean are not observed. Only a new setMessage call or invalidateAll
     * refreshes the row.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a concurrent setter's
            // bits carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.user.bean.MessageBean message = mMessage;
        java.lang.String messageName = null;
        int viewUnreadVISIBLEViewUnreadGONE = 0;
        java.lang.String messageSendTimeText = null;
        java.lang.String messageTitle = null;
        boolean messageRead = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null message leaves read false and every text null, so the unread marker is shown.
            if (message != null) {
                // read message.sendTimeText
                messageSendTimeText = message.getSendTimeText();
                // read message.name
                messageName = message.name;
                // read message.read
                messageRead = message.read;
                // read message.title
                messageTitle = message.title;
            }
        // When read is true, 0x8 is set and viewUnread is GONE. When it is false, 0x4 is set and
        // the marker is VISIBLE. These bits are only recorded.
        if((dirtyFlags & 0x3L) != 0) {
            if(messageRead) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read message.read ? View.GONE : View.VISIBLE
            viewUnreadVISIBLEViewUnreadGONE = ((messageRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageSendTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, messageName);
            this.viewUnread.setVisibility(viewUnreadVISIBLEViewUnreadGONE);
        }
    }
    // bit 0: variable changed, bit 1: full rebind; higher bits record branch results during executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
