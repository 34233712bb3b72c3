package listener;

import callback.OnLocationClickListener;
import callback.SelectionListener;
import com.zalvarex.itinerary.https.bean.LocationBean;

/**
 * Place pick of the custom itinerary, usable for the recommended list (a tap selects) and the hot
 * list (check selects, uncheck removes).
 */
public interface LocationClickListener extends OnLocationClickListener, SelectionListener {

    void onSelect(LocationBean locationBean);

    default void onRemove(LocationBean locationBean) {
    }

    @Override
    default void onLocationClick(LocationBean locationBean) {
        onSelect(locationBean);
    }

    @Override
    default void onSelected(LocationBean locationBean) {
        onSelect(locationBean);
    }

    @Override
    default void onDeselected(LocationBean locationBean) {
        onRemove(locationBean);
    }
}
