/*
 * Holds the single Switch view of the audio-settings test screen; the constructor stores it and
 * passes the binding component, root and local field count to ViewDataBinding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class TravelActivityTestAudioSettingBinding extends ViewDataBinding {
  public final Switch swKalman;

  public TravelActivityTestAudioSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch swKalman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swKalman = swKalman;
  }
}
