/*
 * A native screen that hides its action bar, shows activity_reward, and initialises IronSource
 * rewarded video with a listener that only logs. onResume and onPause pass the activity lifecycle
 * on to IronSource. The Vungle load and play callbacks created in onCreate have empty bodies.
 */
package com.belroren.reward.app;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;

import java.util.Objects;

public class RewardActivity extends AppCompatActivity {

    final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the theme provides no support action bar, so this screen needs
        // a theme that has one.
        Objects.requireNonNull(getSupportActionBar()).hide();
        setContentView(R.layout.activity_reward);

        //integration validation
        IntegrationHelper.validateIntegration(this);

        //init
        IronSource.init(this, APP_KEY, IronSource.AD_UNIT.REWARDED_VIDEO);
        // Lets IronSource follow this activity's network state.
        IronSource.shouldTrackNetworkState(this, true);

        // Each callback only logs, at wtf level, using the class's simple name as the tag. None of
        // them shows an ad or changes state, so availability changes are seen in the log but not
        // acted on.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAdOpened() {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAdOpened");

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAdClosed");

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAvailabilityChanged: " + available);
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAdRewarded");
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAdShowFailed: " + error.getErrorCode() + " - " + error.getErrorMessage());
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAdClicked");
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAdStarted");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.wtf(RewardActivity.class.getSimpleName(), "onRewardedVideoAdEnded");
            }
        });

        // Both Vungle callbacks ignore every event, including load and play errors.
        LoadAdCallback loadAdCallbackVungle = new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {

            }

            @Override
            public void onError(String placementId, Throwable throwable) {

            }
        };

        PlayAdCallback playAdCallbackVungle = new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {

            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {

            }

            @Override
            public void onError(String placementId, Throwable throwable) {

            }
        };


    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource needs to be told about this activity's resume and pause; both calls run after
        // the matching super call.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
