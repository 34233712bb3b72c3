/*
 * Binds the coupon dialog's amount, name and end-date texts and its close and confirm clicks to
 * one DistributeCouponDialogComponent variable. setComponent stores the component, sets bit 0x1
 * and schedules a rebind. executeBindings then reads component.couponInfo and, whenever any bit is
 * set, writes all three texts and both listeners together. The two click listeners are small
 * reusable objects that hold the current component and forward clicks to it.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.user.R;
import com.zalvarex.user.bean.ConponInfo;
import com.zalvarex.user.component.DistributeCouponDialogComponent;

import com.zalvarex.module.unimp.BR;

public class UserDialogConponDistributionBindingImpl extends UserDialogConponDistributionBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvAmount, 2);
    sViewsWithIds.put(R.id.tvConponName, 3);
    sViewsWithIds.put(R.id.tvConponTerm, 4);
    sViewsWithIds.put(R.id.btnConfirm, 5);
  }

  public final LinearLayout rootLayout;

  /**
   * Holds the component for the close click; the handler is set again on every rebind.
   */
  public OnClickListenerImpl componentOnCloseClick;

  /**
   * Created lazily on the first pass that has a non-null component, and reused after that for the
   * confirm button.
   */
  public OnClickListenerImpl1 componentOnGoVipClick;

  /**
   * Bit 0x1 means the component changed and 0x2 means rebind everything.
   */
  public long dirtyFlags = -1L;

  public UserDialogConponDistributionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 6 counts the root and the five ids. Each slot number must match its cast in the constructor
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public UserDialogConponDistributionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameter order is btnConfirm, ivClose, tvAmount, tvConponName, tvConponTerm,
    // so slot 5 comes first.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.component is accepted. Any other id returns false and leaves the binding unchanged.
    if (BR.component == variableId) {
      setComponent((DistributeCouponDialogComponent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComponent(DistributeCouponDialogComponent Component) {
    this.mComponent = Component;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.component);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DistributeCouponDialogComponent component = mComponent;
    String yuanFee = null;
    String conponName = null;
    String validEndDay = null;
    View.OnClickListener closeListener = null;
    View.OnClickListener goVipListener = null;

    // Any set bit redoes all five bindings, since every one depends on the same component. With a
    // null component every value stays null, so the texts are cleared and both click listeners are
    // removed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (component != null) {
        // The listener object is created once and reused. setValue points it at the current
        // component and returns it, so no new object is made on each rebind.
        closeListener = (componentOnCloseClick == null ? componentOnCloseClick = new OnClickListenerImpl() : componentOnCloseClick).setValue(component);
        goVipListener = (componentOnGoVipClick == null ? componentOnGoVipClick = new OnClickListenerImpl1() : componentOnGoVipClick).setValue(component);
        ConponInfo couponInfo = component.couponInfo;
        // read component.couponInfo.yuanFee, conponName, validEndDay
        if (couponInfo != null) {
          yuanFee = couponInfo.getYuanFee();
          conponName = couponInfo.getConponName();
          // validEndDay is read as a field, while the other two values go through getters. A null
          // couponInfo leaves all three values null.
          validEndDay = couponInfo.validEndDay;
        }
      }
      TextViewBindingAdapter.setText(this.tvAmount, yuanFee);
      TextViewBindingAdapter.setText(this.tvConponName, conponName);
      // The fixed label is prepended only when validEndDay is non-null. When it is null, the text
      // is cleared instead of showing the label alone.
      TextViewBindingAdapter.setText(this.tvConponTerm, validEndDay == null ? null : "有效期至" + validEndDay);
      this.ivClose.setOnClickListener(closeListener);
      this.btnConfirm.setOnClickListener(goVipListener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private DistributeCouponDialogComponent value;

    public OnClickListenerImpl setValue(DistributeCouponDialogComponent value) {
      this.value = value;
      // Returning null for a null component makes the view's listener null, so clicks are never
      // forwarded to a missing component.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards the clicked view to the component stored by the last setValue.
      this.value.onCloseClick(arg0);
    }
  }

  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private DistributeCouponDialogComponent value;

    public OnClickListenerImpl1 setValue(DistributeCouponDialogComponent value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards the confirm button's click to onGoVipClick on the stored component.
      this.value.onGoVipClick(arg0);
    }
  }
}
