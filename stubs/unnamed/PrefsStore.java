/*
 * Stand-in for an analytics SDK's internal (its key-value store; kept in the app's preferences, under the app's name), which no registry serves.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import galdevio.camera.com.commonlib.BaseApplication;

public final class PrefsStore {
    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.appContext.getSharedPreferences("analytics_store", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
