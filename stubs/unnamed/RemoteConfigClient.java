/*
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig, under the app's name RemoteConfigClient),
 * which no registry serves here and whose servers this machine cannot reach. It serves the in-app
 * defaults (res/xml/remote_config_defaults); a fetch fails as it would offline, so the defaults stay.
 */
package unnamed;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import galdevio.camera.com.commonlib.BaseApplication;

/**
 * Holds the defaults XML values as strings in one lazily made instance; the typed getters parse
 * them on each call.
 */
public class RemoteConfigClient {
    private static RemoteConfigClient instance;
    private final Map<String, String> values = new HashMap<>();
    private RemoteConfigSettings settings;

    public static synchronized RemoteConfigClient getInstance() {
        if (instance == null) {
            instance = new RemoteConfigClient();
        }
        return instance;
    }

    /**
     * Only stored; nothing here reads the fetch interval.
     */
    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Reads the defaults map: entry elements with a key and a value. */
    public void setDefaultsFromXml(int xmlId) {
        try (XmlResourceParser parser = BaseApplication.appContext.getResources().getXml(xmlId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError(e);
        }
    }

    public Task fetchAndActivate() {
        return new Task(new IOException("Remote Config is not reachable"));
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only "true", in any case, gives true here; Firebase also takes 1, t, yes, y and on.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /** A fetch's outcome, reported on the main thread. */
    public static class Task {
        public interface OnCompleteListener {
            void onComplete(Task task);
        }

        public interface OnCanceledListener {
            void onCanceled();
        }

        public interface OnFailureListener {
            void onFailure(Exception e);
        }

        private final Exception exception;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Task(Exception exception) {
            this.exception = exception;
        }

        public boolean isSuccessful() {
            return exception == null;
        }

        public Exception getException() {
            return exception;
        }

        /**
         * The activity is ignored, where a Play services Task drops the listener once that
         * activity stops.
         */
        public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
            handler.post(() -> listener.onComplete(this));
            return this;
        }

        public Task addOnCanceledListener(OnCanceledListener listener) {
            return this;
        }

        public Task addOnFailureListener(OnFailureListener listener) {
            if (exception != null) {
                handler.post(() -> listener.onFailure(exception));
            }
            return this;
        }
    }
}
