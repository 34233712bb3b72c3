/*
 * Holds the views of the scenic line navigation panel plus a continuously flag, and can show or
 * hide the whole panel. The flag is read through getContinuously and written through the abstract
 * setContinuously, which the subclass implements.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

public abstract class TravelLayoutScenicDetailsLineNavigationBinding extends ViewDataBinding {

    // views
    public final TintImageView navigationCloseIcon;
    public final TintImageView openLineDialogIcon;
    public final LinearLayout navigationLayout;
    public final Switch continuouslySwitch;
    public final TextView lineNameText;
    public final View switchView;
    // variables
    public boolean mContinuously;

/**
 * Stores the six views; mContinuously keeps its default of false until setContinuously runs.
 */
public TravelLayoutScenicDetailsLineNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TintImageView navigationCloseIcon
      , TintImageView openLineDialogIcon
      , LinearLayout navigationLayout
      , Switch continuouslySwitch
      , TextView lineNameText
      , View switchView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationCloseIcon = navigationCloseIcon;
    this.openLineDialogIcon = openLineDialogIcon;
    this.navigationLayout = navigationLayout;
    this.continuouslySwitch = continuouslySwitch;
    this.lineNameText = lineNameText;
    this.switchView = switchView;
   }

    public boolean getContinuously() {
        return mContinuously;
    }

    public abstract void setContinuously(boolean continuously);

    /**
     * Uses GONE rather than INVISIBLE, so a hidden panel takes no space in its parent.
     */
    public void setShowPanel(boolean show) {
        getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
