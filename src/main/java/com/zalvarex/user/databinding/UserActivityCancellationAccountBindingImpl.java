/*
 * Binds the cancellation screen's views to four LiveData fields of the view model, and writes
 * typed text back into two of them. Setting the model, a LiveData change or invalidateAll each OR
 * a bit into dirtyFlags and request a rebind. executeBindings then snapshots the bits, re-reads
 * and re-registers only the fields whose bits are set, and updates the matching views.
 */
package com.zalvarex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.user.R;
import com.zalvarex.user.viewmodel.CancellationAccountVM;

import com.zalvarex.module.unimp.BR;

public class UserActivityCancellationAccountBindingImpl extends UserActivityCancellationAccountBinding {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the label and cancel button are found by id. Slot 0 is the root, and slots 1 to 3 hold
    // the code input, the send-code text and the account input, all located by their binding tags.
    sViewsWithIds.put(R.id.tvCode, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
  }

  public final LinearLayout rootLayout;

  /**
   * Two-way path for the account input: its current text is stored into viewModel.cancelResult,
   * and nothing is written when either the model or that LiveData is null.
   */
  public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
        public void onChange() {
      // viewModel.cancelResult.setValue(accountInput text)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
      // localize variables for thread safety
      // viewModel.cancelResult
      MutableLiveData<String> viewModelCancelResult = null;
      // viewModel
      CancellationAccountVM viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.cancelResult != null
      boolean viewModelCancelResultJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelCancelResult = viewModel.cancelResult;

        viewModelCancelResultJavaLangObjectNull = (viewModelCancelResult) != (null);
        if (viewModelCancelResultJavaLangObjectNull) {
          viewModelCancelResult.setValue((callbackArg_0));
        }
      }
    }
  };
  /**
   * Same pattern for the code input, whose text is stored into viewModel.phoneNumber.
   */
  public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // viewModel.phoneNumber.setValue(codeInput text)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
      // localize variables for thread safety
      // viewModel.phoneNumber
      MutableLiveData<String> viewModelPhoneNumber = null;
      // viewModel
      CancellationAccountVM viewModel = mViewModel;
      // viewModel.phoneNumber != null
      boolean viewModelPhoneNumberJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPhoneNumber = viewModel.phoneNumber;

        viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
        if (viewModelPhoneNumberJavaLangObjectNull) {
          viewModelPhoneNumber.setValue((callbackArg_0));
        }
      }
    }
  };
  /**
   * Bits: 0x1 cancelResult, 0x2 codeButtonText, 0x4 phoneNumber, 0x8 codeButtonState, 0x10 view
   * model, 0x20 full refresh. The -1 start value keeps every bit set until invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public UserActivityCancellationAccountBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public UserActivityCancellationAccountBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count of 4 matches the LiveData registration slots 0 to 3 used by
    // executeBindings and onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.accountInput.setTag(null);
    this.codeInput.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sendCodeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x20, which every mask in executeBindings includes, so one pass re-reads all
        // four fields and also attaches the text watchers.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CancellationAccountVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CancellationAccountVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in the 0x31, 0x32, 0x34 and 0x38 masks, so a new model re-reads and re-registers
      // all four fields. It does not reattach the watchers, which read mViewModel only when they
      // fire.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers are the ones passed to updateLiveDataRegistration: 0 cancelResult, 1
    // codeButtonText, 2 phoneNumber, 3 codeButtonState. Go by these slots rather than the handler
    // names.
    switch (localFieldId) {
      case 0 :
        return onAccountChanged((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onSendTextChanged((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onCodeChanged((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onEnabledChanged((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onAccountChanged(MutableLiveData<String> AccountChanged, int fieldId) {
    // LiveData observers report with BR._all, and returning true tells the base class to schedule
    // a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSendTextChanged(MutableLiveData<String> SendTextChanged, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onCodeChanged(MutableLiveData<String> CodeChanged, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onEnabledChanged(MutableLiveData<Integer> EnabledChanged, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives while this runs
      // sets new bits and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelCancelResultGetValue = null;
    String viewModelCodeButtonTextGetValue = null;
    String viewModelPhoneNumberGetValue = null;
    int sendCodeTextColor = 0;
    boolean sendCodeEnabled = false;
    CancellationAccountVM viewModel = mViewModel;

    // 0x3f covers all six state bits; when none is set, no field is read.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

            // read viewModel.cancelResult
        LiveData viewModelCancelResult = (viewModel != null) ? viewModel.cancelResult : null;
        // Re-registering replaces the observer in slot 0, so after a model swap the old LiveData
        // no longer triggers rebinds; passing null just drops the observer.
        updateLiveDataRegistration(0, viewModelCancelResult);
        viewModelCancelResultGetValue = (viewModelCancelResult != null) ? (String) viewModelCancelResult.getValue() : null;
      }
      if ((dirtyFlags & 0x32L) != 0) {

            // read viewModel.codeButtonText
        LiveData viewModelCodeButtonText = (viewModel != null) ? viewModel.codeButtonText : null;
        updateLiveDataRegistration(1, viewModelCodeButtonText);
        viewModelCodeButtonTextGetValue = (viewModelCodeButtonText != null) ? (String) viewModelCodeButtonText.getValue() : null;
      }
      if ((dirtyFlags & 0x34L) != 0) {

            // read viewModel.phoneNumber
        LiveData viewModelPhoneNumber = (viewModel != null) ? viewModel.phoneNumber : null;
        updateLiveDataRegistration(2, viewModelPhoneNumber);
        viewModelPhoneNumberGetValue = (viewModelPhoneNumber != null) ? (String) viewModelPhoneNumber.getValue() : null;
      }
      if ((dirtyFlags & 0x38L) != 0) {

            // read viewModel.codeButtonState
        LiveData viewModelCodeButtonState = (viewModel != null) ? viewModel.codeButtonState : null;
        updateLiveDataRegistration(3, viewModelCodeButtonState);
        // the send-code text is disabled while the state is 1
        sendCodeEnabled = ViewDataBinding.safeUnbox(viewModelCodeButtonState != null ? (Integer) viewModelCodeButtonState.getValue() : null) != 1;
        // safeUnbox turns a null Integer into 0, so a missing model, LiveData or value leaves the
        // text enabled. For example, state 1 gives false and the hint color, while state 0 gives
        // true and blue. Bits 0x80 and 0x40 record the branch taken in the local snapshot only.
        if((dirtyFlags & 0x38L) != 0) {
          if(sendCodeEnabled) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        sendCodeTextColor = ViewDataBinding.getColorFromResource(sendCodeText,
            sendCodeEnabled ? com.base.library.R.color.blue : com.base.library.R.color.text_color_hint);
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // TextViewBindingAdapter.setText leaves the view alone when its text already matches, which
      // stops the watcher from echoing the same value back into cancelResult again and again.
      TextViewBindingAdapter.setText(this.accountInput, viewModelCancelResultGetValue);
    }
    // Watchers are attached only on a full refresh, because the listener objects never change and
    // each one reads mViewModel at the moment it fires.
    if ((dirtyFlags & 0x20L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.codeInput, viewModelPhoneNumberGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.sendCodeText.setTextColor(sendCodeTextColor);
      this.sendCodeText.setEnabled(sendCodeEnabled);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, viewModelCodeButtonTextGetValue);
    }
  }
}
