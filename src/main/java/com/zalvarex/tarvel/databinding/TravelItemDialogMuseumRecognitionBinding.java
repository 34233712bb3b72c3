/*
 * Abstract binding for a recognition result item that holds an ImageView and a name TextView
 * passed by a subclass. Its mRecognition field of type MuseumRecognitionBean is never assigned
 * here, so it starts as null.
 */
package com.zalvarex.tarvel.databinding;

import com.zalvarex.travel.bean.MuseumRecognitionBean;

public abstract class TravelItemDialogMuseumRecognitionBinding extends androidx.databinding.ViewDataBinding {
  public MuseumRecognitionBean mRecognition;
  public final android.widget.ImageView image;
  public final android.widget.TextView name;
  public TravelItemDialogMuseumRecognitionBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView image
      , android.widget.TextView name
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }
}
