/*
 * Stand-in for an analytics SDK's internal (the frame counter payload, under the app's name), which no registry serves.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FrameCounterImpl implements DisposableListener {
    public final long count;

    public FrameCounterImpl(long count) {
        this.count = count;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("fl.frame.counter", count);
    }
}
