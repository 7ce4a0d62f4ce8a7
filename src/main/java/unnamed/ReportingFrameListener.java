/*
 * Wraps incoming report data in an event and posts it on the shared EventBus, or logs and drops
 * null data.
 */
package unnamed;

/**
 * Listener for reporting frames.
 */
public final class ReportingFrameListener implements FrameListener {
  @Override
  public final void onFrame(Object frameData) {
    // Send the frame forward for post-processing.
    ReportingFrameData data = (ReportingFrameData) frameData;

    // A null passes the cast and stops here, while data of another type has already thrown
    // ClassCastException.
    if (data == null) {
      Logger.log(2, "ReportingFrame", "Reporting data is null, do not send the frame.");
      return;
    }

    ReportingFrameWrapper wrapper = new ReportingFrameWrapper(data);
    ReportingEvent event = new ReportingEvent(wrapper);
    EventBus.getInstance().post(event);
  }
}
