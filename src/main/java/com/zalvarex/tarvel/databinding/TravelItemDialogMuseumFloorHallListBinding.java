/*
 * Abstract binding for a museum hall row that keeps a name TextView and a route TextView supplied
 * by a subclass. Its mHall field is not assigned here, so it holds null until a subclass sets it.
 */
package com.zalvarex.tarvel.databinding;

import com.zalvarex.travel.bean.MuseumHallBean;

public abstract class TravelItemDialogMuseumFloorHallListBinding extends androidx.databinding.ViewDataBinding {
  public MuseumHallBean mHall;
  public final android.widget.TextView nameView;
  public final android.widget.TextView routeButton;
  public TravelItemDialogMuseumFloorHallListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView nameView
      , android.widget.TextView routeButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.routeButton = routeButton;
  }
}
