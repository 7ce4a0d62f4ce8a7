/*
 * Stand-in for Firebase Components' component factory (com.google.firebase.components.ComponentFactory),
 * which no registry serves here.
 */
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
