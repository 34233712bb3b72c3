/*
 * Keeps the feedback form's fourteen views as final fields, each assigned once in the constructor.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the feedback form, all found by id. Each type button's tag is the questionType code it
 * submits; uploadTip sits in a FrameLayout beside the image list.
 */
public abstract class UserFragmentFeedbackBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final EditText etContact;

  public final EditText etContent;

  public final LinearLayout llType;

  /**
   * The radio buttons are declared and passed in the order 1, 3, 5, 4, 2, not by their number. A
   * caller that fills the constructor by number would cross them.
   */
  public final RadioButton rbType1;

  public final RadioButton rbType3;

  public final RadioButton rbType5;

  public final RadioButton rbType4;

  public final RadioButton rbType2;

  public final RecyclerView rvFile;

  public final TextView tvHelp;

  public final TextView uploadTip;

  public final TextView tvCount;

  /**
   * viewBtn is a FrameLayout, not a Button; btnSubmit is the Button.
   */
  public final FrameLayout viewBtn;

  /**
   * All parameters are positional. The two EditTexts, five RadioButtons and three TextViews share
   * types within each group, so a swapped pair still compiles and fails only on screen.
   */
  public UserFragmentFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etContact, EditText etContent,
      LinearLayout llType, RadioButton rbType1, RadioButton rbType3, RadioButton rbType5,
      RadioButton rbType4, RadioButton rbType2, RecyclerView rvFile, TextView tvHelp,
      TextView uploadTip, TextView tvCount, FrameLayout viewBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.llType = llType;
    this.rbType1 = rbType1;
    this.rbType3 = rbType3;
    this.rbType5 = rbType5;
    this.rbType4 = rbType4;
    this.rbType2 = rbType2;
    this.rvFile = rvFile;
    this.tvHelp = tvHelp;
    this.uploadTip = uploadTip;
    this.tvCount = tvCount;
    this.viewBtn = viewBtn;
  }
}
