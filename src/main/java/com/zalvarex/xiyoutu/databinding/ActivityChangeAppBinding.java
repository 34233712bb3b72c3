/*
 * Holds one final, non-null reference per view of the environment page, set once through the
 * constructor. ActivityChangeAppBindingImpl passes the views in slot order 1 to 12. Some field
 * names differ from the layout ids they are found by, so the pairing is set by slot number in that
 * class, not by name. No variables or observed fields are declared here.
 */
package com.zalvarex.xiyoutu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the environment page: the host type radio group, the custom host field, the save,
 * copy, delete-mini-programs and test buttons, and the debug info text.
 */
public abstract class ActivityChangeAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAudioSetting;

  /**
   * Filled from the view with id btnDeleteUmp (slot 2).
   */
  @NonNull
  public final TextView btnDeleteMp;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnTestLocation;

  /**
   * Filled from the view with id etCustomUrl (slot 5).
   */
  @NonNull
  public final EditText etHost;

  @NonNull
  public final RadioButton rbtnCustom;

  @NonNull
  public final RadioButton rbtnPreRelease;

  @NonNull
  public final RadioButton rbtnRelease;

  @NonNull
  public final RadioButton rbtnTest;

  /**
   * Filled from the view with id rgUrl (slot 10).
   */
  @NonNull
  public final RadioGroup rgNetType;

  /**
   * Filled from the view with id tvCopyInfo (slot 11).
   */
  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInfo;

  /**
   * The argument order must match the slot order in ActivityChangeAppBindingImpl, or each cast
   * there would hand the wrong view to a field.
   */
  public ActivityChangeAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAudioSetting,
      TextView btnDeleteMp,
      TextView btnSave,
      TextView btnTestLocation,
      EditText etHost,
      RadioButton rbtnCustom,
      RadioButton rbtnPreRelease,
      RadioButton rbtnRelease,
      RadioButton rbtnTest,
      RadioGroup rgNetType,
      TextView tvCopy,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudioSetting = btnAudioSetting;
    this.btnDeleteMp = btnDeleteMp;
    this.btnSave = btnSave;
    this.btnTestLocation = btnTestLocation;
    this.etHost = etHost;
    this.rbtnCustom = rbtnCustom;
    this.rbtnPreRelease = rbtnPreRelease;
    this.rbtnRelease = rbtnRelease;
    this.rbtnTest = rbtnTest;
    this.rgNetType = rgNetType;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
  }
}
