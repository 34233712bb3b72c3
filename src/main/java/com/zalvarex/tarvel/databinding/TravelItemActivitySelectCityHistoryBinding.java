/*
 * Abstract binding that keeps final references to four views of a city history item: a delete
 * ImageView, a history RecyclerView, a label TextView and a RelativeLayout container. A concrete
 * subclass maps them from the inflated layout and passes them in through the constructor, after
 * the base ViewDataBinding is set up with the root.
 */
package com.zalvarex.tarvel.databinding;

public abstract class TravelItemActivitySelectCityHistoryBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView deleteHistory;
  public final androidx.recyclerview.widget.RecyclerView historyList;
  public final android.widget.TextView searchHistory;
  public final android.widget.RelativeLayout historyView;
  public TravelItemActivitySelectCityHistoryBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView deleteHistory
      , androidx.recyclerview.widget.RecyclerView historyList
      , android.widget.TextView searchHistory
      , android.widget.RelativeLayout historyView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteHistory = deleteHistory;
    this.historyList = historyList;
    this.searchHistory = searchHistory;
    this.historyView = historyView;
  }
}
