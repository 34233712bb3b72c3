package com.zalvarex.travel.audio.strategy;

import android.os.Bundle;

/**
 * What the plain strategies (single, in order) do where a subclass may decide otherwise: they
 * always count as started, and they take no options from the extend-data bundle.
 */
final class AudioStrategyDefaults {

    private AudioStrategyDefaults() {
    }

    /**
     * A plain strategy plays whatever group it was given, so it is always started.
     */
    static boolean isAllowed(IAudioPlayStrategy strategy) {
        return true;
    }

    /**
     * Plain strategies read no option from the bundle; subclasses read their own keys after
     * calling super.
     */
    static void applyOptions(IAudioPlayStrategy strategy, Bundle bundle) {
    }
}
