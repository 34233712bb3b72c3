/*
 * Abstract holder for the add-bank-card form. It holds the name, card number, phone, ID card and
 * code inputs with their labels, a bank icon and bank layout, a self or other card radio choice, a
 * submit button, a bottom layout, and the AddBankCardVm bound to them. Subclasses pass every view
 * to the constructor and implement setViewModel.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.viewmodel.AddBankCardVm;

public abstract class BankcardWithholdingBankBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText nameEdit;

  public final EditText cardNoEdit;

  public final EditText phoneEdit;

  public final EditText idCardEdit;

  public final EditText codeEdit;

  public final DyeAbsorptionImageView bankIcon;

  public final LinearLayout bankLayout;

  public final RadioButton radioSelfCard;

  public final RadioButton radioOtherCard;

  public final RadioGroup radioGroup;

  public final TextView nameLabel;

  public final TextView cardNoLabel;

  public final TextView phoneLabel;

  public final TextView idCardLabel;

  public final LinearLayout bottomLayout;

  /**
   * Starts null and is never assigned in this class; it holds whatever model a subclass stores,
   * for example through setViewModel.
   */
  public AddBankCardVm viewModel;

  /**
   * Stores the sixteen views exactly in parameter order. The five EditTexts and the four label
   * TextViews sit next to each other with the same types, so a caller that swaps two of them still
   * compiles but wires the wrong field.
   */
  public BankcardWithholdingBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText nameEdit, EditText cardNoEdit, EditText phoneEdit,
      EditText idCardEdit, EditText codeEdit, DyeAbsorptionImageView bankIcon,
      LinearLayout bankLayout, RadioButton radioSelfCard, RadioButton radioOtherCard,
      RadioGroup radioGroup, TextView nameLabel, TextView cardNoLabel, TextView phoneLabel,
      TextView idCardLabel, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameEdit = nameEdit;
    this.cardNoEdit = cardNoEdit;
    this.phoneEdit = phoneEdit;
    this.idCardEdit = idCardEdit;
    this.codeEdit = codeEdit;
    this.bankIcon = bankIcon;
    this.bankLayout = bankLayout;
    this.radioSelfCard = radioSelfCard;
    this.radioOtherCard = radioOtherCard;
    this.radioGroup = radioGroup;
    this.nameLabel = nameLabel;
    this.cardNoLabel = cardNoLabel;
    this.phoneLabel = phoneLabel;
    this.idCardLabel = idCardLabel;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setViewModel(AddBankCardVm viewModel);
}
