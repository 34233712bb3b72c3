/*
 * Abstract base that holds the planning screen's four id-located views as final fields and passes
 * the binding component, root and local-field count on to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;

public abstract class ActivityItineraryPlanningBinding extends ViewDataBinding {
  public final CardView cvBack;

  public final TextureMapView mapView;

  public final RecyclerView rvPlanning;

  public final TextView tvTop;

  /**
   * Only stores the references; a subclass supplies them from its resolved slot array.
   */
  public ActivityItineraryPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBack, TextureMapView mapView, RecyclerView rvPlanning, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBack = cvBack;
    this.mapView = mapView;
    this.rvPlanning = rvPlanning;
    this.tvTop = tvTop;
  }
}
