/*
 * Turns each session property frame into a SessionPropertiesFrame and posts it on the shared
 * EventBus; a null frame is logged and dropped.
 */
package unnamed;

import java.util.Map;

/**
 * Observer specific for logging session property data
 */
public final class SessionPropertyObserver implements FrameListener
{
    @Override
    public final void onFrame(Object baseFrameData)
    {
        // The cast comes before the null check; null still casts, but an object of any other type
        // throws ClassCastException.
        SessionPropertyData performanceCounterData = (SessionPropertyData) baseFrameData;
        Logger.log(3, "SessionPropertyObserver", "Log session property frame");

        if (performanceCounterData == null)
        {
            Logger.log(2, "SessionPropertiesFrame", "Session property data is null, do not send the frame.");
            return;
        }

        // buildProperties returns a map from string keys to string-to-string maps, which the
        // payload wraps unchanged.
        Map<String, Map<String, String>> sessionProperties = SessionPropertiesFrame.buildProperties(performanceCounterData);

        EventBus.getInstance().post(new SessionPropertiesFrame(new SessionPropertiesPayload(sessionProperties)));
    }
}
