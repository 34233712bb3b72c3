/*
 * Holds the views of the pathway search screen as final fields, so callers reach them directly.
 * The only code is a constructor that passes the binding component, root and local-field count to
 * ViewDataBinding and then stores each view.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelActivitySearchPathwayBinding extends ViewDataBinding {
  /**
   * Binding of the included search-title layout; the implementation fills it from slot 1.
   */
  @NonNull
  public final TravelLayoutSearchTitleBinding titleBinding;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioAttractions;

  @NonNull
  public final RadioButton radioRegional;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RecyclerView dataRecycler;

  /**
   * Filled from rvPathway (slot 5). dataRecycler above comes from rvData (slot 11).
   */
  @NonNull
  public final RecyclerView pathwayRecycler;

  @NonNull
  public final TextView searchHistoryText;

  /**
   * Filled from tvSuccess, which the implementation places in slot 4.
   */
  @NonNull
  public final TextView successText;

  /**
   * Filled from viewHistory (slot 2), the container for the search-history views.
   */
  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public TravelActivitySearchPathwayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TravelLayoutSearchTitleBinding titleBinding, RadioButton radioAll,
      RadioButton radioAttractions, RadioButton radioRegional, RadioGroup typeGroup,
      RecyclerView dataRecycler, RecyclerView pathwayRecycler, TextView searchHistoryText,
      TextView successText, RelativeLayout historyLayout, SmartRefreshLayout refreshLayout) {
    // The implementation passes 1 here: a single local field, used for the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    this.radioAll = radioAll;
    this.radioAttractions = radioAttractions;
    this.radioRegional = radioRegional;
    this.typeGroup = typeGroup;
    this.dataRecycler = dataRecycler;
    this.pathwayRecycler = pathwayRecycler;
    this.searchHistoryText = searchHistoryText;
    this.successText = successText;
    this.historyLayout = historyLayout;
    this.refreshLayout = refreshLayout;
  }
}
