/*
 * Abstract binding for a scenic reminder row that holds a CheckedTextView and a details TextView
 * passed by a subclass. Its mScenicDetails field is never set here, so it stays null until a
 * subclass assigns it.
 */
package com.zalvarex.tarvel.databinding;

import com.zalvarex.travel.bean.ScenicDetailsBean;

public abstract class TravelItemComponentNearbyScenicRemindBinding extends androidx.databinding.ViewDataBinding {
  public ScenicDetailsBean mScenicDetails;
  public final android.widget.CheckedTextView remindCheck;
  public final android.widget.TextView details;
  public TravelItemComponentNearbyScenicRemindBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.CheckedTextView remindCheck
      , android.widget.TextView details
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindCheck = remindCheck;
    this.details = details;
  }
}
