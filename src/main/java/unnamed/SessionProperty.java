package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 세션 프로퍼티 등록을 위한 객체
 * 이벤트와 별개로 세션 프로퍼티를 등록할 때 사용됨
 *   (m)name : 프로퍼티 이름
 *   (m)value : 밸류
 */
@SuppressWarnings("unused")
public final class SessionProperty extends AbstractCallbackBase {

    public String name;			// 세션 프로퍼티 이름
    public String value;		// 세션 프로퍼티 값

    public SessionProperty() {
        // do nothing.
    }

    @Override
    public final JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();

        json.put("fl.session.property.param.name", name);
        json.put("fl.session.property.param.value", value);

        return json;
    }
}
