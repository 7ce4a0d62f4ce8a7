/*
 * Holds two public static int constants grouped under one final class.
 */
package unnamed;

public final class ArrayIds {
    public static final int speed_multiplied_by_100 = 2130903060;
    public static final int MediaControlView_playback_speeds = 2130903045;}
