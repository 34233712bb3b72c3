/*
 * Holds typed, non-null references to nine views of an input dialog layout: four TextViews (btn1,
 * btn2, tvMessage, tvTitle), an EditText, an ImageView (ivClean), a TintImageView (ivClose), a
 * LinearLayout (llBtn) and a View named viewDiving. A subclass constructor passes them in with the
 * binding component, root view and observed-field count, and each is stored once in a final field.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogInputLayoutBottomBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btn1;
    @NonNull
    public final android.widget.TextView btn2;
    @NonNull
    public final android.widget.EditText etEditText;
    @NonNull
    public final android.widget.ImageView ivClean;
    @NonNull
    public final com.base.library.widget.TintImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout llBtn;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewDiving;

    /**
     * btn1, btn2, tvMessage and tvTitle are all TextViews, so passing them out of order still
     * compiles but stores each view in the wrong field.
     */
    public DialogInputLayoutBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btn1, android.widget.TextView btn2, android.widget.EditText etEditText,
            android.widget.ImageView ivClean, com.base.library.widget.TintImageView ivClose, android.widget.LinearLayout llBtn,
            android.widget.TextView tvMessage, android.widget.TextView tvTitle, android.view.View viewDiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.etEditText = etEditText;
        this.ivClean = ivClean;
        this.ivClose = ivClose;
        this.llBtn = llBtn;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewDiving = viewDiving;
    }
}
