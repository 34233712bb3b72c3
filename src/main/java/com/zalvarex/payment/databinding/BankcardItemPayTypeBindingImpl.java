/*
 * Binds one PayService to a payment-method row: the icon, the method name, and two tip texts whose
 * visibility, background and color depend on the pay brand and the service rate. setPayService and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, reads the service once, derives the brand-dependent styling and then applies
 * everything in one pass. Within a pass, extra bits are ORed into the local dirtyFlags copy to
 * record which branch each check took, and the service-rate read depends on them.
 */
package com.zalvarex.payment.databinding;

import com.zalvarex.module.unimp.BR;
import imageloader.ImageBindingAdapter;

import android.view.View;

import com.zalvarex.payment.R;

public class BankcardItemPayTypeBindingImpl extends BankcardItemPayTypeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_sel is not bound in this class, so it is found by id into slot 5 and passed on as
        // selectIcon.
        sViewsWithIds.put(R.id.iv_sel, 5);
    }
    public final android.widget.LinearLayout mboundView0;

    public BankcardItemPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BankcardItemPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is botTipsText and slot 3 is topTipsText, the reverse of the parameter order.
        // Slot 0 is the root row, kept only in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.payIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payMethodText.setTag(null);
        this.botTipsText.setTag(null);
        this.topTipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit, which on its own reruns every
                // binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (BR.payService == variableId) {
            setPayService((com.zalvarex.payment.bean.PayService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayService(com.zalvarex.payment.bean.PayService PayService) {
        this.mPayService = PayService;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payService);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during the pass sets fresh bits
            // and triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String payServiceShowBotTips = null;
        java.lang.String payServiceShowTopTips = null;
        boolean payServicePayBrandEquals2 = false;
        boolean payServicePayBrandNotEquals2 = false;
        java.lang.String payServiceIcon = null;
        com.zalvarex.payment.bean.PayService payService = mPayService;
        boolean payServiceIconIsNull = false;
        java.lang.String payServiceShowPayMethod = null;
        boolean payServiceServiceRatePositive = false;
        boolean topTipsVisible = false;
        boolean botTipsVisible = false;
        android.graphics.drawable.Drawable botTipsBackground = null;
        int botTipsTextColor = 0;
        int topTipsVisibility = 0;
        int botTipsVisibility = 0;
        int payServicePayBrand = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null service leaves the brand at 0, so the row takes the non-2 styling: red
                // border and red text. Both tips are hidden because the rate then counts as 0.0.
                if (payService != null) {
                    // read payService.showBotTips()
                    payServiceShowBotTips = payService.showBotTips();
                    // read payService.icon
                    payServiceIcon = payService.getIcon();
                    // read payService.payBrand
                    payServicePayBrand = payService.getPayBrand();
                    // read payService.showTopTips()
                    payServiceShowTopTips = payService.showTopTips();
                    // read payService.showPayMethod()
                    payServiceShowPayMethod = payService.showPayMethod();
                }


                payServiceIconIsNull = payServiceIcon == null;
                // Both flags are kept because each tip's visibility reads one of them; exactly one
                // of the two is true for any brand.
                payServicePayBrandEquals2 = payServicePayBrand == 2;
                payServicePayBrandNotEquals2 = payServicePayBrand != 2;
            if ((dirtyFlags & 0x3L) != 0) {
                if (payServiceIconIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (payServicePayBrandEquals2) {
                            // 0x8a0 contains 0x800 and 0x450 does not. Together with 0x2000 below,
                            // this lets the rate check run for brand 2 as well as for every other
                            // brand.
                            dirtyFlags |= 0x8a0L;
                    }
                    else {
                            dirtyFlags |= 0x450L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (payServicePayBrandNotEquals2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // pay brand 2 gets a white background and hint color, other brands a red border and red text
                botTipsBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.botTipsText.getContext(),
                        payServicePayBrandEquals2 ? com.base.library.R.drawable.shape_rect_white_r5 : R.drawable.bankcard_border_rect_red);
                botTipsTextColor = payServicePayBrandEquals2 ? getColorFromResource(this.botTipsText, com.base.library.R.color.text_color_hint)
                        : getColorFromResource(this.botTipsText, com.base.library.R.color.red);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (payServiceIconIsNull) {
                payServiceIcon = "";
            }
        }
        // In any pass that rebinds, one of 0x800 or 0x2000 has just been set, so the rate is read.
        // A null service counts as 0.0 and is never positive. Example: a rate of 0.5 gives true,
        // while a rate of 0 or below gives false.
        payServiceServiceRatePositive = (dirtyFlags & 0x2800L) != 0
                && (payService != null ? payService.getServiceRate() : 0.0) > 0.0;
        if ((dirtyFlags & 0x3L) != 0) {
            // a positive service rate is shown on top for pay brand 2 and below for the others
            topTipsVisible = payServicePayBrandEquals2 ? payServiceServiceRatePositive : false;
            botTipsVisible = payServicePayBrandNotEquals2 ? payServiceServiceRatePositive : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (topTipsVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (botTipsVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Example: brand 2 with rate 0.5 shows topTipsText and hides botTipsText. Brand 1 with
            // rate 0.5 does the reverse, and any brand with rate 0 hides both.
            topTipsVisibility = topTipsVisible ? View.VISIBLE : View.GONE;
            botTipsVisibility = botTipsVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon gets "" in place of null. The method name and both tip texts go to setText
            // as returned. Background and color are applied even when botTipsText ends up GONE.
            ImageBindingAdapter.loadImage(this.payIcon, payServiceIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMethodText, payServiceShowPayMethod);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.botTipsText, botTipsBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.botTipsText, payServiceShowBotTips);
            this.botTipsText.setTextColor(botTipsTextColor);
            this.botTipsText.setVisibility(botTipsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTipsText, payServiceShowTopTips);
            this.topTipsText.setVisibility(topTipsVisibility);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
