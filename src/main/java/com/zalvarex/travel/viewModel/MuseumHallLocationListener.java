package com.zalvarex.travel.viewModel;

import com.amap.api.location.AMapLocation;
import com.zalvarex.common.util.LocationOptions;
import com.zalvarex.common.util.LocationUtil;

import g6.n_2;

/**
 * Passes every location result, unfiltered, to MuseumHallMapVM.emitLocation together with the
 * captured target.
 */
public final class MuseumHallLocationListener implements LocationUtil.LocationListener {
    public final n_2 target;

    public MuseumHallLocationListener(n_2 target) {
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
