/*
 * Declares the typed view holder for the scenic-line screen. It holds a refresh container with a
 * recycler view, a bottom toolbar with two buttons and an instructions title, and an instructions
 * panel with two text lines. Views are passed in once and held in final fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.TintTexView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelFragmentScenicLineBinding extends ViewDataBinding {
  /**
   * Field names differ from the layout ids: this one is filled from btnSelf, tourGuideButton from
   * btnTourGuide, and instructionsTitleView from tvInstructions.
   */
  public final Button selfButton;

  public final Button tourGuideButton;

  public final RelativeLayout bottomToolbar;

  public final FrameLayout instructionsTextLayout;

  public final LinearLayout instructionsTextContainer;

  public final RecyclerView dataRecyclerView;

  public final TintTexView instructionsTitleView;

  public final TextView instructionsTextOne;

  public final TextView instructionsTextTwo;

  public final SmartRefreshLayout refreshLayout;

  public TravelFragmentScenicLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button selfButton, Button tourGuideButton,
      RelativeLayout bottomToolbar, FrameLayout instructionsTextLayout,
      LinearLayout instructionsTextContainer, RecyclerView dataRecyclerView,
      TintTexView instructionsTitleView, TextView instructionsTextOne,
      TextView instructionsTextTwo, SmartRefreshLayout refreshLayout) {
    // Parent constructor first, with the observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.selfButton = selfButton;
    this.tourGuideButton = tourGuideButton;
    this.bottomToolbar = bottomToolbar;
    this.instructionsTextLayout = instructionsTextLayout;
    this.instructionsTextContainer = instructionsTextContainer;
    this.dataRecyclerView = dataRecyclerView;
    this.instructionsTitleView = instructionsTitleView;
    this.instructionsTextOne = instructionsTextOne;
    this.instructionsTextTwo = instructionsTextTwo;
    this.refreshLayout = refreshLayout;
  }
}
