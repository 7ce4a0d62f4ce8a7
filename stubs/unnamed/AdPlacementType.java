/*
 * Stand-in for an analytics SDK's internal (the kinds of placement data, under the app's name), which no registry serves.
 */
package unnamed;

public enum AdPlacementType {
    FRAME_COUNTER, LOCALE, LOCATION, REFERRER, SESSION_INFO
}
