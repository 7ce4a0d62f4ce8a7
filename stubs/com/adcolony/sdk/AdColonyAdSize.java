/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdSize), an ad network this machine cannot reach: a
 * banner request fills with a plain placeholder ad, or is not filled when its zone id is empty.
 */
package com.adcolony.sdk;

public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize(320, 50);
    public final int width;
    public final int height;

    public AdColonyAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
