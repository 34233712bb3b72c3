package h5;

/**
 * Settings of the app's own H5 pages; the privacy setting page creates one before it opens a
 * page and reads nothing from it.
 */
public class H5Config {
}
