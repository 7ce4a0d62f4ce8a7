/*
 * Stand-in for the AppLovin demo app's carousel card state
 * (com.applovin.apps.demoapp.nativeads.carouselui.cards.InlineCarouselCardState), which no registry serves.
 */
package com.applovin.apps.demoapp.nativeads.carouselui.cards;

public class InlineCarouselCardState {
    public boolean videoStarted;
}
