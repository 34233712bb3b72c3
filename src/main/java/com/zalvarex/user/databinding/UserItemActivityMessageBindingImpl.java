/*
 * Fills one message row from a MessageTypeBean: the icon is loaded from icoUrl, the title goes to
 * tvTitle, the name goes to tvContent and the unread count text goes to tvTime. tvTime is hidden
 * when noReadNum is zero or less. setVariable or setMessageType store the bean, set bit 0 of
 * mDirtyFlags and ask for a rebind, and executeBindings later reads the bean and writes every
 * view. These methods change mDirtyFlags only under the object's lock. The constructor's call to
 * invalidateAll makes the first pass write all views even before any bean is set.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

/**
 * Binds one MessageTypeBean to a row: icon, title, unread count text and name. setVariable accepts
 * it only under BR.messageType.
 */
public class UserItemActivityMessageBindingImpl extends UserItemActivityMessageBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the id of a view that has no binding expression to its slot in the bindings array,
        // so mapBindings finds it by id; llMessage lands in slot 5 and reaches the parent as its
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMessage, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public UserItemActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root (0), ivIcon (1), tvContent (2), tvTitle (3), tvTime (4) and
        // llMessage (5); the second constructor's casts depend on this numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserItemActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views that carry a binding expression have their tags cleared; llMessage, found
        // by id, is left as it is.
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view, with a null
        // bean if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped; bit 1 alone still makes
                // executeBindings read the current bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x2 left by the constructor until the first
        // executeBindings clears it.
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
        // Any other id leaves the bean unchanged and returns false, telling the caller this layout
        // has no such variable.
        if (BR.messageType == variableId) {
            setMessageType((com.zalvarex.user.bean.MessageTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageType(@Nullable com.zalvarex.user.bean.MessageTypeBean MessageType) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads this bean.
        this.mMessageType = MessageType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no field
        // change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTypeIcoUrl = null;
        boolean messageTypeNoReadNumMore0 = false;
        int messageTypeNoReadNum = 0;
        java.lang.String messageTypeNoReadNumText = null;
        com.zalvarex.user.bean.MessageTypeBean messageType = mMessageType;
        java.lang.String messageTypeName = null;
        int tvTitleVISIBLETvTitleGONE = 0;
        java.lang.String messageTypeTitle = null;
        int tvTimeVISIBLETvTimeGONE = 0;
        boolean messageTypeTitleEmptyTvTitleVISIBLETvTitleGONE = false;

        // 0x3 matches either the bean-changed bit or the full-rebind bit; with neither, every view
        // keeps its current value.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every value stays at its default: null texts and URL and a count of
            // 0, so tvTime is hidden.
            if (messageType != null) {
                // read messageType.icoUrl
                messageTypeIcoUrl = messageType.icoUrl;
                // read messageType.noReadNum
                messageTypeNoReadNum = messageType.noReadNum;
                // read messageType.noReadNumText
                messageTypeNoReadNumText = messageType.getNoReadNumText();
                // read messageType.name
                messageTypeName = messageType.name;
                // read messageType.title
                messageTypeTitle = messageType.title;
            }


            // read messageType.noReadNum <= 0
            messageTypeNoReadNumMore0 = (messageTypeNoReadNum <= 0);
            // read StringUtils.isEmpty(messageType.title)
            messageTypeTitleEmptyTvTitleVISIBLETvTitleGONE = com.base.library.util.StringUtils.isEmpty(messageTypeTitle);
        // These higher bits go only into the local copy, so they never reach mDirtyFlags or
        // hasPendingBindings.
        if((dirtyFlags & 0x3L) != 0) {
            if(messageTypeNoReadNumMore0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // tvTitle is hidden when StringUtils.isEmpty reports the title as empty, and shown
            // otherwise.
            if(messageTypeTitleEmptyTvTitleVISIBLETvTitleGONE) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // read messageType.noReadNum <= 0 ? View.GONE : View.VISIBLE
            tvTimeVISIBLETvTimeGONE = ((messageTypeNoReadNumMore0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read StringUtils.isEmpty(messageType.title) ? View.GONE : View.VISIBLE
            tvTitleVISIBLETvTitleGONE = ((messageTypeTitleEmptyTvTitleVISIBLETvTitleGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All six writes run together whenever either low bit was set, so a new bean refreshes
            // the icon, both visibilities and all three texts in one pass.
            com.base.library.util.ImageViewAttrAdapter.loadImageHead(this.ivIcon, messageTypeIcoUrl, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageTypeTitle);
            this.tvTitle.setVisibility(tvTitleVISIBLETvTitleGONE);
            // noReadNum 3 makes tvTime VISIBLE, while 0 or -1 makes it GONE; its text is still set
            // from getNoReadNumText() on the next line either way.
            this.tvTime.setVisibility(tvTimeVISIBLETvTimeGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageTypeNoReadNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageTypeName);
        }
    }
    // bit 0: variable changed, bit 1: full rebind; higher bits record branch results during executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
