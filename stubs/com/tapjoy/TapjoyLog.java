// Stand-in for the Tapjoy ad SDK (ad services are not rebuilt here): its log goes to android.util.Log.
package com.tapjoy;

import android.util.Log;

public final class TapjoyLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
