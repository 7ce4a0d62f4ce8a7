/*
 * Holds a notification key and an enabled flag and turns them into a JSON object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationEvent extends AbstractCallbackBase
{
    public final boolean                  notificationEnabled;
    public final String                   notificationKey;

    public NotificationEvent(final String notificationKey, final boolean notificationEnabled)
    {
        super();

        this.notificationKey = notificationKey;
        this.notificationEnabled = notificationEnabled;
    }

    public final JSONObject toJson() throws JSONException {

        JSONObject obj = new JSONObject();

        // A null or empty key is left out of the JSON, while the enabled flag is always written,
        // so the object has one or two entries.
        if (!TextUtils.isEmpty(this.notificationKey))
        {
            obj.put("fl.notification.key", this.notificationKey);
        }

        obj.put("fl.notification.enabled", this.notificationEnabled);

        return obj;
    }
}
