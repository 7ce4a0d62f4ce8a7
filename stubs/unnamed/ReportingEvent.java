/*
 * Stand-in for an analytics SDK's internal (the event that carries a reporting frame, under the app's name), which no registry serves.
 */
package unnamed;

public class ReportingEvent {
    public final ReportingFrameWrapper frame;

    public ReportingEvent(ReportingFrameWrapper frame) {
        this.frame = frame;
    }
}
