// Stand-in for the AdColony ad SDK (ad services are not rebuilt here): it fills an interstitial
// request for a zone that configure was given, and no other.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdColony {

    private static final Set<String> zoneIds = new HashSet<>();
    static AdColonyRewardListener rewardListener;

    public static void configure(Activity activity, AdColonyAppOptions options, String appId, String... zones) {
        zoneIds.addAll(Arrays.asList(zones));
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        if (zoneIds.contains(zoneId)) {
            listener.onRequestFilled(new AdColonyInterstitial(listener));
        } else {
            listener.onRequestNotFilled(new AdColonyZone());
        }
    }
}
