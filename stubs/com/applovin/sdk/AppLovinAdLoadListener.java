/*
 * Stand-in for the AppLovin SDK's ad load listener (com.applovin.sdk.AppLovinAdLoadListener), an ad
 * network this machine cannot reach.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived();

    void failedToReceiveAd(int errorCode);
}
