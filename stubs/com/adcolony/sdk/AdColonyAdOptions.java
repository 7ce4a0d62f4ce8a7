/*
 * Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdOptions), an ad network this machine cannot reach: a
 * banner request fills with a plain placeholder ad, or is not filled when its zone id is empty.
 */
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
