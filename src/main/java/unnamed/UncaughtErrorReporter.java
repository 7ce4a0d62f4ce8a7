/*
 * Turns errors into ErrorReport objects and sends them to the observers of its provider base.
 * reportError builds a report directly from caller data. As an uncaught-exception handler it
 * always prints the trace, and only while captureEnabled is true it builds a report with the
 * exception class, a derived message, parameters from ErrorParamsFactory and its EventLog entries.
 * The constructor registers the instance with a null value in the CrashHandlerRegistry's shared
 * handler map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class UncaughtErrorReporter extends BaseProvider<ErrorReport> implements Thread.UncaughtExceptionHandler
{
    public EventLog eventLog;
    public boolean captureEnabled;

    public UncaughtErrorReporter()
    {
        super("FlurryErrorProvider");

        eventLog = new EventLog();
        captureEnabled = false;

        CrashHandlerRegistry crashHandlerRegistry = CrashHandlerRegistry.getInstance();

        // Inserts while holding the shared map's lock, so registrations from several threads do
        // not interleave.
        synchronized (crashHandlerRegistry.handlers)
        {
            crashHandlerRegistry.handlers.put(this, null);
        }

    }

    public final void reportError(String name, long timestamp, String message, String exceptionClassName, Throwable exception, Map<String, String> map1, Map<String, String> map2)
    {
        // Reports made here carry an empty event list, unlike uncaught ones, which attach the
        // EventLog entries.
        ErrorReport errorReport =
          new ErrorReport(name, timestamp, message, exceptionClassName, exception, map1, map2, Collections.emptyList());
        notifyObservers(errorReport);
    }

    public final void uncaughtException(Thread thread, Throwable throwable)
    {
        throwable.printStackTrace();

        long now = System.currentTimeMillis();

        if (captureEnabled)
        {
            String message = "";

            StackTraceElement[] stackTrace = throwable.getStackTrace();

            // With a stack trace present, the message becomes " (msg)" plus a newline, or stays
            // empty when there is no message; without a trace the raw message is used. Example:
            // "boom" with a trace gives " (boom)" followed by a newline.
            if (stackTrace != null && stackTrace.length > 0)
            {
                StringBuilder stringBuilder = new StringBuilder();
                if (throwable.getMessage() != null)
                {
                    stringBuilder.append(" (");
                    stringBuilder.append(throwable.getMessage());
                    stringBuilder.append(")\n");
                }

                message = stringBuilder.toString();
            }
            else if (throwable.getMessage() != null)
            {
                message = throwable.getMessage();
            }

            final Map<String, String> params = ErrorParamsFactory.createParams();

            // Uncaught reports use the UNCAUGHT_EXCEPTION_ID id and pass null for the second map.
            notifyObservers(new ErrorReport(ErrorIdType.UNCAUGHT_EXCEPTION_ID.id, now, message, throwable.getClass().getName(), throwable, params, null, eventLog.getEntries()));
        }
    }

}
