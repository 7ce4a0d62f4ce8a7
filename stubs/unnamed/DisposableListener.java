/*
 * Stand-in for an analytics SDK's internal (a payload that writes itself as JSON, under the app's name), which no registry serves.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface DisposableListener {
    JSONObject toJson() throws JSONException;
}
