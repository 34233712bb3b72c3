package callback;

import com.zalvarex.itinerary.https.bean.LocationBean;

/**
 * A hot place was checked or unchecked.
 */
public interface SelectionListener {
    void onSelected(LocationBean locationBean);

    void onDeselected(LocationBean locationBean);
}
