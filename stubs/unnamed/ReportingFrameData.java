/*
 * Stand-in for an analytics SDK's internal (a reporting frame's data, under the app's name), which no registry serves.
 */
package unnamed;

public class ReportingFrameData {
    public final String name;

    public ReportingFrameData(String name) {
        this.name = name;
    }
}
