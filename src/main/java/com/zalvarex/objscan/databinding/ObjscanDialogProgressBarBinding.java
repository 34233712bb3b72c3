/*
 * Holds the progress dialog's cancel row, seek bar and tips text view, which the Impl subclass
 * supplies from its mapped array. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and stores the three views.
 */
package com.zalvarex.objscan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TextViewBase;

public abstract class ObjscanDialogProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextViewBase tvTips;

  public ObjscanDialogProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCancel, SeekBar progressBar, TextViewBase tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancel = llCancel;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
  }
}
