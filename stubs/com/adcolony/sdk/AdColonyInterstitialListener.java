// Stand-in for the AdColony ad SDK (ad services are not rebuilt here).
package com.adcolony.sdk;

public interface AdColonyInterstitialListener {
    void onRequestFilled(AdColonyInterstitial ad);

    void onRequestNotFilled(AdColonyZone zone);

    void onOpened(AdColonyInterstitial ad);

    void onExpiring(AdColonyInterstitial ad);
}
