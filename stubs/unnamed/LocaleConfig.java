/*
 * Stand-in for an analytics SDK's internal (the locale payload, under the app's name), which no registry serves.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LocaleConfig implements DisposableListener {
    public final Locale locale;

    public LocaleConfig(Locale locale) {
        this.locale = locale;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("fl.locale", locale.toLanguageTag());
    }
}
