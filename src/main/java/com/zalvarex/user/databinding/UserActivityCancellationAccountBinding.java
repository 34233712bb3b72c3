/*
 * Declares the abstract binding for an account cancellation screen. It holds the button, input and
 * text views that a subclass passes in, along with the view model that the layout expressions
 * read. The subclass implements setViewModel to store that model and schedule a rebind.
 */
package com.zalvarex.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.user.viewmodel.CancellationAccountVM;

public abstract class UserActivityCancellationAccountBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final EditText accountInput;

  public final TextView codeInput;

  public final TextView labelText;

  public final TextView sendCodeText;

  /**
   * Read by executeBindings and by both inverse text listeners. It may be null, and each of those
   * reads checks for null before going further.
   */
  public CancellationAccountVM mViewModel;

  public UserActivityCancellationAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, EditText accountInput, TextView codeInput,
      TextView labelText, TextView sendCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.labelText = labelText;
    this.sendCodeText = sendCodeText;
  }

  public abstract void setViewModel(CancellationAccountVM viewModel);
}
