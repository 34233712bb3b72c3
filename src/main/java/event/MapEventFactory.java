package event;

/** Creates map states. */
public class MapEventFactory {

    /** The empty state: type NONE and no data. */
    public static MapEvent createDefault() {
        return new MapEvent();
    }
}
