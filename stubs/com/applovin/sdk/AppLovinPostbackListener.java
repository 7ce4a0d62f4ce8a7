/*
 * Stand-in for the AppLovin SDK's postback listener (com.applovin.sdk.AppLovinPostbackListener), an ad
 * network this machine cannot reach.
 */
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
