/*
 * Stand-in for an analytics SDK's internal (a session properties payload, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.Map;

public class SessionPropertiesPayload {
    public final Map<String, Map<String, String>> properties;

    public SessionPropertiesPayload(Map<String, Map<String, String>> properties) {
        this.properties = properties;
    }
}
