package event;

import com.amap.api.maps.model.LatLng;
import com.zalvarex.travel.bean.ScenicLineData;

import java.util.List;

/**
 * What the scenic map currently shows: one mode (type) and its data. A point mode uses point,
 * a line mode uses line, and the activity modes use line with stops (ids of the stops).
 * Instances are copied before a change (copy), so a published state never changes.
 */
public class MapEvent {
    public MapEventType type = MapEventType.NONE;
    public LatLng point;
    public ScenicLineData line;
    public List stops;

    /** A shallow copy: same point, line and stops objects. */
    public MapEvent copy() {
        MapEvent event = new MapEvent();
        event.type = type;
        event.point = point;
        event.line = line;
        event.stops = stops;
        return event;
    }

    @Override
    public String toString() {
        return "MapEvent{type=" + type + ", point=" + point + ", line=" + line + ", stops=" + stops + '}';
    }

    public enum MapEventType {
        /** Nothing highlighted. */
        NONE,
        /** Walking route to a point. */
        POINT_LINE,
        /** Route to a scenic spot. */
        SCENIC_LINE,
        /** A navigation line. */
        NAV_LINE,
        /** An activity's check-in line and stops. */
        ACTIVITY_CHECK_IN,
        /** Joining an activity. */
        ACTIVITY_JOIN
    }
}
