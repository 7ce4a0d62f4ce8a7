/*
 * Typed get and put wrappers over one private SharedPreferences file named app_prefs. Every call
 * looks the file up again by name instead of caching it. Reads return the given default when a key
 * is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own small settings (ad state, unlock state, the last photo) in one preferences file. */
public class PrefsHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background and returns at once. A read straight after still
        // sees the new value, because the in-memory preferences change immediately.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
