/*
 * Stand-in for MaterialPreferences' storage module (com.yarolegovich.mp.io.StorageModule), which no
 * registry serves: the values preference views save under their keys.
 */
package com.yarolegovich.mp.io;

public interface StorageModule {
    void saveString(String key, String value);

    String getString(String key, String defaultValue);

    void saveInt(String key, int value);

    int getInt(String key, int defaultValue);

    void saveBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);
}
