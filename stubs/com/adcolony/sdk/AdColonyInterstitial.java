// Stand-in for the AdColony ad SDK (ad services are not rebuilt here): a filled interstitial.
package com.adcolony.sdk;

public final class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /** Opens the ad, then hands the reward listener its reward. */
    public void show() {
        listener.onOpened(this);
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
    }
}
