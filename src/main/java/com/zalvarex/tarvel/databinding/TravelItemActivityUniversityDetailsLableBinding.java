/*
 * Abstract binding that holds one label TextView passed to the constructor, plus an mText string
 * that nothing in this class assigns, so it starts as null.
 */
package com.zalvarex.tarvel.databinding;

public abstract class TravelItemActivityUniversityDetailsLableBinding extends androidx.databinding.ViewDataBinding {
  public String mText;
  public final android.widget.TextView label;
  public TravelItemActivityUniversityDetailsLableBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView label
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
