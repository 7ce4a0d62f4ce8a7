/*
 * Stand-in for an analytics SDK's internal (a logged error or event with its parameters, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.Map;

public class ErrorEvent {
    public final String name;
    public final String message;
    public final Throwable cause;
    public final Map<String, String> params;

    public ErrorEvent(String name, String message, Throwable cause, Map<String, String> params) {
        this.name = name;
        this.message = message;
        this.cause = cause;
        this.params = params;
    }

    public ErrorEvent(String name, Map<String, String> params) {
        this(name, null, null, params);
    }
}
