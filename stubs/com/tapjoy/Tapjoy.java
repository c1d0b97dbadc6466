// Stand-in for the Tapjoy ad SDK (ad services are not rebuilt here): connect succeeds for a
// non-empty SDK key, and placements get content only once connected.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {

    static boolean connected;
    private static Activity activity;
    private static TJEarnedCurrencyListener earnedCurrencyListener;
    private static String currencyName = "coins";
    private static int balance;

    /**
     * The listener runs before connect returns; the real SDK connects over the network and answers
     * later.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        connected = sdkKey != null && !sdkKey.isEmpty();
        if (connected) {
            listener.onConnectSuccess();
        } else {
            listener.onConnectFailure();
        }
    }

    public static void setActivity(Activity activity) {
        Tapjoy.activity = activity;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        if (connected) {
            listener.onGetCurrencyBalanceResponse(currencyName, balance);
        } else {
            listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
        }
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedCurrencyListener = listener;
    }
}
