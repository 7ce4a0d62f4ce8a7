/*
 * Stand-in for MaterialPreferences (com.yarolegovich.mp.io.MaterialPreferences), which no registry
 * serves: its storage module keeps the values in the app's default shared preferences.
 */
package com.yarolegovich.mp.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MaterialPreferences {
    public static StorageModule getStorageModule(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return new StorageModule() {
            @Override
            public void saveString(String key, String value) {
                prefs.edit().putString(key, value).apply();
            }

            @Override
            public String getString(String key, String defaultValue) {
                return prefs.getString(key, defaultValue);
            }

            @Override
            public void saveInt(String key, int value) {
                prefs.edit().putInt(key, value).apply();
            }

            @Override
            public int getInt(String key, int defaultValue) {
                return prefs.getInt(key, defaultValue);
            }

            @Override
            public void saveBoolean(String key, boolean value) {
                prefs.edit().putBoolean(key, value).apply();
            }

            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return prefs.getBoolean(key, defaultValue);
            }
        };
    }
}
