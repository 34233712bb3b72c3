/*
 * Abstract binding for an audio style option that stores three views passed by a subclass: an
 * image ImageView, a select box ImageView and a style name TextView. It declares no bindable
 * variable fields, only view references.
 */
package com.zalvarex.tarvel.databinding;

public abstract class TravelItemDialogScenicAudioStyleBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView image;
  public final android.widget.ImageView selectBox;
  public final android.widget.TextView styleName;
  public TravelItemDialogScenicAudioStyleBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView image
      , android.widget.ImageView selectBox
      , android.widget.TextView styleName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.selectBox = selectBox;
    this.styleName = styleName;
  }
}
