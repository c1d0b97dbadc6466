// Stand-in for the IronSource ad SDK (ad services are not rebuilt here): rewarded video is available
// once init had REWARDED_VIDEO with a non-empty app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO }

    private static String appKey;
    private static List<AD_UNIT> adUnits = Collections.emptyList();
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean trackNetworkState;
    private static Activity resumedActivity;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        IronSource.adUnits = Arrays.asList(adUnits);
    }

    /**
     * Private here, while the real SDK offers isRewardedVideoAvailable publicly.
     */
    private static boolean isRewardedVideoAvailable() {
        return adUnits.contains(AD_UNIT.REWARDED_VIDEO) && appKey != null && !appKey.isEmpty();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        listener.onRewardedVideoAvailabilityChanged(isRewardedVideoAvailable());
    }

    /** Plays the rewarded video through the listener: opened, started, ended, rewarded, closed. */
    public static void showRewardedVideo() {
        if (!isRewardedVideoAvailable()) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(IronSourceError.NO_ADS_TO_SHOW, "No rewarded video available"));
            return;
        }
        // All five callbacks run inside this call, in order; the real SDK shows the video on its
        // own screen and calls back later.
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        trackNetworkState = track;
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        resumedActivity = null;
    }
}
