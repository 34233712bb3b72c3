/*
 * Declares the view handles of an address search screen: a back icon, an included search title
 * binding, a filter radio group with three radio buttons, a refreshable result list, a history
 * list, a cancel text and a search bar. The constructor stores each argument in its final field
 * after superclass setup. A subclass supplies the views in this argument order, and the include is
 * reached through searchTitleBinding rather than as a plain view.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TravelActivitySearchAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Binding of an included layout. The title's views are accessed through this binding, not as
   * fields of this class.
   */
  @NonNull
  public final TravelLayoutSearchTitleBinding searchTitleBinding;

  @NonNull
  public final RadioButton rbFilterFirst;

  @NonNull
  public final RadioButton rbFilterSecond;

  @NonNull
  public final RadioButton rbFilterThird;

  @NonNull
  public final RadioGroup radioGroupFilter;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * _localFieldCount tells the superclass how many observed fields to track, such as included
   * bindings.
   */
  public TravelActivitySearchAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TravelLayoutSearchTitleBinding searchTitleBinding,
      RadioButton rbFilterFirst, RadioButton rbFilterSecond, RadioButton rbFilterThird,
      RadioGroup radioGroupFilter, RecyclerView rvSearchResult, RecyclerView rvHistory,
      TextView tvSearchCancel, RelativeLayout layoutSearch, SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.searchTitleBinding = searchTitleBinding;
    this.rbFilterFirst = rbFilterFirst;
    this.rbFilterSecond = rbFilterSecond;
    this.rbFilterThird = rbFilterThird;
    this.radioGroupFilter = radioGroupFilter;
    this.rvSearchResult = rvSearchResult;
    this.rvHistory = rvHistory;
    this.tvSearchCancel = tvSearchCancel;
    this.layoutSearch = layoutSearch;
    this.viewRefreshLayout = viewRefreshLayout;
  }
}
