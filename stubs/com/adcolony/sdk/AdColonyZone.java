/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyZone), an ad network this machine cannot reach: a
 * banner request fills with a plain placeholder ad, or is not filled when its zone id is empty.
 */
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
