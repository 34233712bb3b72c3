/*
 * Abstract fragment base that adds only a public loaded flag, initially false.
 */
package com.zalvarex.itinerary.fragment.base;

import com.base.library.base.BaseFragmnet;

public abstract class TravelFragment extends BaseFragmnet {

    public boolean loaded = false;

}
