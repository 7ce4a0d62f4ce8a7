/*
 * Stand-in for Firebase Inject's provider (com.google.firebase.inject.Provider), which no registry serves here.
 */
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
