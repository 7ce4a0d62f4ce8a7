/*
 * Stand-in for an analytics SDK's internal (a listener of data frames, under the app's name), which no registry serves.
 */
package unnamed;

public interface FrameListener {
    void onFrame(Object frameData);
}
