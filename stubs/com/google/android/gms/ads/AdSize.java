/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.AdSize), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
