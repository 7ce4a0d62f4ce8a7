/*
 * Turns error reports into ErrorEvent objects and passes them to observers through
 * notifyObservers, which it inherits from BaseProvider. Every method drops its event while the
 * static enabled flag is false, which is its default value.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FlurryErrorReporter extends BaseProvider<ErrorEvent> {

    /**
     * Shared by all instances; nothing in this class ever sets it.
     */
    public static boolean enabled;

    public FlurryErrorReporter() {
        super("FlurryErrorProvider");
    }

    public final void logError(String name) {
        logEvent(name, Collections.emptyMap());
    }

    public final void logErrorWithCause(String name, String message, Throwable cause) {
        logErrorWithParams(name, message, cause, Collections.emptyMap());
    }

    public final void logErrorWithParams(String name, String message, Throwable cause, Map<String, String> params) {
        if (enabled) {
            notifyObservers(new ErrorEvent(name, message, cause, params));
        }
    }

    public final void logEvent(String name, Map<String, String> params) {
        if (enabled) {
            notifyObservers(new ErrorEvent(name, params));
        }
    }
}
