/*
 * Stand-in for an analytics SDK's internal (a crash or error report, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Holds one report's fields exactly as passed to the constructor; nothing is derived or checked.
 */
public class ErrorReport {
    public final String errorId;
    public final long timestamp;
    public final String message;
    public final String exceptionClassName;
    public final Throwable exception;
    public final Map<String, String> params;
    public final Map<String, String> extraParams;
    public final List<String> breadcrumbs;

    public ErrorReport(String errorId, long timestamp, String message, String exceptionClassName, Throwable exception,
                       Map<String, String> params, Map<String, String> extraParams, List<String> breadcrumbs) {
        this.errorId = errorId;
        this.timestamp = timestamp;
        this.message = message;
        this.exceptionClassName = exceptionClassName;
        this.exception = exception;
        this.params = params;
        this.extraParams = extraParams;
        this.breadcrumbs = breadcrumbs;
    }
}
