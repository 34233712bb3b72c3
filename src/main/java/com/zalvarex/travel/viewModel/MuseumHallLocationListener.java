/*
 * Location listener that feeds an RxJava emitter. It builds its request options with
 * LocationOptions.create(this), and it passes each location it receives, together with the stored
 * emitter, to MuseumHallMapVM.emitLocation.
 */
package com.zalvarex.travel.viewModel;

import com.amap.api.location.AMapLocation;
import com.zalvarex.common.util.LocationOptions;
import com.zalvarex.common.util.LocationUtil;

import io.reactivex.ObservableEmitter;

public final class MuseumHallLocationListener implements LocationUtil.LocationListener {
    public final ObservableEmitter target;

    public MuseumHallLocationListener(ObservableEmitter target) {
        this.target = target;
    }

    @Override
    public LocationUtil.LocationOption getLocationOption() {
        return LocationOptions.create(this);
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        MuseumHallMapVM.emitLocation(target, location);
    }
}
