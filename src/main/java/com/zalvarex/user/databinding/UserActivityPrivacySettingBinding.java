/*
 * Keeps final references to the third-party ads switch and the text rows of the privacy settings
 * layout. A subclass finds the views in the inflated tree and passes them in after ViewDataBinding
 * gets the component, root and field count.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Rows of the privacy settings page, all found by id.
 */
public abstract class UserActivityPrivacySettingBinding extends ViewDataBinding {
  public final SwitchCompat switchThirdAds;

  public final TextView tvCancelAccount;

  public final TextView tvPermissionManager;

  public final TextView tvPersonalInfoList;

  public final TextView tvPrivacyAgreement;

  public final TextView tvThirdAdsSwitch;

  public final TextView tvThirdSdkList;

  /**
   * Six of the seven parameters are TextViews, so only argument order tells them apart. A swap
   * compiles and wires the wrong row.
   */
  public UserActivityPrivacySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat switchThirdAds, TextView tvCancelAccount,
      TextView tvPermissionManager, TextView tvPersonalInfoList, TextView tvPrivacyAgreement,
      TextView tvThirdAdsSwitch, TextView tvThirdSdkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchThirdAds = switchThirdAds;
    this.tvCancelAccount = tvCancelAccount;
    this.tvPermissionManager = tvPermissionManager;
    this.tvPersonalInfoList = tvPersonalInfoList;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvThirdAdsSwitch = tvThirdAdsSwitch;
    this.tvThirdSdkList = tvThirdSdkList;
  }
}
