/*
 * Keeps final references to the four permission switches and their four click views. A subclass
 * finds these views in the inflated tree and passes them in once ViewDataBinding has the
 * component, root and field count.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Switches and click areas of the permission manager, all found by id. The switches only show state; the click areas handle taps.
 */
public abstract class UserActivityPermissionManagerBinding extends ViewDataBinding {
  public final SwitchCompat swBle;

  public final SwitchCompat swCamera;

  public final SwitchCompat swLocation;

  public final SwitchCompat swStorage;

  public final View viewClickBle;

  public final View viewClickCamera;

  public final View viewClickLocation;

  public final View viewClickStorage;

  /**
   * Both groups follow the order Ble, Camera, Location, Storage, and each click view must sit in
   * the position that matches its switch.
   */
  public UserActivityPermissionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat swBle, SwitchCompat swCamera, SwitchCompat swLocation,
      SwitchCompat swStorage, View viewClickBle, View viewClickCamera, View viewClickLocation,
      View viewClickStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swBle = swBle;
    this.swCamera = swCamera;
    this.swLocation = swLocation;
    this.swStorage = swStorage;
    this.viewClickBle = viewClickBle;
    this.viewClickCamera = viewClickCamera;
    this.viewClickLocation = viewClickLocation;
    this.viewClickStorage = viewClickStorage;
  }
}
