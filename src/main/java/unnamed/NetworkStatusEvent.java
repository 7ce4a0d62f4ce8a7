/*
 * Carries a network status integer, normalizing any negative input to -1, and serializes it to
 * JSON under a single key.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkStatusEvent extends AbstractCallbackBase
{

    public final int status;

    public NetworkStatusEvent(final int status)
    {
        super();

        // Example: -5 is stored as -1, while 0 and higher values are kept as given.
        this.status = status < 0 ? -1 : status;
    }

    public final JSONObject toJson() throws JSONException {

        JSONObject obj = new JSONObject();

        obj.put("fl.network.status", this.status);

        return obj;
    }

}
