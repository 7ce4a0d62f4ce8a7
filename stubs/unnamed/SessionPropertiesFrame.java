/*
 * Stand-in for an analytics SDK's internal (the frame that carries session properties, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SessionPropertiesFrame {
    public final SessionPropertiesPayload payload;

    public SessionPropertiesFrame(SessionPropertiesPayload payload) {
        this.payload = payload;
    }

    /** A copy of the properties by origin. */
    public static Map<String, Map<String, String>> buildProperties(SessionPropertyData data) {
        Map<String, Map<String, String>> copy = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> entry : data.properties.entrySet()) {
            copy.put(entry.getKey(), new HashMap<>(entry.getValue()));
        }
        return copy;
    }
}
