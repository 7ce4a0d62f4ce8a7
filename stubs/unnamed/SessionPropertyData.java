/*
 * Stand-in for an analytics SDK's internal (the session properties set by the app, by origin, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SessionPropertyData {
    public final Map<String, Map<String, String>> properties = new HashMap<>();

    public SessionPropertyData put(String origin, String name, String value) {
        properties.computeIfAbsent(origin, k -> new HashMap<>()).put(name, value);
        return this;
    }
}
