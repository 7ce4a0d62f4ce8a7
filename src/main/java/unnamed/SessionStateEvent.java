/*
 * Holds one session's id, elapsed start and end times and state as final values, and turns them
 * into a new JSON object with fixed keys each time toJson is called.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStateEvent extends AbstractCallbackBase {

    public final long sessionId;
    public final long elapsedStartTime;
    public final long elapsedEndTime;
    public final int sessionState;

    public SessionStateEvent(long sessionId,
                             long elapsedStartTime,
                             long elapsedEndTime,
                             int sessionState) {
        this.sessionId = sessionId;
        this.elapsedStartTime = elapsedStartTime;
        this.elapsedEndTime = elapsedEndTime;
        this.sessionState = sessionState;
    }

    /**
     * Any JSONException thrown by put is passed on to the caller rather than handled here.
     */
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("fl.session.id", sessionId);
        object.put("fl.session.elapsed.start.time", elapsedStartTime);
        // The end time is only written when it is not before the start time.
        if(elapsedEndTime >= elapsedStartTime)
            object.put("fl.session.elapsed.end.time", elapsedEndTime);
        // The state key is written whatever the times are; with start 100 and end 90, only the end
        // time is left out.
        object.put("fl.session.id.current.state", sessionState);
        return object;
    }

}
