/*
 * Stand-in for the AppLovin SDK's entry point (com.applovin.sdk.AppLovinSdk), an ad network this machine
 * cannot reach: one instance per process.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }
}
