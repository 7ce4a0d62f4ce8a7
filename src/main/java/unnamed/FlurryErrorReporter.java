package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FlurryErrorReporter extends BaseProvider<ErrorEvent> {

    /**
     * Checked on every call. While false, every log method drops the event and observers are never
     * notified.
     */
    public static boolean enabled;

    public FlurryErrorReporter() {
        super("FlurryErrorProvider");
    }

    public final void logError(String str) {
        logEvent(str, Collections.emptyMap());
    }

    public final void logErrorWithCause(String str, String str2, Throwable th) {
        logErrorWithParams(str, str2, th, Collections.emptyMap());
    }

    public final void logErrorWithParams(String str, String str2, Throwable th, Map<String, String> params) {
        if (enabled) {
            notifyObservers(new ErrorEvent(str, str2, th, params));
        }
    }

    /**
     * The event is built only inside the check, so a disabled reporter allocates nothing per call.
     */
    public final void logEvent(String str, Map<String, String> params) {
        if (enabled) {
            notifyObservers(new ErrorEvent(str, params));
        }
    }
}
