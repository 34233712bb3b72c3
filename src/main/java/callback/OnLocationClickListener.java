package callback;

import com.zalvarex.itinerary.https.bean.LocationBean;

/**
 * A recommended place was tapped.
 */
public interface OnLocationClickListener {
    void onLocationClick(LocationBean locationBean);
}
