/*
 * Connects a Flutter UI to four rewarded-video ad SDKs and a screen-capture helper through one
 * method channel. onCreate registers the channel handler and then starts AdColony and Vungle setup
 * in initNets. The handler sends "capture" calls to capture, which replies at once. It sends "ad"
 * calls to ad, which picks a network by name and passes it the Result. Each network path replies
 * "success" or "failure" later, from inside that SDK's callbacks. Vungle and Tapjoy readiness is
 * held in boolean fields that SDK callbacks write and the show paths read before requesting an ad.
 */
package com.belroren.reward.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyLog;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleSettings;
import com.vungle.warren.error.VungleException;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Objects;

public class MainActivity extends FlutterActivity {

    /**
     * The Dart side must use exactly this channel name; with any other name its calls never reach
     * the handler below.
     */
    private String CHANNEL = "com.belroren.reward.app/channel";

    // AdColony
    private final String AdColony_APP_ID = "YOUR_ADCOLONY_APP_ID";
    /**
     * Used both when configuring AdColony in initNets and when requesting an interstitial, so both
     * places name the same zone.
     */
    private final String AdColony_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    private final String LOG_TAG_AdColony = "LOG_TAG_AdColony";

    // TapJoy
    private final String LOG_TAG_Tapjoy = "TapjoyEasyApp";
    /**
     * Placement name that onConnectSuccess passes to Tapjoy.getPlacement.
     */
    private final String tapjoyPlacementName = "video1";
    private final String tapjoySDKKey = "YOUR_TAPJOY_SDK_KEY";
    /**
     * Written only by the Tapjoy connect callbacks and checked by onConnectSuccess before any
     * content is requested.
     */
    private boolean tapjoyConnected = false;

    // Vungle
    final String LOG_TAG_Vungle = "Vungle";
    /**
     * Static, so every MainActivity instance shares it; only showAdVungleActivity writes it.
     */
    protected static String PACKAGE_NAME;
    private boolean vungleConnected = false;
    /**
     * The same id is used to load and to play. The load callback checks canPlayAd against this
     * field, not against the id the SDK reports as loaded.
     */
    String placementReferenceId = "REWARDED_VIDEO_1-9582786";
    String appId = "YOUR_VUNGLE_APP_ID";

    // IronSource
    private final String IronSource_LOG_TAG = "IronSource_LOG_TAG";
    private final String IronSource_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Plugins are registered before the channel is created, so generated plugins and this
        // channel are both ready when Dart starts calling.
        GeneratedPluginRegistrant.registerWith(this);

        // Any method name other than "capture" or "ad" gets notImplemented, which the Dart side
        // receives as a MissingPluginException.
        new MethodChannel(getFlutterView(), CHANNEL).setMethodCallHandler((call, result) -> {
            if (call.method.equals("capture")) {
                capture(call, result);
            } else if (call.method.equals("ad")) {
                ad(call, result);
            } else {
                result.notImplemented();
            }
        });

