/*
 * Holds the views of a dialog layout as final public fields and offers static factories that
 * inflate that layout into a binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout resource travel_dialog_open_bg_permissions. The
 * three-argument form supplies the default component from DataBindingUtil. The constructor hands
 * root and field count to ViewDataBinding before storing each view.
 */
package com.zalvarex.tarvel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

public abstract class TravelDialogOpenBgPermissionsBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final CheckBox checkBox;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView messageText;

  public final View dividerView;

  public final FrameLayout containerLayout;

  public TravelDialogOpenBgPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, CheckBox checkBox,
      ImageView firstImage, ImageView secondImage, TextView messageText, View dividerView,
      FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkBox = checkBox;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.messageText = messageText;
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
  }

  public static TravelDialogOpenBgPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set through DataBindingUtil.setDefaultComponent, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  public static TravelDialogOpenBgPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater, adding the inflated view to root when true; the
    // component is typed Object and passed on unchanged.
    return ViewDataBinding.<TravelDialogOpenBgPermissionsBinding>inflateInternal(inflater, R.layout.travel_dialog_open_bg_permissions, root, attachToRoot, component);
  }
}
