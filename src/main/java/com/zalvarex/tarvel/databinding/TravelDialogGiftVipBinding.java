/*
 * Holds the button, close image and RelativeLayout container of a dialog layout as final public
 * fields. The concrete subclass finds them and calls this constructor, which forwards root and
 * field count to ViewDataBinding before storing them.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogGiftVipBinding extends ViewDataBinding {

    public final Button giftButton;
    public final ImageView closeButton;
    public final RelativeLayout dialogLayout;

    public TravelDialogGiftVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button giftButton, ImageView closeButton, RelativeLayout dialogLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftButton = giftButton;
        this.closeButton = closeButton;
        this.dialogLayout = dialogLayout;
    }
}
