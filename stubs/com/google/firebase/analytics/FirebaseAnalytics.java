/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no registry
 * serves here and whose servers this machine cannot reach: events are kept in memory, newest last.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Logged events as "name key=value ...". */
    public final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder event = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                event.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        synchronized (events) {
            events.add(event.toString());
        }
    }
}