        // Runs after the handler is attached, so Dart calls are routed while the SDKs are still
        // starting.
        initNets();
    }

    void initNets() {
        // Only AdColony and Vungle are set up at startup. Tapjoy connects, and IronSource
        // initialises, only when an ad from that network is requested.
        final AdColonyAppOptions appOptions = new AdColonyAppOptions().
                setKeepScreenOn(true);
        AdColony.configure(this, appOptions, AdColony_APP_ID, AdColony_ZONE_ID);

        // Both thresholds are byte counts: 20971520 = 20 × 1024 × 1024 and 22020096 = 21 × 1024 ×
        // 1024, which match the inline notes.
        VungleSettings settings = new VungleSettings.Builder()
                .setMinimumSpaceForAd(20971520L) //20 MB
                .setMinimumSpaceForInit(22020096L) //21 MB
                .build();

        // Vungle.init runs asynchronously. An "ad" call for "Vungle" made before onSuccess fires
        // replies "failure", because vungleConnected is still false.
        Vungle.init(appId, getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                // loadAndPlayVungleAd reads this flag. It is set only in this callback, so it stays
                // false if init fails or has not returned yet.
                vungleConnected = true;
                makeToast("Vungle SDK initialized");
                Log.d(LOG_TAG_Vungle, "InitCallback - onSuccess");
                Log.d(LOG_TAG_Vungle, "Vungle SDK Version - 6.4.11");
                Log.d(LOG_TAG_Vungle, "Valid placement list:");
                Collection<String> validPlacements = Vungle.getValidPlacements();
                for (String validPlacement : validPlacements) {
                    Log.d(LOG_TAG_Vungle, validPlacement);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                vungleConnected = false;
                if (throwable != null) {
                    Log.d(LOG_TAG_Vungle, "InitCallback - onError: " + throwable.getLocalizedMessage());
                } else {
                    Log.d(LOG_TAG_Vungle, "Throwable is null");
                }
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
                // Callback to notify when an ad becomes available for the auto-cached placement
                Log.d(LOG_TAG_Vungle, "InitCallback - onAutoCacheAdAvailable\n" + "\tPlacement Reference ID = " + placementId);
            }
        }, settings);

        // Checks and logs the IronSource integration setup; IronSource itself is only initialised
        // later, in showAdIronSourceActivity.
        IntegrationHelper.validateIntegration(this);
    }

    /**
     * Turns the argument into a string and matches it exactly; the Tapjoy case is "AdTapjoy", not
     * "Tapjoy". A null argument or an unknown name replies "failure" at once. The four known names
     * each hand the Result to a network method that replies later.
     */
    void ad(MethodCall call, MethodChannel.Result result) {
        if (call.arguments == null) {
            result.success("failure");
            return;
        }
        String selectedNet = call.arguments.toString();
        switch (selectedNet) {
            case "AdColony":
                showAdColonyActivity(result);
                break;
            case "AdTapjoy":
                showAdTapjoyActivity(result);
                break;
            case "Vungle":
                showAdVungleActivity(result);
                break;
            case "IronSource":
                showAdIronSourceActivity(result);
                break;
            default:
                result.success("failure");
                break;
        }
    }

    /**
     * Requests one interstitial for the zone and shows it as soon as the request is filled. The
     * Result gets "success" when the ad opens and "failure" when the request is not filled.
     * onExpiring only logs.
     */
    private void showAdColonyActivity(MethodChannel.Result result) { //AdColony
        AdColonyUserMetadata metadata = new AdColonyUserMetadata();

        AdColonyAdOptions adOptions = new AdColonyAdOptions().
                setUserMetadata(metadata);

        // Replaces any earlier reward listener on every AdColony request; rewards are only logged.
        AdColony.setRewardListener(reward -> Log.d(LOG_TAG_AdColony, "onReward"));

        AdColony.requestInterstitial(AdColony_ZONE_ID, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                ad.show();
                Log.d(LOG_TAG_AdColony, "onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                result.success("failure");
                Log.d(LOG_TAG_AdColony, "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                result.success("success");
                Log.d(LOG_TAG_AdColony, "onOpened");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                Log.d(LOG_TAG_AdColony, "onExpiring");
            }
        }, adOptions);
    }

    /**
     * Connects to Tapjoy on every Tapjoy request, with an empty flags table. On success it stores
     * this activity, sets tapjoyConnected, and continues to onConnectSuccess with the same Result.
     */
    private void showAdTapjoyActivity(MethodChannel.Result result) {
        Tapjoy.connect(this, tapjoySDKKey, new Hashtable(),
                new TJConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        Tapjoy.setActivity(MainActivity.this);
                        tapjoyConnected = true;
                        MainActivity.this.onConnectSuccess(result);
                    }

                    @Override
                    public void onConnectFailure() {
                        Log.e(LOG_TAG_Tapjoy, "Tapjoy connect call failed");
                        tapjoyConnected = false;
                    }
                });
    }

    /**
     * Gets the video placement, attaches the content and video listeners, and requests content;
     * onContentReady then shows it. The reply is "success" when the video completes, and "failure"
     * on a request or video error. Replies go through runOnUiThread because a Flutter Result must
     * be answered on the main thread, and these SDK callbacks may arrive on other threads.
     */
    public void onConnectSuccess(MethodChannel.Result result) {
        if (!tapjoyConnected) {
            result.success("failure");
            return;
        }

        // Apart from onRequestFailure and onContentReady, the placement callbacks only log or do
        // nothing.
        TJPlacement directPlay = Tapjoy.getPlacement(tapjoyPlacementName, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                Log.i(LOG_TAG_Tapjoy, "Tapjoy on request success, contentAvailable: " + placement.isContentAvailable());
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                runOnUiThread(() -> result.success("failure"));
                Log.i(LOG_TAG_Tapjoy, "Tapjoy send event " + placement.getName() + " failed with error: " + error.message);
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                placement.showContent();
            }

            @Override
            public void onContentShow(TJPlacement placement) {
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                Log.i(LOG_TAG_Tapjoy, "Tapjoy direct play content did disappear");
            }

            @Override
            public void onClick(TJPlacement placement) {
                //If called, the user has clicked on the content.
                TapjoyLog.i(LOG_TAG_Tapjoy, "onClick for direct play placement " + placement.getName());
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
            }

        });

        directPlay.setVideoListener(new TJPlacementVideoListener() {
            @Override
            public void onVideoStart(TJPlacement placement) {
                Log.i(LOG_TAG_Tapjoy, "Video has started has started for: " + placement.getName());
            }

            @Override
            public void onVideoError(TJPlacement placement, String error) {
                //Video has encountered an error.
                Log.i(LOG_TAG_Tapjoy, "Video error: " + error + " for " + placement.getName());
                runOnUiThread(() -> result.success("failure"));
            }

            @Override
            public void onVideoComplete(TJPlacement placement) {
                //Video has completed.
                Log.i(LOG_TAG_Tapjoy, "Video has completed for: " + placement.getName());
                runOnUiThread(() -> result.success("success"));

                // The balance is queried after the success reply has been posted, so its answer
                // only reaches the log, never the Dart result.
                Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
                    @Override
                    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                        Log.i(LOG_TAG_Tapjoy, "currencyName: " + currencyName);
                        Log.i(LOG_TAG_Tapjoy, "balance: " + balance);
                    }

                    @Override
                    public void onGetCurrencyBalanceResponseFailure(String error) {
                    }
                });
            }

        });
        directPlay.requestContent();

        // Registered after content is requested; earned-currency events are ignored.
        Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
            @Override
            public void onEarnedCurrency(String currencyName, int amount) {
            }

        });
    }

    //Vungle
    void showAdVungleActivity(MethodChannel.Result result) {

        // Stores the package name in the static field before loading; loadAndPlayVungleAd does not
        // read it.
        PACKAGE_NAME = getApplicationContext().getPackageName();

        loadAndPlayVungleAd(result);
    }


    /**
     * Loads and plays placementReferenceId. It does not initialise Vungle: it relies on the init
     * started in initNets having succeeded.
     */
    private void loadAndPlayVungleAd(MethodChannel.Result result) {
        // Replies "failure" straight away when init has not reported success, so no load is
        // started.
        if (!vungleConnected) {
            result.success("failure");
            return;
        }

        // Built before the load callback so that onAdLoad can pass it to playAd. onAdEnd replies
        // "success" whether or not the view was completed; the completed and CTA flags only go to
        // the log.
        PlayAdCallback vunglePlayAdCallback = new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {
                Log.d(LOG_TAG_Vungle, "PlayAdCallback - onAdStart\n" +
                        "\tPlacement Reference ID = " + placementReferenceId);
            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean completed,
                                boolean isCTAClicked) {
                runOnUiThread(() -> result.success("success"));
                String viewCompleted = "\n\tView Completed = " + completed;
                String downloadClicked = "\n\tDownload Clicked = " + isCTAClicked;
                Log.d(LOG_TAG_Vungle, "PlayAdCallback - onAdEnd\n" +
                        "\tPlacement Reference ID = " + placementReferenceId
                        + viewCompleted + downloadClicked);
            }

            @Override
            public void onError(String placementReferenceId, Throwable throwable) {
                runOnUiThread(() -> result.success("failure"));
                Log.d(LOG_TAG_Vungle, "PlayAdCallback - onError\n" +
                        "\tPlacement Reference ID = " + placementReferenceId + "\n" +
                        "\tError = " + throwable.getLocalizedMessage());
                makeToast(throwable.getLocalizedMessage());
                logVungleExceptionCode(throwable);
            }
        };

        // On load, the ad plays only if the SDK still reports itself initialised and the placement
        // is playable; otherwise a toast explains which check failed.
        LoadAdCallback vungleLoadAdCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String loadedPlacementId) {
                if (Vungle.isInitialized()) {
                    if (Vungle.canPlayAd(placementReferenceId)) {
                        Vungle.playAd(placementReferenceId, getAdConfig(), vunglePlayAdCallback);
                    } else {
                        makeToast("Vungle ad not playable for " + placementReferenceId);
                    }

                } else {
                    makeToast("Vungle SDK not initialized");
                }

            }

            @Override
            public void onError(String placementReferenceId, Throwable throwable) {
                // A load error replies "failure" on the main thread, then logs the message and
                // shows it as a toast.
                runOnUiThread(() -> result.success("failure"));
                Log.d(LOG_TAG_Vungle, "LoadAdCallback - onError\n" +
                        "\tPlacement Reference ID = " + placementReferenceId + "\n" +
                        "\tError = " + throwable.getLocalizedMessage());
                makeToast(throwable.getLocalizedMessage());
                logVungleExceptionCode(throwable);
            }
        };

        Vungle.loadAd(placementReferenceId, vungleLoadAdCallback);
    }

    /**
     * Logs the Vungle error code when the throwable is a VungleException. Any other type falls
     * into the catch, which logs the cast failure's message instead.
     */
    private void logVungleExceptionCode(Throwable throwable) {
        try {
            final VungleException ve = (VungleException) throwable;

            Log.d(LOG_TAG_Vungle, ve.getExceptionCode() + "");
        } catch (ClassCastException e) {
            Log.d(LOG_TAG_Vungle, e.getMessage());
        }
    }

    /**
     * A fresh AdConfig with default settings is used for every play.
     */
    private AdConfig getAdConfig() {
        return new AdConfig();
    }

    //IronSource
    private void showAdIronSourceActivity(MethodChannel.Result result) {
        // Initialises IronSource and sets a new rewarded-video listener on each request. The ad is
        // shown from onRewardedVideoAvailabilityChanged once availability is reported as true. The
        // Result gets "success" when the ad opens, and "failure" when availability is false or
        // showing fails.
        IronSource.init(this, IronSource_APP_KEY, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.shouldTrackNetworkState(this, true);

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAdOpened() {
                runOnUiThread(() -> result.success("success"));
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAdOpened");

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAdClosed");

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                // False availability replies "failure". True calls showRewardedVideo, and its open
                // or show-failed callback then sends the reply.
                if (!available) {
                    runOnUiThread(() -> result.success("failure"));
                } else {
                    IronSource.showRewardedVideo();
                }
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAvailabilityChanged: " + available);
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAdRewarded");
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                runOnUiThread(() -> result.success("failure"));
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAdShowFailed: " + error.getErrorCode() + " - " + error.getErrorMessage());
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAdClicked");
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAdStarted");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.d(IronSource_LOG_TAG, "onRewardedVideoAdEnded");
            }
        });

    }

    /**
     * Uses the "name" entry of the map argument as the file path, writes a PNG snapshot of the
     * Flutter view there, and replies with that same path. A missing name makes requireNonNull
     * throw a NullPointerException. If the file cannot be opened, the reply is an error with code
     * "capture".
     */
    void capture(MethodCall call, MethodChannel.Result result) {
        String name = Objects.requireNonNull(((HashMap) call.arguments).get("name")).toString();
        Bitmap snapshotBitmap = getFlutterView().getBitmap();
        File imageFile = new File(name);

        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(imageFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result.error("capture", e.getMessage(), null);
            return;
        }
        // PNG is lossless, so Bitmap.compress ignores the quality value 100.
        snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        try {
            // A failure to close is only printed; the reply below is still sent.
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        result.success(name);
    }

    /**
     * Shows a short toast in the context of this activity.
     */
    private void makeToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
