/*
 * Stand-in for an analytics SDK's internal (a reporting frame, under the app's name), which no registry serves.
 */
package unnamed;

public class ReportingFrameWrapper {
    public final ReportingFrameData data;

    public ReportingFrameWrapper(ReportingFrameData data) {
        this.data = data;
    }
}
