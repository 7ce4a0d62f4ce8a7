/*
 * Stand-in for Firebase Components' container (com.google.firebase.components.ComponentContainer):
 * dependencies by class, which no registry serves here.
 */
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
