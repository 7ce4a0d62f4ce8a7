/*
 * Stand-in for an analytics SDK's internal (the session info payload, under the app's name), which no registry serves.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacementParams implements DisposableListener {
    public final String sessionId;

    public PlacementParams(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("fl.session.id", sessionId);
    }
}
