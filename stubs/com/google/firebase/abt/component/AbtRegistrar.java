/*
 * Stand-in for Firebase A/B Testing's registrar (com.google.firebase.abt.component.AbtRegistrar), which no
 * registry serves here: its component factory builds the A/B testing component from the container.
 */
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    /** The A/B testing component: the container it was built from. */
    public static class AbtComponent {
        public final ComponentContainer container;

        AbtComponent(ComponentContainer container) {
            this.container = container;
        }
    }

    public static AbtComponent _lambda$getComponents$0(ComponentContainer container) {
        return new AbtComponent(container);
    }
}
