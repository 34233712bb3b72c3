/*
 * Abstract binding for a collect option row that keeps a CheckedTextView and a label TextView
 * passed by a subclass. Its FunctionBean and Boolean selected fields are left null in this class
 * until a subclass sets them.
 */
package com.zalvarex.tarvel.databinding;

import com.zalvarex.common.bean.FunctionBean;

public abstract class TravelItemDialogScenicCollectBinding extends androidx.databinding.ViewDataBinding {
  public FunctionBean mFunction;
  public Boolean mSelected;
  public final android.widget.CheckedTextView collectCheck;
  public final android.widget.TextView label;
  public TravelItemDialogScenicCollectBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.CheckedTextView collectCheck
      , android.widget.TextView label
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectCheck = collectCheck;
    this.label = label;
  }
}
