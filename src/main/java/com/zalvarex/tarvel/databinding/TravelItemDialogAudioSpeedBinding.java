/*
 * Abstract binding with no view fields, only two bindable values: a SpeedTextBean and a Boolean
 * selected flag, both null until a subclass sets them.
 */
package com.zalvarex.tarvel.databinding;

import com.zalvarex.travel.audio.tools.AudioSpeedUtil;

public abstract class TravelItemDialogAudioSpeedBinding extends androidx.databinding.ViewDataBinding {
  public AudioSpeedUtil.SpeedTextBean mSpeedText;
  public Boolean mSelected;
  public TravelItemDialogAudioSpeedBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
