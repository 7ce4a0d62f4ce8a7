/*
 * Stand-in for the Google Mobile Ads SDK 19.x (com.google.android.gms.ads.AdError), an ad network this machine cannot reach.
 * See PlaceholderAds: requests fill with a plain placeholder ad, or fail as invalid when the unit id is empty.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
