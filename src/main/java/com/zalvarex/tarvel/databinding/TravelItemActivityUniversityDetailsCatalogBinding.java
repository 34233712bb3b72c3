/*
 * Abstract binding for a university catalog card that keeps the card, icon, title and subtitle
 * views a subclass passes to its constructor. Its mUniversity field of type UniversityModule is
 * never assigned in this class, so it stays null until a subclass sets it.
 */
package com.zalvarex.tarvel.databinding;

import com.zalvarex.travel.bean.UniversityModule;

public abstract class TravelItemActivityUniversityDetailsCatalogBinding extends androidx.databinding.ViewDataBinding {
  public UniversityModule mUniversity;
  public final androidx.cardview.widget.CardView card;
  public final android.widget.ImageView icon;
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  public TravelItemActivityUniversityDetailsCatalogBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.cardview.widget.CardView card
      , android.widget.ImageView icon
      , android.widget.TextView title
      , android.widget.TextView subtitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
}
