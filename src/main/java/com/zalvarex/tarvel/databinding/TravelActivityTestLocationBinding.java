/*
 * Gives a location test page typed, final references to its map, status and location text, start
 * and stop buttons, and a bluetooth switch with its label, all set once by the constructor. With
 * no bindable variables, the page drives these views directly.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

/**
 * Base binding of the location test page: map, status and location text, start/stop buttons and
 * the bluetooth switch.
 */
public abstract class TravelActivityTestLocationBinding extends ViewDataBinding {

    @NonNull
    public final TextView bluetoothLabel;
    @NonNull
    public final Switch bluetoothSwitch;
    @NonNull
    public final TextView locationText;
    /**
     * MapView from the AMap SDK; the hosting screen must forward its lifecycle calls to this view
     * for the map to render.
     */
    @NonNull
    public final MapView map;
    @NonNull
    public final Button startButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Button stopButton;

    public TravelActivityTestLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bluetoothLabel, Switch bluetoothSwitch, TextView locationText, MapView map, Button startButton, TextView statusText, Button stopButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetoothLabel = bluetoothLabel;
        this.bluetoothSwitch = bluetoothSwitch;
        this.locationText = locationText;
        this.map = map;
        this.startButton = startButton;
        this.statusText = statusText;
        this.stopButton = stopButton;
    }
}
